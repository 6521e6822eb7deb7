package com.mirivan.cnc.misc;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivan.cnc.AppTestBase;
import com.mirivan.cnc.R;
import com.mirivan.cnc.fragment.home.HomeFragment;
import com.mirivan.cnc.fragment.main.MainFragment;


/** The misc area's screens, opened from the main screen. */
public abstract class MiscTestBase extends AppTestBase {

    /**
     * The older home page, loaded. Nothing in the program opens it; it reads its parent as the
     * MainFragment, so it is put among that fragment's tabs here.
     */
    protected HomeFragment olderHome() {
        startMain();
        HomeFragment home = new HomeFragment();
        // MainFragment is found by its class name as tag. commitNow makes the home view exist
        // before the next line reads it.
        main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName())
                .getChildFragmentManager().beginTransaction().add(R.id.fragment_container, home).commitNow();
        RecyclerView tutors = home.requireView().findViewById(R.id.rv_tutorGroup);
        // The tutor list's adapter is taken as the sign that the page has loaded.
        idleUntil(() -> tutors.getAdapter() != null);
        wait(100);
        return home;
    }

    /** Taps shortcut n of the older home page (1 public courses, 2 teachers, 3 honor students, 4 lab). */
    protected void shortcut(int n) {
        View logo = olderHome().requireView().findViewById(R.id.iv_home_logo);
        ViewGroup parent = (ViewGroup) logo.getParent();
        ((ViewGroup) parent.getChildAt(parent.indexOfChild(logo) + 1)).getChildAt(n - 1).performClick();
    }

    /** Waits until the list shows count rows, then lays them out. */
    protected static RecyclerView rows(Fragment f, int id, int count) {
        RecyclerView list = f.requireView().findViewById(id);
        // The count must match exactly. For example, a list expected at 12 keeps the wait going
        // while it holds 10.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        wait(100);
        return list;
    }

    protected static String text(RecyclerView list, int row, int id) {
        // The row must already be laid out. findViewHolderForAdapterPosition gives null for a row
        // that is not, so call rows() first.
        return text(list.findViewHolderForAdapterPosition(row).itemView.findViewById(id));
    }

    /** Taps row i of the list. */
    protected static void tap(RecyclerView list, int i) {
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        wait(100);
    }
}
