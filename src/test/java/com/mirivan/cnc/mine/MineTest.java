/*
 * Tests of the mine tab for the logged-in demo member: the profile fields, the about page, three
 * web pages opened from rows, the customer-service dialog and the server switch. pageTitle taps a
 * row, takes the WebViewFragment now on top, goes back, and returns the title argument that page
 * was opened with. The server switch test checks that each choice selects its own label and stores
 * a base url in preferences. It also checks that a restart toast is shown.
 */
package com.mirivan.cnc.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.FragmentMineBinding;
import app.feedback.ui.AboutUsFragment;
import app.ui.dialog.CustomConfirmDialog;
import app.ui.webview.WebViewFragment;

import com.mirivan.cnc.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MineTest extends MineTestBase {

    private String pageTitle(View row) {
        row.performClick();
        // The cast holds only if the row opens a web page.
        WebViewFragment page = (WebViewFragment) top();
        main.onBackPressed();
        top();
        // The arguments are read after going back; the fragment object still holds its argument
        // bundle.
        return page.requireArguments().getString("webView_title");
    }

    @Test
    public void mineTabShowsTheMemberAndOpensItsEntries() {
        View mine = openMine(DEMO_PHONE);
        assertEquals("演示学员", text(mine.findViewById(R.id.tv_name)));
        assertEquals("学号：NO.20240001", text(mine.findViewById(R.id.tv_stuNum)));
        // tv_version is only checked for its leading v, while the about page below is checked
        // against a fixed version string.
        assertTrue(text(mine.findViewById(R.id.tv_version)).startsWith("v"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.si_feedback).getVisibility());

        AboutUsFragment about = open(mine, R.id.si_about, AboutUsFragment.class);
        assertEquals("v2.2.9", text(view(about, R.id.tvVersion)));
        assertTrue(text(view(about, R.id.tvSign)).contains("在线课程"));
        main.onBackPressed();

        // collectItem is reached through the data binding attached to the mine view rather than by
        // a lookup id.
        FragmentMineBinding b = DataBindingUtil.getBinding(mine);
        assertEquals("报考说明", pageTitle(b.collectItem));
        assertEquals("隐私政策", pageTitle(mine.findViewById(R.id.si_privacy_agreement)));
        assertEquals("用户服务协议", pageTitle(mine.findViewById(R.id.si_user_agreement)));

        tap(mine, R.id.si_kefu);
        // The customer-service row opens a confirm dialog, found as the latest dialog shown.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomConfirmDialog);
    }

    @Test
    public void serverSwitchStoresTheUrlAndAsksForARestart() {
        View mine = openMine(DEMO_PHONE);
        tap(mine, R.id.tvTestE);
        assertTrue(mine.findViewById(R.id.tvTestE).isSelected());
        // The empty default makes this check fail if nothing was stored.
        assertEquals("https://test.api.school.example/", prefs().getString("current_url", ""));
        assertEquals("已切换，请关闭App之后重新打开", ShadowToast.getTextOfLatestToast());
        tap(mine, R.id.tvProduct);
        // Selection is exclusive: choosing production clears the test label and stores the other
        // url.
        assertTrue(mine.findViewById(R.id.tvProduct).isSelected() && !mine.findViewById(R.id.tvTestE).isSelected());
        assertEquals("https://api.school.example/", prefs().getString("current_url", ""));
    }
}
