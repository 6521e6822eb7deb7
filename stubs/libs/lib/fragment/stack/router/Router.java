package lib.fragment.stack.router;

/** Stand-in for the maker's fragment-stack module: the router an activity creates for itself. */
public interface Router {
}
