/*
 * Tests the exam hub and its pages against a server whose exam is reset before each test. A flag
 * on the reset can close enrolment. The hub is built by hand. login clears the stored member id
 * and logs in from the mine tab. hub(boolean) then fetches the exam info through the view model,
 * passes it and fromMine as arguments, and starts the hub on the top fragment. until advances the
 * main looper clock 50 ms per check. page finds a fragment of a type that has a view, pick lays
 * out the list picker before clicking a row, photo answers the image picker, and register walks
 * the whole form.
 */
package com.mirivan.cnc.exam;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.exam.register.*;
import app.ui.dialog.CertificatePreviewDialog;
import app.ui.dialog.UpdateDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.*;
import com.melbelix.baselib.bean.res.ExamInfoBean;
import com.mirivan.cnc.AppTestBase;
import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.examregister.ExamRegisterViewModel;
import java.io.File;
import kotlin.Unit;
import me.yokeyword.fragmentation.SupportFragment;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The exam hub and its pages; the exam starts over for each test. */
public class ExamTest extends AppTestBase {
    /**
     * Set by the view model callback in hub and kept, so a second submit page can be started with
     * the same info.
     */
    private ExamInfoBean info;

    @Before
    public void examAsSeeded() {
        // false keeps enrolment open. noticeLabelsAndNoCourseNotice later passes true to close it.
        server().resetExam(false);
    }

    /** The main screen with phone logged in from the mine tab, and the hub on top. Nothing in the app
     *  opens the hub yet: it is started from the main screen with the exam info and fromMine, its arguments. */
    private ExamRegisterFragment2 hub(String phone, boolean fromMine) {
        login(phone);
        return hub(fromMine);
    }

    private void login(String phone) {
        // Removes the stored member id before the main screen starts, so each login begins with no
        // member set.
        prefs().edit().remove("user_member_id").commit();
        startMain();
        tap(main.findViewById(R.id.main_btngroup), R.id.btn_mine);
        loginBySms(phone);
    }

    private ExamRegisterFragment2 hub(boolean fromMine) {
        // Reset to null so the wait below sees this call's result, not one left by an earlier hub
        // call in the same test.
        info = null;
        // main fills both of the view model's first two parameters. The lambda returns
        // Unit.INSTANCE because the callback is a Kotlin function.
        new ExamRegisterViewModel().examInfo(main, main, b -> { info = b; return Unit.INSTANCE; });
        until(() -> info != null);
        ExamRegisterFragment2 hub = new ExamRegisterFragment2();
        Bundle args = new Bundle();
        args.putSerializable("examInfoBean", info);
        args.putBoolean("fromMine", fromMine);
        hub.setArguments(args);
        ((SupportFragment) top()).start(hub);
        // The hub counts as ready once its notice page has a view.
        until(() -> page(ExamNoticeFragment.class) != null);
        return hub;
    }

