/*
 * Robolectric tests that drive MainActivity through the course tab and the course detail screens
 * against the test server supplied by CourseTestBase. Each test reaches a screen through the base
 * helpers, taps views and advances the main looper. It then checks views, the latest dialog or
 * toast, the fragment on top, or what the server now returns. Several lookups use a child's
 * position inside its parent instead of an id, so those tests depend on the layout's child order.
 * The PlayerManager singleton, the latest shadow dialog and the latest shadow toast are all read
 * across steps within a test.
 */
package com.mirivan.cnc.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import app.buycourse.ui.MakeCertificateFragment;
import app.client.core.ui.login.LoginFragment;
import app.course.detail.BuyCourseFragment;
import app.course.detail.CourseDetailFragment2;
import app.course.detail.CourseDetailFragment3;
import app.feedback.ui.MessageFragment;
import app.player.PlayerManager;
import app.ui.dialog.CustomConfirmDialog;
import app.ui.dialog.UpdateDialog;

import com.mirivan.cnc.R;
import com.mirivan.cnc.activity.MainActivity;
import com.mirivan.cnc.weight.BannerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The activity field main and the server, navigation and polling helpers all come from
 * CourseTestBase.
 */
public class CourseDetailTest extends CourseTestBase {

    @Test
    public void theCourseTabListsTheCoursesShowsTheUpdateNoticeAndTheUnreadDot() throws Exception {
        startMain(); // a new member buys course 1 (its chapter 1005 is new) before the course tab first opens
        tap(main.findViewById(R.id.main_btngroup), R.id.btn_mine);
        loginBySms("13700137010");
        // The member id comes from the preferences that the SMS login stored, so this order
        // request only works after the login above.
        send("pay/wxAppPay", "{\"memberId\":\"" + prefs().getString("user_member_id", "")
                + "\",\"itemVOList\":[{\"trainingCampId\":\"1\",\"trainingCampPeriodId\":\"11\"}]}");
        // Marking the phone number's last order paid turns it into an owned course before the
        // course tab loads its list.
        server().markOrderPaid(server().lastOrderNo("13700137010"));
        tap(main.findViewById(R.id.main_btngroup), R.id.btn_next);
        View tab = courses();
        // Takes the records list inside the first member-course row, so at least one row must
        // already be laid out.
        RecyclerView records = ((RecyclerView) tab.findViewById(R.id.rvMemberCourses)).getChildAt(0).findViewById(R.id.rv_records);
        assertEquals("营养师基础训练营", text(records.getChildAt(0).findViewById(R.id.txt_course_title)));
        // The update notice is expected to be the newest dialog because the purchased course has a
        // new chapter.
        UpdateDialog notice = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("部分课程内容已更新，学习时请注意", text(notice.findViewById(R.id.tv_title)));
        notice.findViewById(R.id.tv_ok).performClick();
        // The unread dot has no id here; it is the fourth child (index 3) of the message icon's
        // parent.
        View dot = ((ViewGroup) tab.findViewById(R.id.iv_message).getParent()).getChildAt(3);
        // The dot appears only after an asynchronous load, so the test polls instead of asserting
        // at once.
        idleUntil(() -> dot.getVisibility() == View.VISIBLE);
        tap(tab, R.id.iv_customerService);
        // The customer-service dialog is dismissed so that the next tap reaches the message icon
        // and not the dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomConfirmDialog);
        ShadowDialog.getLatestDialog().dismiss();
        tap(tab, R.id.iv_message);
        shown(MessageFragment.class);
    }

    @Test
    public void detailShowsTheIntroPageAndTheCatalog() {
        CourseDetailFragment3 f = detail();
        assertEquals(server().baseUrl() + "app/course/show/1.html", shadowOf((WebView) view(f, R.id.tv_classIns)).getLastLoadedUrl());
        assertEquals("目录", text(view(f, R.id.tv_courseCatalog)));
        // Before the intro tab is tapped, the content area is hidden and the catalog is the
        // visible section.
        assertEquals(View.GONE, view(f, R.id.cn_content).getVisibility());
        tap(f.requireView(), R.id.tv_courseIn);
        assertEquals(View.VISIBLE, view(f, R.id.cn_content).getVisibility());
        assertEquals(View.GONE, view(f, R.id.rv_courseCatalog).getVisibility());
    }

