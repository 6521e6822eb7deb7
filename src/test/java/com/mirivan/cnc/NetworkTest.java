package com.mirivan.cnc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The network layer against the stand-in server: a token it doesn't know is refused, and the screen says so. */
public class NetworkTest extends AppTestBase {

    @Test
    public void aCallWithoutAValidTokenIsRefused() {
        startMain();
        // The member id is kept valid so that only the token is wrong. The server has never issued
        // this token.
        prefs().edit().putString("user_member_id", "10001").putString("user_token", "not-a-session").commit();
        // The reset makes sure the toast checked below comes from the tab tap, not from start-up.
        ShadowToast.reset();
        tap(main.findViewById(R.id.main_btngroup), R.id.btn_mine);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
