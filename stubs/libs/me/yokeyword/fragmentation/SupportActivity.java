package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;


/**
 * Stand-in for the fragment-stack library's SupportActivity (the library is not served): the
 * members this app calls, done with plain FragmentManager transactions. Back presses go to the
 * top fragment first; when it does not consume them, the top of the back stack is popped, and
 * with an empty back stack the activity finishes.
 */
public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        toFragment.containerId = containerId;
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commitNow();
    }

    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    /** Starts a fragment from the fragment on top, as that fragment's start would. */
    public void start(SupportFragment toFragment, int launchMode) {
        SupportFragment top = SupportFragment.topOf(getSupportFragmentManager());
        if (top != null) top.start(toFragment, launchMode);
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        SupportFragment top = SupportFragment.topOf(fm);
        if (top != null && top.dispatchBackPressed()) return;
        // Roots are not on the back stack here, so a single entry pops; Fragmentation stacks its
        // root and pops only above one.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            finish();
        }
    }

}
