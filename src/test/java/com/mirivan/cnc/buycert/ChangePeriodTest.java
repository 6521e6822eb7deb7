/*
 * Covers two start-date screens of course 1. Choosing a date for the first time opens the course
 * detail with that training id. Changing an existing date needs a new date, a reason and a
 * confirmation before the finish screen appears. Each screen is first tapped with something
 * missing, and the latest toast shows which check fired.
 */
package com.mirivan.cnc.buycert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.buycourse.ui.BuyCourseFragment;
import app.buycourse.ui.ChangeCourseFragment;
import app.buycourse.ui.CourseFinishFragment;
import app.course.detail.CourseDetailFragment3;
import app.databinding.MineBinding3;

import com.mirivan.cnc.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start date of course 1: chosen once by a member who has none, changed by one who has. */
public class ChangePeriodTest extends BuycertTestBase {
    @Test
    public void chooseTheStartDateThenCourseDetailOpens() {
        login("13900139000");
        // as the home and teacher pages start it for a course bought without a start date
        BuyCourseFragment choose = open(BuyCourseFragment.Companion.newInstance("1"));
        // Waits for date row 1, so the options are loaded before buy is tapped with no choice.
        await(() -> child(choose, R.id.rv_courseStartTime, 1) != null);
        tap(choose.requireView(), R.id.tv_buy);
        assertEquals("请选择开课时间", ShadowToast.getTextOfLatestToast());
        child(choose, R.id.rv_courseStartTime, 1).performClick();
        tap(choose.requireView(), R.id.tv_buy);
        await(() -> top() instanceof CourseDetailFragment3);
        // The detail page gets the id given to newInstance as its training_id argument.
        assertEquals("1", top().requireArguments().getString("training_id"));
    }

    @Test
    public void changeTheStartDateWithAReasonAfterConfirming() {
        login("13800138000");
        // Built by hand with id and trainingCampPeriodId set as strings in the argument Bundle.
        ChangeCourseFragment change = new ChangeCourseFragment();
        Bundle args = new Bundle();
        args.putString("id", "1");
        args.putString("trainingCampPeriodId", "11");
        change.setArguments(args);
        open(change); // nothing in the app opens it
        MineBinding3 b = binding(change);
        // Both lists must be loaded. Date row 0 is tapped first, and reason row 3 later reveals
        // the free-text field.
        await(() -> child(change, R.id.rv_courseStartTime, 0) != null && child(change, R.id.rv_reason, 3) != null);
        b.detailText.performClick();
        assertEquals("请选择调整后的日期", ShadowToast.getTextOfLatestToast());
        child(change, R.id.rv_courseStartTime, 0).performClick();
        b.detailText.performClick();
        assertEquals("请选择调课原因", ShadowToast.getTextOfLatestToast());

        // Reason row 3 shows the other-reason input, which is checked visible before text goes
        // into it.
        child(change, R.id.rv_reason, 3).performClick();
        EditText other = change.requireView().findViewById(R.id.et_otherReason);
        assertEquals(View.VISIBLE, other.getVisibility());
        other.setText("出差");
        b.detailText.performClick();
        // Confirming the latest dialog leads to CourseFinishFragment, whose text must name the
        // course and the adjustment.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> top() instanceof CourseFinishFragment);
        String done = text(top().requireView().findViewById(R.id.tv_finishContent));
        assertTrue(done, done.contains("营养师基础训练营调整至"));
    }
}
