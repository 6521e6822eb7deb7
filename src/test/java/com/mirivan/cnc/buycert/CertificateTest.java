/*
 * Drives the certificate for course 1 from two places. From the detail page, a real name is
 * entered, the certificate is saved to the album and then shared. From the certificates list,
 * tapping a row opens a dialog with save and share. Both tests first post five chapter completions
 * through finishCourse. They count files in the album folder before and after saving. They try
 * sharing twice: first with no WeChat package, expecting a refusal, then after installWeChat
 * registers a package signed as the SDK expects, expecting an activity in that package to start.
 */
package com.mirivan.cnc.buycert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import app.buycourse.ui.MakeCertificateFragment;
import app.databinding.MakeCertificateBindingImpl;
import app.feedback.ui.CertificateFragment;

import com.mirivan.cnc.R;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The certificate of course 1, made from its detail page, and the list of my certificates. */
public class CertificateTest extends BuycertTestBase {
    /** The member finishes the released chapters of course 1, as the chapter pages report them. */
    private void finishCourse() {
        // Posts one save request for each chapter id from 1001 through 1005, five in all and in
        // order, each with a JSON body built by concatenation.
        for (int ch = 1001; ch <= 1005; ch++) send("app/memberCourses/saveMemberChapter", "{\"chapterId\":\"" + ch + "\"}");
    }

    private static int albumFiles() {
        // Marks external storage mounted before every count, because the album path is taken from
        // the public external Pictures directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String[] names = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cleaneating").list();
        // File.list gives null when the folder does not exist yet, for example before the first
        // save, so that case counts as 0. Callers only compare counts before and after a save.
        return names == null ? 0 : names.length;
    }

    /** WeChat, signed as the WeChat SDK checks it. */
    private static void installWeChat() throws Exception {
        // Reads the SDK's private static signature constant by reflection, so the fake package
        // carries exactly the value the SDK compares against.
        Field sign = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sign.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // The field is static, hence get(null). Its value is cast to String and becomes the
        // package's only signature.
        weChat.signatures = new Signature[]{new Signature((String) sign.get(null))};
        // Registers the package with the shadow package manager, so later package lookups find it
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The WeChat SDK hands the shared image to WeChat's entry screen. */
    private static void awaitWeChat() {
        await(() -> {
            // Each poll pops the next started intent, so intents for other packages are consumed
            // and skipped. A null result means nothing has been started yet.
            Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return sent != null && "com.tencent.mm".equals(sent.getComponent().getPackageName());
        });
    }

    @Test
    public void makeTheCertificateOnceWithTheRealNameThenSaveAndShareIt() throws Exception {
        // The binding is kept because its textA view opens the make-certificate screen once the
        // chapters are finished.
        app.databinding.CourseFragmentBinding detail = courseDetail("13800138000");
        finishCourse();
        detail.textA.performClick();
        MakeCertificateFragment make = (MakeCertificateFragment) top();
        MakeCertificateBindingImpl b = binding(make);
        // The first layout is the name step. Save stays disabled until a name is typed.
        await(() -> b.firstLayout2.getVisibility() == View.VISIBLE);
        assertFalse(b.saveButton.isEnabled());
        ((EditText) make.requireView().findViewById(R.id.et_name)).setText("张三");
        assertTrue(b.saveButton.isEnabled());
        b.saveButton.performClick();
        // After saving, the second layout replaces the first. The asserts below check that the
        // name reached preferences under user_real_name and that the certificate shows the course
        // title.
        await(() -> b.secondLayout2.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.firstLayout2.getVisibility());
        assertEquals("张三", prefs().getString("user_real_name", ""));
        assertEquals("营养师基础训练营", text(make.requireView().findViewById(R.id.tv_CertificateGetName)));

        // Comparing counts before and after keeps the check valid even if earlier saves left files
        // in the same folder.
        int before = albumFiles();
        b.submitButton.performClick();
        awaitToast("保存成功");
        assertEquals(before + 1, albumFiles());

        // The order matters. The first share runs with no matching package and must be refused,
        // and only then is the package installed and the same button tried again.
        b.nextButton.performClick();
        awaitShareRefused();
        installWeChat();
        b.nextButton.performClick();
        awaitWeChat();
    }

    @Test
    public void myCertificatesListSavesOrSharesTheTappedOne() throws Exception {
        login("13900139000");
        finishCourse();
        send("app/memberCertificates/issue", "{\"periodId\":\"1\",\"memberName\":\"李四\"}");
        CertificateFragment list = open(CertificateFragment.Companion.newInstance()); // nothing in the app opens it
        await(() -> child(list, R.id.rv_cer, 0) != null);
        assertEquals("营养师基础训练营毕业证书", text(child(list, R.id.rv_cer, 0).findViewById(R.id.txt_certificate_name)));
        child(list, R.id.rv_cer, 0).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        int before = albumFiles();
        share.findViewById(R.id.tv_savePic).performClick();
        awaitToast("保存成功");
        assertEquals(before + 1, albumFiles());
        child(list, R.id.rv_cer, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
        awaitShareRefused();
        installWeChat();
        child(list, R.id.rv_cer, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
        awaitWeChat();
    }
}
