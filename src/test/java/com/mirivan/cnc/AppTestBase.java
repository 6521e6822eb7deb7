package com.mirivan.cnc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.client.core.ui.login.LoginFragment;
import com.mirivan.cnc.activity.MainActivity;
import com.mirivan.cnc.activity.WelActivity;
import com.mirivan.cnc.fragment.main.MainFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import me.yokeyword.fragmentation.SupportFragment;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

/**
 * Tests of the app running against the stand-in server (stubs/server), which runs in the test JVM
 * on a free port of 127.0.0.1: the app's setting current_url points at it, then the application
 * starts again as it does after the server switch.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * One server for the whole test JVM, shared by every test class and never stopped between
     * tests.
     */
    private static StandInServer server;

    protected static synchronized StandInServer server() {
        // Port 0 lets the server take a free port; baseUrl() reports the port it got.
        if (server == null) server = StandInServer.start(0);
        return server;
    }

    @Before
    public void pointAppAtStandInServer() {
        // commit() writes synchronously, so the URL is stored before onCreate below reads the
        // settings.
        prefs().edit().putString("current_url", server().baseUrl()).commit();
        // Running onCreate again makes the application take up the new current_url, as it does
        // after a server switch.
        RuntimeEnvironment.getApplication().onCreate();
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("park", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds; the network answers on other threads. */
    protected static void idleUntil(BooleanSupplier condition) {
        // The limit is 10 seconds of wall-clock time. The sleeps give the network threads time to
        // answer.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // idle() runs only tasks that are due now and does not move the clock on, so delayed
            // posts stay pending.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    // The start chain as a user meets it: launcher, consent stored, main screen with the home tab loaded.
    protected MainActivity main;

    protected MainActivity startMain() {
        // Consent is stored before WelActivity is built, as the start chain expects it to be
        // already given.
        prefs().edit().putBoolean("agree_privacy", true).commit();
        WelActivity wel = Robolectric.buildActivity(WelActivity.class).setup().get();
        // One second of looper clock, so that WelActivity has started its next activity before the
        // intent is read below.
        idleFor(1);
        Intent next = shadowOf(wel).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The home tab counts as loaded once btn_course shows text.
        idleUntil(() -> text(main.findViewById(R.id.btn_course)).length() > 0);
        return main;
    }

    protected static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    protected static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The fragment on top of the activity's stack. */
    protected Fragment top() {
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment list is in order of adding, so the last shown SupportFragment wins. The
        // result is null when none is shown.
        Fragment top = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof SupportFragment && !f.isHidden()) top = f;
        return top;
    }

    /** The tab fragment of the main screen that is shown. */
    protected Fragment shownTab() {
        Fragment shown = null;
        // MainFragment must already be added (see startMain), or findFragmentByTag returns null
        // here.
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName())
                .getChildFragmentManager().getFragments())
            if (!f.isHidden()) shown = f;
        return shown;
    }

    protected void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in on the open LoginFragment with phone and the SMS code the stand-in server sent. */
    protected void loginBySms(String phone) {
        View login = top().requireView();
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        // wx_iv is tapped only when it is not selected, so it always ends selected. A second tap
        // would clear it.
        if (!login.findViewById(R.id.wx_iv).isSelected()) tap(login, R.id.wx_iv);
        tap(login, R.id.tv_getCode);
        // The server has made the code only once the sent toast appears, so the code is read after
        // that toast.
        idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) login.findViewById(R.id.et_code)).setText(server().lastSmsCode(phone));
        tap(login, R.id.tv_login);
        // Login is done once LoginFragment is no longer on top.
        idleUntil(() -> !(top() instanceof LoginFragment));
        // The default is an empty string, so a missing token fails this length check.
        assertTrue(prefs().getString("user_token", "").length() > 0);
    }

    /** Without WeChat an image share says so, and then that it failed. */
    protected static void awaitShareRefused() {
        // showedToast looks at every toast since the last reset, not only the latest one, so the
        // earlier message can still be checked after the failure toast.
        idleUntil(() -> ShadowToast.showedToast("分享失败"));
        assertTrue(ShadowToast.showedToast("您的设备没有安装微信，请安装后再重试！"));
    }

    /** Runs the main looper for ms of clock time (delays, bindings, layout). */
    protected static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The fragment on top, once it is of this class and shown. */
    protected <T extends Fragment> T shown(Class<T> type) {
        // Being on top is not enough: the fragment must also be visible. The 100 ms afterwards
        // lets layout and bindings settle.
        idleUntil(() -> type.isInstance(top()) && top().isVisible());
        wait(100);
        return type.cast(top());
    }

    protected static <V extends View> V view(Fragment f, int id) {
        return f.requireView().findViewById(id);
    }

    /** A call to the stand-in server with the member's token: POST json, or GET when json is null; the whole answer. */
    protected static JsonObject send(String path, String json) {
        // Before login the token header is an empty string.
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server().baseUrl() + path))
                .header("token", prefs().getString("user_token", "")).header("Content-Type", "application/json");
        // With no body the builder keeps its default method, GET.
        if (json != null) b.POST(HttpRequest.BodyPublishers.ofString(json));
        try {
            // Any send failure, or a body that is not a JSON object, becomes an AssertionError.
            return JsonParser.parseString(HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString())
                    .body()).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
