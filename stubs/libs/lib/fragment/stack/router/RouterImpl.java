package lib.fragment.stack.router;

/** Stand-in for the maker's fragment-stack module: the default router. */
public class RouterImpl implements Router {
}
