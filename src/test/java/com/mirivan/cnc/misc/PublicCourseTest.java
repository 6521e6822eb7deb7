/*
 * Test of the public courses shortcut. The plan tab lists courses by date, tapping a course shows
 * the customer-service dialog, and the second tab lists replays. page polls until the activity's
 * fragment manager holds a fragment of the given type, then returns the first match.
 */
package com.mirivan.cnc.misc;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.buycourse.ui.CourseListFragment;
import app.buycourse.ui.CourseReplayFragment;
import app.buycourse.ui.CourseTabFragment;

import com.google.android.material.tabs.TabLayout;
import com.mirivan.cnc.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PublicCourseTest extends MiscTestBase {
    private <T extends Fragment> T page(Class<T> type) {
        // Only the activity's top-level fragment list is searched, so a fragment held in a child
        // manager would not be found.
        idleUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        wait(100);
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void planByDateLeadsToCustomerServiceAndReplaysAreListed() {
        shortcut(1);
        CourseTabFragment tabs = page(CourseTabFragment.class);
        RecyclerView plan = rows(page(CourseListFragment.class), R.id.rv_plan, 2);
        // Each plan row holds its own nested course list, and the first row's list is read.
        RecyclerView first = plan.getChildAt(0).findViewById(R.id.rvCourseList);
        assertEquals("控糖饮食实操课", text(first, 0, R.id.tvCourseName));
        assertEquals("讲师：王芳", text(first, 0, R.id.tvCourseLector));
        tap(first, 0);
        // Tapping a planned course shows a dialog whose tv3 holds the customer-service contact
        // text.
        assertEquals("客服微信：kefu_cnc01", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv3)));

        ((TabLayout) tabs.requireView().findViewById(R.id.tab)).getTabAt(1).select();
        // Selecting tab 1 brings up the replay page, whose rows also nest a course list.
        RecyclerView replays = rows(page(CourseReplayFragment.class), R.id.rv_playBack, 2);
        assertEquals("儿童营养公开课", text(replays.getChildAt(0).findViewById(R.id.item_public_list_rv), 0, R.id.tvCourseName));
    }
}
