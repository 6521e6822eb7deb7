package com.mirivan.cnc.buycert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.buycourse.ui.ChangeCourseFragment;
import app.databinding.MineBinding3;

import com.mirivan.cnc.R;

import me.yokeyword.fragmentation.SupportActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Member 13800138000 moves course 1 from its first period to the second, for another reason. */
public class ChangePeriodTest extends BuycertTestBase {
    @Test
    public void changeTheStartDateWithAReasonAfterConfirming() {
        login("13800138000");
        ChangeCourseFragment change = new ChangeCourseFragment();
        Bundle args = new Bundle();
        args.putString("id", "1");
        args.putString("trainingCampPeriodId", "11");
        change.setArguments(args);
        SupportActivity a = host(change);
        MineBinding3 b = DataBindingUtil.getBinding(change.requireView());
        RecyclerView dates = change.requireView().findViewById(R.id.rv_courseStartTime);
        RecyclerView reasons = change.requireView().findViewById(R.id.rv_reason);
        await(() -> dates.getChildCount() == 1 && reasons.getChildCount() == 4);
        b.detailText.performClick();
        assertEquals("请选择调整后的日期", ShadowToast.getTextOfLatestToast());

        dates.getChildAt(0).performClick();
        reasons.getChildAt(3).performClick();
        EditText other = change.requireView().findViewById(R.id.et_otherReason);
        assertEquals(View.VISIBLE, other.getVisibility());
        other.setText("出差");
        b.detailText.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        await(() -> a.findViewById(R.id.tv_finishContent) != null);
        String done = ((TextView) a.findViewById(R.id.tv_finishContent)).getText().toString();
        assertTrue(done, done.contains("营养师基础训练营调整至"));
    }
}
