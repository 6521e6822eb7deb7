package me.yokeyword.fragmentation.anim;

import com.mirivan.cnc.R;

/**
 * Stand-in for the fragment-stack library's DefaultVerticalAnimator (the library is not served):
 * the fragment slides up in and down out (the library's anim resources are in src/main/res/anim).
 */
public class DefaultVerticalAnimator extends FragmentAnimator {
    public DefaultVerticalAnimator() {
        enter = R.anim.v_fragment_enter;
        popExit = R.anim.v_fragment_pop_exit;
    }
}
