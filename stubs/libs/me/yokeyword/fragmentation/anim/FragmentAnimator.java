package me.yokeyword.fragmentation.anim;

/**
 * Stand-in for the fragment-stack library's FragmentAnimator (the library is not served): the
 * animations (anim resources, 0 for none) of a started fragment entering and of it leaving on pop.
 */
public class FragmentAnimator {
    /**
     * Unlike the library class, this stub has no exit or popEnter animation.
     */
    protected int enter;
    protected int popExit;

    public int getEnter() { return enter; }

    public int getPopExit() { return popExit; }
}
