/*
 * Robolectric tests for the home tab of MainActivity. They check the course card, the exam and
 * policy lists, the banner and the section shortcuts, and each tap's page arguments. open taps a
 * view, captures the page it opens and goes back. Other tests cover the optional and mandatory
 * update dialogs, and reach the customer-service confirm dialog from the home, course and
 * question-bank screens. A visitor's taps that need an account land on LoginFragment, while a
 * logged-in member's open the real screens.
 */
package com.mirivan.cnc.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.client.core.ui.login.LoginFragment;
import app.course.detail.CourseDetailFragment3;
import app.questionbank.ui.QuestionBankFragment2;
import app.ui.consult.ArticleListFragment;
import app.ui.dialog.CustomConfirmDialog;
import app.ui.dialog.NoticeDialog;
import app.ui.dialog.WechatCodeDialog;

import com.google.gson.JsonObject;
import com.mirivan.cnc.AppTestBase;
import com.mirivan.cnc.R;
import com.mirivan.cnc.activity.MainActivity;
import com.mirivan.cnc.fragment.home2.HomeCncFragment;
import com.mirivan.cnc.weight.BannerView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

public class HomeTest extends AppTestBase {

    private View home() {
        return shownTab().requireView();
    }

    /** Taps the view, checks the page it opens, and goes back to the main screen. */
    private Fragment open(View view) {
        view.performClick();
        Fragment page = top();
        main.onBackPressed();
        top();
        return page;
    }

    private String url(Fragment page) {
        return page.requireArguments().getString("webView_title_url");
    }

    /**
     * getChildAt counts only laid-out children, so i is a visible row.
     */
    private View row(int list, int i) {
        return ((RecyclerView) home().findViewById(list)).getChildAt(i);
    }

    @Test
    public void homeShowsItsSectionsAndOpensTheirPages() {
        startMain();
        // Article and page URLs are built on the test server's base URL, so the expected values
        // are derived from it.
        String base = server().baseUrl();
        assertEquals("未学习", text(home().findViewById(R.id.tv_courseStatus)));
        assertEquals("开始学习", text(home().findViewById(R.id.btn_course)));
        assertEquals(2, ((RecyclerView) home().findViewById(R.id.rv_exam)).getChildCount());
        assertEquals(2, ((RecyclerView) home().findViewById(R.id.rv_policyVane)).getChildCount());
        assertEquals("-职业技能等级认定新规", text(row(R.id.rv_policyVane, 0).findViewById(R.id.title_tv)));

        assertEquals(base + "page/article/413.html", url(open(row(R.id.rv_exam, 1))));
        assertEquals(base + "page/article/402.html", url(open(row(R.id.rv_policyVane, 0))));
        BannerView banner = home().findViewById(R.id.iv_heard);
        // The banner pager's first child is the RecyclerView holding its pages, so the current
        // page's view is found by its adapter position.
        RecyclerView pages = (RecyclerView) banner.viewPager.getChildAt(0);
        View course = pages.findViewHolderForAdapterPosition(banner.viewPager.getCurrentItem()).itemView;
        assertEquals("1", open(course).requireArguments().getString("training_id"));
        // After three seconds the banner has moved on to an item that opens an article page.
        idleFor(3);
        View article = pages.findViewHolderForAdapterPosition(banner.viewPager.getCurrentItem()).itemView;
        assertEquals(base + "page/article/403.html", url(open(article)));

        ViewGroup shortcuts = home().findViewById(R.id.ll_section);
        View notice = ((ViewGroup) shortcuts.getChildAt(0)).getChildAt(0);
        assertEquals(base + "page/exam-notice.html", url(open(notice)));
        View score = ((ViewGroup) shortcuts.getChildAt(1)).getChildAt(1);
        assertEquals(base + "page/exam-site.html", url(open(score)));
        // For a visitor, the question-bank shortcut opens the login screen.
        assertTrue(open(((ViewGroup) shortcuts.getChildAt(2)).getChildAt(0)) instanceof LoginFragment);
        assertTrue(open(((ViewGroup) shortcuts.getChildAt(3)).getChildAt(0)) instanceof ArticleListFragment);
        // The notice bar opens a list screen whose contentType argument is 7.
        assertEquals(7, open((View) home().findViewById(R.id.tv_notice).getParent()).requireArguments().getInt("contentType"));
        assertTrue(open((View) home().findViewById(R.id.btn_course).getParent()) instanceof LoginFragment);
    }

