package com.mirivan.cnc.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.mirivan.cnc.AppTestBase;
import com.mirivan.cnc.R;
import com.mirivan.cnc.fragment.mine.MineFragment;


/** The mine area's screens as a member meets them: the mine tab, logged in by SMS code. */
public abstract class MineTestBase extends AppTestBase {
    static final String DEMO_PHONE = "13800138000"; // member 10001, owns course 1 by order CNC202401150001

    /** Starts the app, taps the mine tab, logs in; the mine tab's view. */
    protected View openMine(String phone) {
        startMain();
        // The mine tab is tapped before logging in, so the SMS login is reached from that tab.
        tap(main.findViewById(R.id.main_btngroup), R.id.btn_mine);
        loginBySms(phone);
        assertTrue(shownTab() instanceof MineFragment);
        // Gives posted work 100 ms to run, so the member's name and number are shown before the
        // view is returned.
        wait(100);
        return shownTab().requireView();
    }

    /** Taps a row and returns the page it opens, of this class. */
    protected <T extends Fragment> T open(View root, int id, Class<T> type) {
        tap(root, id);
        // Waits until a page of that class is on top, then 100 ms more for its views to fill.
        idleUntil(() -> type.isInstance(top()));
        wait(100);
        return type.cast(top());
    }
}
