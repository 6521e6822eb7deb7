/*
 * Robolectric tests for LoginFragment. One covers the SMS flow: phone validation, agreement tick,
 * code countdown, wrong code, then a stored token and the course tab. Another covers WeChat login,
 * driven by fabricating WeChat's SendAuth answer and delivering it to WXEntryActivity. A new
 * WeChat account must bind a phone, after which it logs straight in, and a second WeChat account
 * can't bind the same phone. The last test checks that the agreement links open web pages.
 */
package com.mirivan.cnc.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.client.core.ui.login.LoginFragment;
import app.ui.webview.WebViewFragment;

import com.mirivan.cnc.AppTestBase;
import com.mirivan.cnc.R;
import com.mirivan.cnc.fragment.course.ClassFragment;
import com.mirivan.cnc.fragment.mine.MineFragment;
import com.mirivan.cnc.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    private void set(View login, int id, String text) {
        ((TextView) login.findViewById(id)).setText(text);
    }

    /**
     * Clears the toast record first, so the wait ends only on a toast raised by this tap.
     */
    private String toastAfterTap(View login, int id) {
        ShadowToast.reset();
        tap(login, id);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** WeChat's answer, as WeChat sends it to the app's WXEntryActivity. */
    private void wechatAnswers(int errCode, String code) {
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = errCode;
        answer.code = code;
        answer.state = "eating_wx_login";
        Bundle bundle = new Bundle();
        answer.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = main.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(main, args);
        Intent delivered = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(WXEntryActivity.class, delivered).setup();
    }

    @Test
    public void smsLoginFromTheCourseTab() {
        startMain();
        tap(main.findViewById(R.id.main_btngroup), R.id.btn_next);
        assertTrue(top() instanceof LoginFragment);
        // While login is shown, the bottom tab group still has the home tab checked.
        assertEquals(R.id.btn_organization, ((android.widget.RadioGroup) main.findViewById(R.id.main_btngroup)).getCheckedRadioButtonId());
        View login = top().requireView();
        set(login, R.id.et_phone, "1360013");
        // A seven-digit phone keeps the login button disabled, and asking for a code is refused
        // with a toast.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        assertEquals("请先输入正确的手机号码", toastAfterTap(login, R.id.tv_getCode));
        set(login, R.id.et_phone, "13600136000");
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        assertEquals("请确认您已经阅读并勾选同意协议", toastAfterTap(login, R.id.tv_login));
        // Tapping wx_iv ticks the agreement: afterwards login no longer complains about the
        // agreement and asks for the code instead.
        tap(login, R.id.wx_iv);
        assertEquals("请填写验证码", toastAfterTap(login, R.id.tv_login));
        assertEquals("验证码已发送", toastAfterTap(login, R.id.tv_getCode));
        // Sending a code starts a countdown at 60s and disables the button.
        assertEquals("60s", text(login.findViewById(R.id.tv_getCode)));
        assertFalse(login.findViewById(R.id.tv_getCode).isEnabled());
        set(login, R.id.et_code, "000000".equals(server().lastSmsCode("13600136000")) ? "111111" : "000000");
        assertEquals("验证码错误", toastAfterTap(login, R.id.tv_login));
        assertTrue(top() instanceof LoginFragment);

        set(login, R.id.et_code, server().lastSmsCode("13600136000"));
        ShadowToast.reset();
        tap(login, R.id.tv_login);
        idleUntil(() -> !(top() instanceof LoginFragment));
        // A successful login stores a non-empty token and member id, and the course tab is then
        // shown.
        assertTrue(prefs().getString("user_token", "").length() > 0);
        assertTrue(prefs().getString("user_member_id", "").length() > 0);
        assertTrue(shownTab() instanceof ClassFragment);
        tap(main.findViewById(R.id.main_btngroup), R.id.btn_mine);
        assertTrue(shownTab() instanceof MineFragment);
        wait(500);
        assertEquals(1, ShadowToast.shownToastCount()); // the wrong code's check leads to no second login
    }

    @Test
    public void wechatLoginFromTheMineTabThenBindingAPhone() {
        startMain();
        tap(main.findViewById(R.id.main_btngroup), R.id.btn_mine);
        View login = top().requireView();
        tap(login, R.id.wx_iv);
        View wechat = login.findViewById(R.id.tv_wx);
        // Tapping tv_wx first gives the "please install WeChat" toast, and a cancelled answer
        // gives its own toast.
        assertEquals("请先安装微信", toastAfterTap(login, R.id.tv_wx));
        wechatAnswers(SendAuth.Resp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
        wechatAnswers(SendAuth.Resp.ErrCode.ERR_OK, "wx-code-1");
        // A new WeChat account must bind a phone, so the prompt changes, tv_wx hides, and no token
        // is stored yet.
        idleUntil(() -> "请绑定手机号码".equals(text(login.findViewById(R.id.tv_quickLogin))));
        assertEquals(View.INVISIBLE, wechat.getVisibility());
        assertNull(prefs().getString("user_token", null));

        loginBySms("13400134000");
        assertTrue(shownTab() instanceof MineFragment);
        tap(main.findViewById(R.id.main_btngroup), R.id.btn_next);
        assertTrue(shownTab() instanceof ClassFragment);

        // signed out (as the account page does), the bound WeChat account logs straight in
        prefs().edit().putString("user_member_id", "").putString("user_token", "").commit();
        tap(main.findViewById(R.id.main_btngroup), R.id.btn_mine);
        tap(top().requireView(), R.id.wx_iv);
        wechatAnswers(SendAuth.Resp.ErrCode.ERR_OK, "wx-code-1");
        idleUntil(() -> !(top() instanceof LoginFragment));
        assertTrue(prefs().getString("user_token", "").length() > 0);
        assertTrue(shownTab() instanceof MineFragment);

        // another WeChat account can't bind that phone
        prefs().edit().putString("user_member_id", "").putString("user_token", "").commit();
        tap(main.findViewById(R.id.main_btngroup), R.id.btn_mine);
        View other = top().requireView();
        // The wx-code-2 answer stands for a different WeChat account, which is then refused the
        // phone already bound to the first one.
        wechatAnswers(SendAuth.Resp.ErrCode.ERR_OK, "wx-code-2");
        idleUntil(() -> "请绑定手机号码".equals(text(other.findViewById(R.id.tv_quickLogin))));
        tap(other, R.id.wx_iv);
        set(other, R.id.et_phone, "13400134000");
        assertEquals("验证码已发送", toastAfterTap(other, R.id.tv_getCode));
        set(other, R.id.et_code, server().lastSmsCode("13400134000"));
        tap(other, R.id.tv_login);
        idleUntil(() -> "该手机号已绑定其他微信".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(top() instanceof LoginFragment);
    }

    @Test
    public void agreementLinksOpenWebPages() {
        startMain();
        tap(main.findViewById(R.id.main_btngroup), R.id.btn_mine);
        TextView agreement = top().requireView().findViewById(R.id.tv_agreement);
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        // In this agreement text, links[1] opens the privacy policy and links[0] opens the user
        // agreement, each as a WebViewFragment.
        links[1].onClick(agreement);
        WebViewFragment page = (WebViewFragment) top();
        assertEquals("隐私政策", page.requireArguments().getString("webView_title"));
        main.onBackPressed();
        links[0].onClick(agreement);
        assertEquals("用户服务协议", top().requireArguments().getString("webView_title"));
    }
}
