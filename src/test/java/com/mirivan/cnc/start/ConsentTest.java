/*
 * Robolectric tests for the welcome screen's privacy consent. On a fresh launch WelActivity shows
 * AgreementDialog. Agreeing stores the agree_privacy preference and starts MainActivity only after
 * a one-second delay; declining stores false and finishes without starting anything. A stored
 * consent skips the dialog. The dialog's two links open web pages.
 */
package com.mirivan.cnc.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.ui.dialog.AgreementDialog;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.mirivan.cnc.AppTestBase;
import com.mirivan.cnc.R;
import com.mirivan.cnc.activity.MainActivity;
import com.mirivan.cnc.activity.WelActivity;
import com.mirivan.cnc.fragment.brower.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ConsentTest extends AppTestBase {

    private WelActivity launch() {
        // setup() runs the activity through create, start and resume, so the consent dialog is
        // already showing when this returns.
        return Robolectric.buildActivity(WelActivity.class).setup().get();
    }

    @Test
    public void agreeingStoresConsentAndOpensMainAfterOneSecond() {
        WelActivity wel = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(prefs().getBoolean("agree_privacy", false));
        // No activity has started right after agreeing, which shows that MainActivity is started
        // only after the delay.
        assertNull(shadowOf(wel).getNextStartedActivity());
        idleFor(1);
        assertEquals(MainActivity.class.getName(), shadowOf(wel).getNextStartedActivity().getComponent().getClassName());
        assertTrue(wel.isFinishing());
    }

    @Test
    public void decliningClosesTheApp() {
        WelActivity wel = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // The default is true here, so the assertion passes only if false was actually stored.
        assertFalse(prefs().getBoolean("agree_privacy", true));
        assertTrue(wel.isFinishing());
        idleFor(1);
        assertNull(shadowOf(wel).getNextStartedActivity());
    }

    @Test
    public void storedConsentShowsNoDialog() {
        // commit() writes the preference synchronously, before the activity reads it on launch.
        prefs().edit().putBoolean("agree_privacy", true).commit();
        WelActivity wel = launch();
        assertNull(ShadowDialog.getLatestDialog());
        idleFor(1);
        assertEquals(MainActivity.class.getName(), shadowOf(wel).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementLinksOpenWebPages() {
        WelActivity wel = launch();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tvContent);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(content);
        links[0].onClick(content);
        // getNextStartedActivity hands out started intents in order, so this is the one from
        // links[1]. The next call returns the one from links[0].
        Intent user = shadowOf(wel).getNextStartedActivity();
        assertEquals("《隐私政策》", shadowOf(wel).getNextStartedActivity().getStringExtra("webView_title"));
        // The intent from links[1] is replayed into a real WebViewActivity to check its title and
        // the URL its web view loads.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, user).setup().get();
        assertEquals("《用户服务协议》", text(page.findViewById(R.id.tvTitle)));
        BridgeWebView web = page.findViewById(R.id.web_view);
        assertEquals("https://api.company.example/app/agreement/user.html", shadowOf(web).getLastLoadedUrl());
    }
}
