package com.mirivan.cnc.misc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirivan.cnc.AppTestBase;

import java.time.Duration;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import org.robolectric.Robolectric;

/** The misc area's screens in the fragment stack, as the app hosts them. */
public abstract class MiscTestBase extends AppTestBase {
    protected SupportActivity activity;

    /** Runs the main looper for ms of clock time (refresh animations, bindings, layout). */
    protected static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected <T extends SupportFragment> T host(T fragment) {
        activity = Robolectric.setupActivity(SupportActivity.class);
        activity.loadRootFragment(android.R.id.content, fragment);
        wait(100);
        return fragment;
    }

    /** The fragment of this class on top of the stack, once it is shown. */
    protected <T extends SupportFragment> T shown(Class<T> type) {
        idleUntil(() -> {
            SupportFragment f = (SupportFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getName());
            return f != null && f.isVisible();
        });
        wait(100);
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    protected static <V extends View> V view(SupportFragment f, int id) {
        return f.requireView().findViewById(id);
    }

    /** Waits until the list shows count rows, then lays them out. */
    protected static RecyclerView rows(SupportFragment f, int id, int count) {
        RecyclerView list = view(f, id);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        wait(100);
        return list;
    }

    /** Taps row i of the list. */
    protected static void tap(RecyclerView list, int i) {
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        wait(100);
    }
}
