package com.mirivan.cnc.misc;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.buycourse.ui.CourseListFragment;
import app.buycourse.ui.CourseReplayFragment;
import app.buycourse.ui.CourseTabFragment;

import com.google.android.material.tabs.TabLayout;
import com.mirivan.cnc.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PublicCourseTest extends MiscTestBase {
    private <T extends Fragment> T page(Class<T> type) {
        idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        wait(100);
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void planByDateLeadsToCustomerServiceAndReplaysAreListed() {
        CourseTabFragment tabs = host(CourseTabFragment.Companion.newInstance());
        RecyclerView plan = rows(page(CourseListFragment.class), R.id.rv_plan, 2);
        RecyclerView first = plan.getChildAt(0).findViewById(R.id.rvCourseList);
        assertEquals("控糖饮食实操课", text(first, 0, R.id.tvCourseName));
        assertEquals("讲师：王芳", text(first, 0, R.id.tvCourseLector));
        tap(first, 0);
        assertEquals("在线客服打开失败，请稍后重试", ShadowToast.getTextOfLatestToast());

        ((TabLayout) view(tabs, R.id.tab)).getTabAt(1).select();
        RecyclerView replays = rows(page(CourseReplayFragment.class), R.id.rv_playBack, 2);
        assertEquals("儿童营养公开课", text(replays.getChildAt(0).findViewById(R.id.item_public_list_rv), 0, R.id.tvCourseName));
    }
}
