package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Stand-in for the fragment-stack library's SupportFragment (the library is not served): the
 * members this app calls, done with plain FragmentManager transactions.
 * <ul>
 * <li>start adds the new fragment to this fragment's container, hides this one and puts the step on
 * the back stack under the new fragment's class name (also its tag);</li>
 * <li>startForResult does the same and, when the started fragment is destroyed after popping,
 * hands the result it set with setFragmentResult to onFragmentResult of the starter;</li>
 * <li>onLazyInitView runs once for each view, the first time it is visible (not hidden, nor inside
 * a hidden parent);</li>
 * <li>onSupportVisible runs when the fragment is shown again (it or a parent was hidden), for the
 * shown children too;</li>
 * <li>onBackPressedSupport returns true to consume a back press.</li>
 * </ul>
 */
public class SupportFragment extends Fragment {
    public static final int STANDARD = 0;
    public static final int SINGLETOP = 1;
    public static final int SINGLETASK = 2;
    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_OK = -1;

    private static final String ARG_CONTAINER = "fragmentation_arg_container";
    private static final String ARG_REQUEST_CODE = "fragmentation_arg_request_code";
    private static final String ARG_REQUESTER = "fragmentation_arg_requester";

    int containerId;
    private boolean lazyInitDone;
    private Bundle savedState;
    private int resultCode = RESULT_CANCELED;
    private Bundle resultData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        if (getArguments() != null && containerId == 0) {
            containerId = getArguments().getInt(ARG_CONTAINER, 0);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (containerId == 0 && view.getParent() instanceof ViewGroup) {
            containerId = ((ViewGroup) view.getParent()).getId();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming runs only the lazy init here. Fragmentation also calls onSupportVisible on
        // resume and on first show, but this stub calls it only when a fragment is unhidden.
        dispatchLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) dispatchLazyInit();
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && !hidden) ((SupportFragment) child).dispatchLazyInit();
            }
        }
        if (!hidden) dispatchSupportVisible();
    }

    /**
     * Fragmentation also calls onSupportInvisible when a fragment is hidden or paused; this stub
     * has no such call.
     */
    private void dispatchSupportVisible() {
        if (!isResumed() || !isSupportVisible()) return;
        onSupportVisible();
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) ((SupportFragment) child).dispatchSupportVisible();
        }
    }

    /** Called when this fragment is shown to the user again. */
    public void onSupportVisible() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyInitDone = false;
    }

    private void dispatchLazyInit() {
        if (lazyInitDone || !isResumed() || !isSupportVisible()) return;
        lazyInitDone = true;
        onLazyInitView(savedState);
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) ((SupportFragment) child).dispatchLazyInit();
        }
    }

    public boolean isSupportVisible() {
        for (Fragment f = this; f != null; f = f.getParentFragment()) {
            if (f.isHidden()) return false;
        }
        return true;
    }

    /** Called once for each view, the first time it is visible. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /** Return true to consume the back press. */
    public boolean onBackPressedSupport() {
        return false;
    }

    boolean dispatchBackPressed() {
        SupportFragment childTop = topOf(getChildFragmentManager());
        if (childTop != null && childTop.dispatchBackPressed()) return true;
        return onBackPressedSupport();
    }

    public void start(SupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    public void start(SupportFragment toFragment, int launchMode) {
        FragmentManager fm = getParentFragmentManager();
        String tag = toFragment.getClass().getName();
        if (launchMode != STANDARD) {
            Fragment existing = fm.findFragmentByTag(tag);
            if (existing != null) {
                // An existing fragment is reached by popping back to it, without onNewBundle,
                // whereas Fragmentation hands it the new arguments through onNewBundle.
                if (launchMode == SINGLETASK || topOf(fm) == existing) {
                    fm.popBackStackImmediate(tag, 0);
                    return;
                }
            }
        }
        Bundle args = toFragment.getArguments() != null ? toFragment.getArguments() : new Bundle();
        args.putInt(ARG_CONTAINER, containerId);
        toFragment.setArguments(args);
        toFragment.containerId = containerId;
        FragmentTransaction ft = fm.beginTransaction();
        FragmentAnimator animator = toFragment.onCreateFragmentAnimator();
        // The animator's exit and pop-enter animations are ignored here, while Fragmentation plays
        // all four.
        if (animator != null) ft.setCustomAnimations(animator.getEnter(), 0, 0, animator.getPopExit());
        ft.add(containerId, toFragment, tag)
                .hide(this)
                .addToBackStack(tag)
                .commit();
    }

    /** The animations of this fragment when it is started and popped; null for none. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return null;
    }

    public void startForResult(SupportFragment toFragment, int requestCode) {
        Bundle args = toFragment.getArguments() != null ? toFragment.getArguments() : new Bundle();
        args.putInt(ARG_REQUEST_CODE, requestCode);
        args.putString(ARG_REQUESTER, getTag());
        toFragment.setArguments(args);
        start(toFragment);
    }

    /** The result handed to the starter of startForResult when this fragment is popped. */
    public void setFragmentResult(int resultCode, @Nullable Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, @Nullable Bundle data) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bundle args = getArguments();
        if (args == null || !args.containsKey(ARG_REQUEST_CODE) || isStateSaved()) return;
        Fragment requester = getParentFragmentManager().findFragmentByTag(args.getString(ARG_REQUESTER));
        if (requester instanceof SupportFragment) {
            ((SupportFragment) requester).onFragmentResult(args.getInt(ARG_REQUEST_CODE), resultCode, resultData);
        }
    }

    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        toFragment.containerId = containerId;
        getChildFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commitNow();
    }

    /** Adds all the fragments to the container and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            SupportFragment f = toFragments[i];
            f.containerId = containerId;
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) ft.hide(f);
        }
        ft.commitNow();
    }

    /** Shows showFragment and hides hideFragment; a null hideFragment hides every other child. */
    public void showHideFragment(SupportFragment showFragment, @Nullable SupportFragment hideFragment) {
        if (showFragment == hideFragment) return;
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().show(showFragment);
        if (hideFragment == null) {
            for (Fragment f : fm.getFragments()) {
                if (f != showFragment) ft.hide(f);
            }
        } else {
            ft.hide(hideFragment);
        }
        ft.commitNow();
    }

    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return (T) getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    /** The visible fragment on top of the given manager, or null. */
    static SupportFragment topOf(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isHidden()) return (SupportFragment) f;
        }
        return null;
    }
}
