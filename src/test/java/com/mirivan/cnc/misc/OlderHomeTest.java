/*
 * Tests of the older home page and of the pages behind its shortcuts, all built through
 * MiscTestBase.olderHome and shortcut. The home test taps rows of the camp, comment, lab and tutor
 * lists. For each row it checks the id argument the detail page receives, or the url path of the
 * web page it opens. The teacher test opens a teacher and lists the camps they teach, then opens
 * one. It then taps share with an extra package installed in the shadow package manager and waits
 * for the failure toast. The other two tests check the honor student list, then the lab list, its
 * trivia category and their page urls.
 */
package com.mirivan.cnc.misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.buycourse.ui.HonorStudentsFragment;
import app.buycourse.ui.TeacherDetailFragment;
import app.buycourse.ui.TeacherGroupFragment;
import app.course.detail.CourseDetailFragment3;
import app.ui.webview.WebViewFragment;

import com.mirivan.cnc.R;
import com.mirivan.cnc.fragment.home.HomeFragment;

import laboratory.ui.LaboratoryDetailFragment;
import laboratory.ui.LaboratoryListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OlderHomeTest extends MiscTestBase {
    /**
     * Takes the url argument of the shown web page and goes back so the next step starts from the
     * list again. It then strips the server's base url so that only the path is compared.
     */
    private String url() {
        String url = shown(WebViewFragment.class).requireArguments().getString("webView_title_url");
        main.onBackPressed();
        return url.substring(server().baseUrl().length());
    }

    @Test
    public void homeShowsCampsTutorsCommentsAndLab() {
        HomeFragment home = olderHome();
        // The second camp row (index 1) opens the course detail with training id 2.
        tap(rows(home, R.id.rv_dietClasses, 2), 1);
        assertEquals("2", shown(CourseDetailFragment3.class).requireArguments().getString("training_id"));
        main.onBackPressed();
        RecyclerView comments = rows(home, R.id.rv_studentStyle, 2);
        assertEquals("学员小陈", text(comments, 0, R.id.student_name_tv));
        // Tapping the first comment also opens a course detail, here with training id 1.
        tap(comments, 0);
        assertEquals("1", shown(CourseDetailFragment3.class).requireArguments().getString("training_id"));
        main.onBackPressed();
        RecyclerView lab = rows(home, R.id.rv_laboratory, 4);
        tap(lab, 3);
        // The fourth lab row leads to the same path as the third trivia row in
        // labListsRankingsAndTriviaAndOpensTheirPages.
        assertEquals("page/lab/604.html", url());
        RecyclerView tutors = rows(home, R.id.rv_tutorGroup, 3);
        assertEquals("陈刚", text(tutors, 2, R.id.tv_camp_title));
        // Tutor row index 2 opens the teacher detail with teacher id 3.
        tap(tutors, 2);
        assertEquals("3", shown(TeacherDetailFragment.class).requireArguments().getString("teacher_id"));
    }

    @Test
    public void teachersOpenTheirDetailCampsAndShare() {
        shortcut(2);
        RecyclerView list = rows(shown(TeacherGroupFragment.class), R.id.rv_teacherGroup, 3);
        assertEquals("王芳", text(list, 1, R.id.name_tv));
        tap(list, 0);
        TeacherDetailFragment detail = shown(TeacherDetailFragment.class);
        // The class tab is tapped first; only then is the one-row camp list waited for and found
        // visible.
        tap(detail.requireView(), R.id.tv_teacherClass);
        RecyclerView camps = rows(detail, R.id.rv_teacherClass, 1);
        assertEquals(View.VISIBLE, camps.getVisibility());
        tap(camps, 0);
        assertEquals("1", shown(CourseDetailFragment3.class).requireArguments().getString("training_id"));
        main.onBackPressed();

        // Installs a package in the shadow package manager before sharing. With it present, the
        // share option ends in the failure toast checked below.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("0a0b")};
        shadowOf(main.getPackageManager()).installPackage(weChat);
        tap(shown(TeacherDetailFragment.class).requireView(), R.id.iv_share);
        // The share dialog is the latest dialog shown, and its tv_wx option is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx).performClick();
        idleUntil(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void honorStudentsAreListed() {
        shortcut(3);
        RecyclerView list = rows(shown(HonorStudentsFragment.class), R.id.rv_honorStudents, 3);
        assertEquals("刘洋", text(list, 1, R.id.student_name_tv));
        // The title field of row 1 holds that student's honor text.
        assertEquals("已获健康管理师三级", text(list, 1, R.id.title_num_tv));
    }

    @Test
    public void labListsRankingsAndTriviaAndOpensTheirPages() {
        shortcut(4);
        LaboratoryListFragment lab = shown(LaboratoryListFragment.class);
        RecyclerView list = rows(lab, R.id.rv_laboratory, 6);
        // The lab list holds six rows, and row 1's title is checked before it is tapped.
        assertEquals("低GI主食榜", text(list, 1, R.id.item_title_tv));
        tap(list, 1);
        assertEquals("page/lab/603.html", url());
        ((ViewGroup) lab.requireView().findViewById(R.id.ll_con)).getChildAt(1).performClick();
        // Child 1 of ll_con opens the trivia category, recognized by its toolbar title.
        LaboratoryDetailFragment trivia = shown(LaboratoryDetailFragment.class);
        assertEquals("冷知识", text(trivia.requireView().findViewById(R.id.ctb_labora).findViewById(R.id.tvTitle)));
        // The third trivia row (index 2) is tapped.
        tap(rows(trivia, R.id.rv_laboratoryTab, 3), 2);
        assertEquals("page/lab/604.html", url());
    }
}
