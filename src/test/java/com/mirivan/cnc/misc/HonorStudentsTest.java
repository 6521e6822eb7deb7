package com.mirivan.cnc.misc;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import app.buycourse.ui.HonorStudentsFragment;
import com.mirivan.cnc.AppTestBase;
import com.mirivan.cnc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.yokeyword.fragmentation.SupportActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

public class HonorStudentsTest extends AppTestBase {
    @Test
    public void loadsThePagedStudents() {
        SupportActivity activity = Robolectric.buildActivity(SupportActivity.class).setup().get();
        HonorStudentsFragment fragment = HonorStudentsFragment.Companion.newInstance();
        activity.loadRootFragment(android.R.id.content, fragment);
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_honorStudents);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        SmartRefreshLayout srf = fragment.requireView().findViewById(R.id.srf);
        System.out.println("STATE " + srf.getState());
    }
}
