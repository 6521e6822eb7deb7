/*
 * Drives the account screen opened from the mine tab, each test with a different member. It covers
 * editing the nickname, sex and birthday, starting the notification settings, uploading an avatar
 * through the image picker, logging out, and cancelling the account. Results are checked on
 * screen, in shared preferences and, for the birthday, in the server's update response. dialog
 * waits briefly and returns the latest dialog, which nickname and the tests use to fill and
 * confirm each prompt.
 */
package com.mirivan.cnc.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.client.core.ui.login.LoginFragment;
import app.feedback.ui.CancelAccountFragment;
import app.feedback.ui.MyAccountFragment;

import com.mirivan.cnc.R;
import com.mirivan.cnc.activity.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends MineTestBase {

    /**
     * Kept from account so a test can reopen the account screen and check the name shown on the
     * mine tab.
     */
    private View mine;

    private MyAccountFragment account(String phone) {
        mine = openMine(phone);
        return open(mine, R.id.si_myAccount, MyAccountFragment.class);
    }

    private Dialog dialog() {
        // Gives the dialog 100 ms to show before the latest one is read.
        wait(100);
        return ShadowDialog.getLatestDialog();
    }

    private void nickname(MyAccountFragment a, String name) {
        tap(a.requireView(), R.id.si_nickName);
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.et_nickname)).setText(name);
        // Submits whatever text was set. A blank name is refused by toast, as profileIsEdited
        // checks.
        d.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void profileIsEdited() {
        MyAccountFragment a = account("13700137011");
        assertEquals("学员7011", text(view(a, R.id.tv_nickName)));
        assertEquals("13700137011", text(view(a, R.id.tv_phone)));
        // Clears earlier toasts so the wait below cannot match an old one.
        ShadowToast.reset();
        nickname(a, " ");
        idleUntil(() -> "昵称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        nickname(a, "小明");
        idleUntil(() -> "小明".equals(text(view(a, R.id.tv_nickName))));
        // The new nickname also reaches the mine tab's name field.
        assertEquals("小明", text(mine.findViewById(R.id.tv_name)));

        tap(a.requireView(), R.id.si_sex);
        ((RecyclerView) dialog().findViewById(R.id.rv_selectList)).getChildAt(1).findViewById(R.id.cl_item).performClick();
        // Row 1 of the picker is female, which is stored as user_sex 0.
        idleUntil(() -> "女".equals(text(view(a, R.id.tv_sex))));
        assertEquals(0, prefs().getInt("user_sex", -1));

        tap(a.requireView(), R.id.si_birthday);
        // Confirming the date picker without moving it stores its starting value, 1900-1-1.
        dialog().findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> "1900-1-1".equals(prefs().getString("user_birth_time", "")));

        tap(a.requireView(), R.id.vPush);
        // The push row starts the system action for app notification settings.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());

        main.onBackPressed(); // opened again, the birthday shows as year and month; a new nickname keeps it whole
        MyAccountFragment again = open(mine, R.id.si_myAccount, MyAccountFragment.class);
        // Reopened, the same birthday shows as year and zero-padded month.
        assertEquals("1900-01", text(view(again, R.id.tv_birthday)));
        nickname(again, "小红");
        idleUntil(() -> "小红".equals(text(view(again, R.id.tv_nickName))));
        // This update repeats the new nickname and reads birthTime from the response, showing the
        // whole date survived the nickname change.
        assertEquals("1900-01-01 00:00:00", send("app/member/update", "{\"memberId\":\"" + prefs().getString("user_member_id", "")
                + "\",\"nickName\":\"小红\"}").getAsJsonObject("data").get("birthTime").getAsString());
    }

    @Test
    public void avatarIsUploaded() throws Exception {
        MyAccountFragment a = account("13700137012");
        tap(a.requireView(), R.id.iv_head);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(main.getCacheDir(), "head.png");
        // Writes eight bytes to a cache file, which the picker result then points to.
        Files.write(png.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Success shows as user_pic_id holding a path on the server's file route.
        idleUntil(() -> prefs().getString("user_pic_id", "").contains("ossfiles/get/"));
    }

    @Test
    public void logoutGoesBackToTheLoggedOutApp() {
        MyAccountFragment a = account("13700137013");
        tap(a.requireView(), R.id.logout);
        dialog().findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
        // The token is kept as an empty string, not removed, since with the null default a missing
        // key would read as null.
        assertEquals("", prefs().getString("user_token", null));
        assertTrue(main.isFinishing());
        // The activity finishes and starts a new MainActivity in its place.
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountIsCancelled() {
        MyAccountFragment a = account("13700137014");
        CancelAccountFragment c = open(a.requireView(), R.id.cancelAccount, CancelAccountFragment.class);
        tap(c.requireView(), R.id.btn_cancelAccount);
        dialog().findViewById(R.id.tv_confirm).performClick();
        idleUntil(main::isFinishing);
        assertEquals("", prefs().getString("user_token", null));
        // Builds the restarted MainActivity from the intent the old one started, because
        // Robolectric does not launch started activities by itself.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // A filled course button label shows the new main screen is laid out. After that, the mine
        // tab must ask for login.
        idleUntil(() -> text(main.findViewById(R.id.btn_course)).length() > 0);
        tap(main.findViewById(R.id.main_btngroup), R.id.btn_mine);
        assertTrue(top() instanceof LoginFragment);
    }
}