    @Test
    public void continueLearningShowsTheMembersCourseOnceLoggedInFromTheCard() {
        startMain();
        View card = (View) home().findViewById(R.id.btn_course).getParent();
        card.performClick();
        loginBySms("13800138000");
        idleUntil(() -> "继续学习".equals(text(home().findViewById(R.id.btn_course))));
        assertEquals("营养师基础训练营", text(home().findViewById(R.id.tv_courseTitle)));
        assertTrue(text(home().findViewById(R.id.tv_courseStatus)).startsWith("上次学到"));
        assertEquals("1", ((CourseDetailFragment3) open(card)).requireArguments().getString("training_id"));
        // A fresh MainActivity must restore the logged-in state on its own. With it, the
        // question-bank shortcut opens the bank list rather than login.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> "营养师基础训练营".equals(text(home().findViewById(R.id.tv_courseTitle))));
        ViewGroup shortcuts = home().findViewById(R.id.ll_section);
        assertTrue(open(((ViewGroup) shortcuts.getChildAt(2)).getChildAt(0)) instanceof QuestionBankFragment2);
    }

    @Test
    public void newVersionDialogOpensTheDownloadPage() {
        String appUrl = server().baseUrl() + "page/download.html";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers a browser that resolves ACTION_VIEW for the download URL in Robolectric's
        // package manager, so the dialog's intent has somewhere to go.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)), browser);
        startMain();
        NoticeDialog dialog = (NoticeDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", text(dialog.findViewById(R.id.tv_title)));
        assertEquals("1. 新增错题本\n2. 优化播放体验", text(dialog.findViewById(R.id.tv_content)));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_nextTime).getVisibility());
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(appUrl, shadowOf(main).getNextStartedActivity().getDataString());
        // OK must close the optional-update dialog and keep the app running.
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void mandatoryUpdateClosesTheApp() throws Exception {
        // Reflection reaches StandInServer's private seed to raise the config's minVersion above
        // the app's version for this launch only.
        Field seed = StandInServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        JsonObject config = ((JsonObject) seed.get(server())).getAsJsonObject("config");
        config.addProperty("minVersion", "2.3.0");
        try {
            startMain();
        } finally {
            // Restores minVersion to 2.0.0 even if the launch throws, so the raised value doesn't
            // stay in the server's seed.
            config.addProperty("minVersion", "2.0.0");
        }
        NoticeDialog dialog = (NoticeDialog) ShadowDialog.getLatestDialog();
        // A mandatory update hides the "next time" option, and OK finishes the activity.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_nextTime).getVisibility());
        dialog.findViewById(R.id.tv_ok).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void customerServiceFallsBackToTheWechatCode() {
        startMain();
        ((View) home().findViewById(R.id.btn_course).getParent()).performClick();
        loginBySms("13500135000");
        ((View) home().findViewById(R.id.btn_course).getParent()).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomConfirmDialog);
        CustomConfirmDialog confirm = (CustomConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("即将打开在线客服", text(confirm.findViewById(R.id.tv_title)));
        confirm.findViewById(R.id.tv_confirm).performClick();
        WechatCodeDialog code = (WechatCodeDialog) ShadowDialog.getLatestDialog();
        assertEquals("客服微信：kefu_cnc01", text(code.findViewById(R.id.tv3)));
        code.findViewById(R.id.tv3).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kefu_cnc01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Resets the shadow dialogs so only dialogs opened by this tap count. Dismissing the confirm
     * dialog at the end leaves nothing behind for the next call.
     */
    private void service(View button) {
        ShadowDialog.reset();
        button.performClick();
        // other screens' dialogs (the course tab's "content updated") may come up meanwhile
        idleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CustomConfirmDialog));
        // Scans all shown dialogs rather than the latest, because another dialog may come up on
        // top.
        Dialog confirm = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CustomConfirmDialog).findFirst().get();
        assertEquals("即将打开在线客服", text(confirm.findViewById(R.id.tv_title)));
        confirm.dismiss();
    }

    @Test
    public void customerServiceOnCoursesCourseDetailAndQuestionBank() {
        startMain();
        View tabs = main.findViewById(R.id.main_btngroup);
        tap(tabs, R.id.btn_next);
        loginBySms("13800138000");
        service(home().findViewById(R.id.iv_customerService));
        RecyclerView courses = home().findViewById(R.id.rvMemberCourses);
        idleUntil(() -> courses.getChildCount() > 0);
        RecyclerView records = courses.getChildAt(0).findViewById(R.id.rv_records);
        // Opening a course record leads to CourseDetailFragment3, which has two service buttons.
        records.getChildAt(0).findViewById(R.id.layout).performClick();
        idleUntil(() -> top() instanceof CourseDetailFragment3);
        service(top().requireView().findViewById(R.id.iv_customerService));
        service(top().requireView().findViewById(R.id.iv_myCourseClass));
        main.onBackPressed();
        tap(tabs, R.id.btn_organization);
        assertTrue(shownTab() instanceof HomeCncFragment);
        ((ViewGroup) ((ViewGroup) home().findViewById(R.id.ll_section)).getChildAt(2)).getChildAt(0).performClick();
        service((View) top().requireView().findViewById(R.id.tv_cs).getParent());
    }
}