    @Test
    public void aChapterTapSavesTheStudyRecordOpensTheChapterPageAndPlaysIt() throws Exception {
        CourseDetailFragment2 page = chapterPage(0, 2); // 1003
        assertEquals(server().baseUrl() + "app/chapter/show/1003.html", shadowOf((WebView) view(page, R.id.tv_con)).getLastLoadedUrl());
        // The player's current observer is bound to the tapped chapter, which shows that the tap
        // started playback for it.
        assertEquals("1003", PlayerManager.getInstance().getCurrentObserver().getChapterId());
        // The server's member record names the tapped chapter, which shows that the study record
        // was saved.
        assertEquals("微量营养素", send("app/getMemberRecord", null).getAsJsonObject("data").get("chapterName").getAsString());
    }

    @Test
    public void leavingTheCourseWithinASecondOfAChapterTapPlaysNothing() {
        // A one-slot array lets the handler lambda store the exception it catches.
        Throwable[] crash = {null};
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // A crash on any thread is recorded instead of ending the run; the previous handler is
        // restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            chapter(detail(), 0, 2).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            main.onBackPressed(); // the chapter page
            shadowOf(android.os.Looper.getMainLooper()).idle();
            main.onBackPressed(); // the course, before its player starts
            // Runs the looper for 1.5 s of wall-clock time, longer than the one-second window the
            // test name gives for the delayed start.
            long end = System.currentTimeMillis() + 1500;
            idleUntil(() -> System.currentTimeMillis() > end);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Passing needs both no uncaught exception and an idle player.
        assertNull(crash[0]);
        assertFalse(PlayerManager.getInstance().isPlaying());
    }

    @Test
    public void aChapterNotReleasedOnlySaysSo() {
        chapter(detail(), 1, 2).performClick(); // 1006, status 30
        assertEquals("本节课程即将更新，敬请期待", ShadowToast.getTextOfLatestToast());
        // An unreleased chapter leaves the detail fragment on top.
        assertTrue(top() instanceof CourseDetailFragment3);
    }

    @Test
    public void aGuestIsSentToLoginForAChapterAndToBuy() {
        startMain();
        BannerView banner = shownTab().requireView().findViewById(R.id.iv_heard);
        // The banner's pager keeps its pages in a RecyclerView as its first child, so the item at
        // the current position is the page that gets clicked.
        RecyclerView pages = (RecyclerView) banner.viewPager.getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.viewPager.getCurrentItem()).itemView.performClick(); // course 1
        CourseDetailFragment3 f = catalog(shown(CourseDetailFragment3.class));
        chapter(f, 0, 0).performClick();
        shown(LoginFragment.class);
        // Going back from login returns to the same detail fragment f, so the buy tap below acts
        // on it.
        main.onBackPressed();
        ((ViewGroup) view(f, R.id.cn_buy)).getChildAt(1).performClick();
        shown(LoginFragment.class);
    }

    @Test
    public void aMemberBuysOnTheBuyScreenAndGetsTheCertificate() {
        CourseDetailFragment3 f = detail();
        ((ViewGroup) view(f, R.id.cn_buy)).getChildAt(1).performClick();
        shown(BuyCourseFragment.class);
        main.onBackPressed();
        ((ViewGroup) view(f, R.id.tv_certificateName).getParent()).getChildAt(3).performClick();
        shown(MakeCertificateFragment.class);
    }

    @Test
    public void shareToWeChatFailsWithoutWeChat() {
        // Under Robolectric the share to WeChat fails, so the test polls for the failure toast.
        tap(detail().requireView(), R.id.iv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx).performClick();
        idleUntil(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anImageTappedInThePageOpensTheGallery() {
        WebView web = view(detail(), R.id.tv_classIns);
        // The first URL signals a queued bridge message; the second returns the queue with one
        // image message listing two images and index 1.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yy://__QUEUE_MESSAGE__/");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/[{\"handlerName\":"
                + "\"jsToIosImgHander\",\"data\":\"{\\\"imgSrcList\\\":[\\\"a.png\\\",\\\"b.png\\\"],\\\"imgIndex\\\":1}\"}]");
        wait(100);
        DialogFragment gallery = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PRODUCT_GALLERY_FRAGMENT");
        // Index 1 of two images is shown 1-based, as "2 / 2".
        assertEquals("2 / 2", text(gallery.requireView().findViewById(R.id.tv_count)));
        // Rotated, the screen comes back with the gallery on the same image.
        main.recreate();
        // Idling lets the recreation finish before the new activity is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity again = null;
        // The recreated activity is a new object, so it is taken from the resumed activities; the
        // last MainActivity found wins.
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED))
            if (a instanceof MainActivity) again = (MainActivity) a;
        // The gallery is found again by its tag, restored on its second image.
        gallery = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("PRODUCT_GALLERY_FRAGMENT");
        assertEquals("2 / 2", text(gallery.requireView().findViewById(R.id.tv_count)));
    }
}