    /** Runs the main looper, its clock too (frames, layout), until the condition holds. */
    private static void until(java.util.function.BooleanSupplier condition) {
        idleUntil(() -> {
            // Each check first advances the looper clock by 50 ms, so delayed posts and frames run
            // between checks.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private <T extends Fragment> T page(Class<T> type) {
        // Returns the first fragment of the type that has a view, skipping those without one. null
        // means none is shown yet.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    private static String text(Fragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    /** Clicks row i of the list picker on screen. */
    private void pick(int i) {
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_selectList) != null);
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rv_selectList);
        // Measured at exactly 800 wide and up to 2000 tall, then laid out, so the list has row
        // children before getChildAt. Rows beyond 2000 pixels would not be children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 800, 2000);
        rv.getChildAt(i).performClick();
        // Idles the looper so the click's effects land before the caller reads the form.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void photo(ExamSubmitFragment s, int slot, int placeholder) {
        view(s, slot).performClick();
        // The slot tap must start a GET_CONTENT picker. The result then hands back a local
        // drawable file as the chosen image.
        Intent picked = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picked.getAction());
        shadowOf(main).receiveResult(picked, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("src/main/res/drawable/ic_back.png").getAbsoluteFile())));
        // The upload placeholder hides once the image is taken, which ends the wait.
        until(() -> view(s, placeholder).getVisibility() == View.GONE);
    }

    /** Goes through the registration steps and submits; confirmFirst ticks the certificate before the photos. */
    private void register(ExamSubmitFragment s, boolean confirmFirst) {
        view(s, R.id.btn_agree).performClick();
        view(s, R.id.cnSelectArea).performClick();
        // Row 0 of the area picker, whose label is asserted next.
        pick(0);
        assertEquals("北京市北京市北京考点", text(s, R.id.tv_examArea));
        view(s, R.id.btn_examAreaNext).performClick();
        ((EditText) view(s, R.id.et_name)).setText("王小明");
        view(s, R.id.siSex).performClick();
        pick(0);
        view(s, R.id.siIdType).performClick();
        pick(0);
        ((EditText) view(s, R.id.et_IdNo)).setText("110101199001011234");
        view(s, R.id.siEducation).performClick();
        // Row 2 of the education picker, asserted next as its label.
        pick(2);
        assertEquals("本科", text(s, R.id.tv_education));
        assertFalse(view(s, R.id.btn_studentInfoNext).isEnabled()); // no photos yet
        // The two orders show that the next button needs the photos, the certificate tick and a
        // name together. Any one of them missing keeps it disabled.
        if (confirmFirst) {
            view(s, R.id.yuJia_iv).performClick();
            assertFalse(view(s, R.id.btn_studentInfoNext).isEnabled()); // photos still missing
        }
        photo(s, R.id.iv_idNoImg, R.id.iv_uploadIdImg);
        photo(s, R.id.iv_yujiaImg, R.id.iv_uploadyujiaImg);
        if (!confirmFirst) {
            assertFalse(view(s, R.id.btn_studentInfoNext).isEnabled()); // certificate not confirmed
            view(s, R.id.yuJia_iv).performClick();
        }
        assertTrue(view(s, R.id.btn_studentInfoNext).isEnabled());
        ((EditText) view(s, R.id.et_name)).setText("");
        assertFalse(view(s, R.id.btn_studentInfoNext).isEnabled()); // empty name
        ((EditText) view(s, R.id.et_name)).setText("王小明");
        // With the form complete, the next step shows the phone number used to log in, and the
        // submit button sends it.
        view(s, R.id.btn_studentInfoNext).performClick();
        assertEquals("13800138000", text(s, R.id.tv_phone_num));
        view(s, R.id.btn_infoSubmitNext).performClick();
    }

    @Test
    public void hubTabsAndCustomerService() throws Exception {
        ExamRegisterFragment2 hub = hub("13800138000", true);
        TabLayout tab = view(hub, R.id.tab);
        // Three tabs. fromMine true selects the middle one, index 1.
        assertEquals(3, tab.getTabCount());
        assertEquals("报名考试", tab.getTabAt(0).getText());
        assertEquals("报考信息", tab.getTabAt(1).getText());
        assertEquals("查询成绩", tab.getTabAt(2).getText());
        assertEquals(1, tab.getSelectedTabPosition()); // fromMine
        ((ViewGroup) hub.requireView()).getChildAt(1).performClick(); // customer service
        // Child 1 of the hub's root is the customer service entry, and tapping it shows a confirm
        // dialog.
        until(() -> ShadowDialog.getLatestDialog() instanceof app.ui.dialog.CustomConfirmDialog);
    }

    @Test
    public void noticeLabelsAndNoCourseNotice() throws Exception {
        hub("13700137000", false); // owns no course
        until(() -> "报名考试".equals(text(page(ExamNoticeFragment.class), R.id.btn_submit)));
        view(page(ExamNoticeFragment.class), R.id.btn_submit).performClick();
        // Register without an owned course shows an UpdateDialog asking for the course to be
        // finished first.
        until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertTrue(((UpdateDialog) ShadowDialog.getLatestDialog()).getTitle().contains("请先报名并完成对应课程的学习"));
        server().resetExam(true); // enrolment closed yesterday
        // A fresh hub reads the closed exam, so the notice button changes its label and is
        // disabled.
        hub("13800138000", false);
        until(() -> "报名已结束".equals(text(page(ExamNoticeFragment.class), R.id.btn_submit)));
        assertFalse(view(page(ExamNoticeFragment.class), R.id.btn_submit).isEnabled());
    }

    @Test
    public void registerThenRegisteredAndSecondRefused() throws Exception {
        ExamRegisterFragment2 hub = hub("13800138000", false);
        ExamNoticeFragment notice = page(ExamNoticeFragment.class);
        // The button is enabled only once the notice has loaded, and clicking it opens the submit
        // page.
        until(() -> view(notice, R.id.btn_submit).isEnabled());
        view(notice, R.id.btn_submit).performClick();
        until(() -> page(ExamSubmitFragment.class) != null);
        register(page(ExamSubmitFragment.class), false);
        // After submitting, the notice button reads as registered and is disabled.
        until(() -> "已报名".equals(text(notice, R.id.btn_submit)));
        assertFalse(view(notice, R.id.btn_submit).isEnabled());
        hub.startFragment(ExamSubmitFragment.Factory.newInstance(info)); // as the notice's listener does
        until(() -> page(ExamSubmitFragment.class) != null);
        ExamSubmitFragment again = page(ExamSubmitFragment.class);
        register(again, true); // the photos come last, and then the form is complete
        // String.valueOf keeps a null toast text from failing the poll. The second submission must
        // be refused by toast while the submit page stays visible.
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("请勿重复报名"));
        assertTrue(again.isVisible());
    }

    @Test
    public void myRegistrationTicketPreviewSaveAndShare() throws Exception {
        login("13800138000");
        // Creates the registration straight through the API with place 2, whose address and metro
        // line the detail tab shows below.
        send("app/exam/apply/create", "{\"placeId\":2,\"examId\":1,\"realName\":\"王小明\",\"sex\":1,\"phone\":\"13800138000\","
                + "\"idType\":\"1\",\"idNo\":\"110101199001011234\",\"highestEducation\":\"3\",\"idHeadImage\":\"x\"}");
        // Admission tickets must be issued on the server for the detail tab to show its check
        // button.
        server().issueAdmissionTickets();
        ((TabLayout) view(hub(false), R.id.tab)).getTabAt(1).select();
        until(() -> page(ExamDetailFragment.class) != null);
        ExamDetailFragment detail = page(ExamDetailFragment.class);
        assertEquals("上海市 上海市 上海考点", text(detail, R.id.tv_examArea));
        assertEquals("地铁1号线徐家汇站", text(detail, R.id.tv_metro));
        assertEquals(View.VISIBLE, view(detail, R.id.btn_check).getVisibility());
        view(detail, R.id.btn_check).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview instanceof CertificatePreviewDialog);
        preview.findViewById(R.id.tv_savePic).performClick();
        // Saving the ticket image ends with the downloaded toast.
        until(() -> "已下载".equals(ShadowToast.getTextOfLatestToast()));
        view(detail, R.id.btn_check).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
        // Share closes the preview dialog before the share attempt is made.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // without WeChat the downloaded ticket is refused as a certificate is
        awaitShareRefused();
    }

    @Test
    public void scoreLookup() throws Exception {
        ExamRegisterFragment2 hub = hub("13800138000", false);
        ((TabLayout) view(hub, R.id.tab)).getTabAt(2).select();
        until(() -> page(ExamRegisterFragment.class) != null);
        ExamRegisterFragment score = page(ExamRegisterFragment.class);
        ((EditText) view(score, R.id.etName)).setText("王小明");
        assertFalse(view(score, R.id.btn_course).isEnabled()); // no ID number
        ((EditText) view(score, R.id.etIdNo)).setText("110101199001011234");
        assertTrue(view(score, R.id.btn_course).isEnabled());
        view(score, R.id.btn_course).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        // A matching name and ID number gives a passing result in the dialog title. Changing only
        // the name then gives the no-result title.
        assertTrue(((UpdateDialog) ShadowDialog.getLatestDialog()).getTitle().contains("合格"));
        ((EditText) view(score, R.id.etName)).setText("李四");
        view(score, R.id.btn_course).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && "未查询到结果".equals(((UpdateDialog) ShadowDialog.getLatestDialog()).getTitle()));
    }
}
