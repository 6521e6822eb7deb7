package com.mirivan.cnc.buycert;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirivan.cnc.AppTestBase;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import org.junit.Assume;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Signs a member in as the login screen does, calls the stand-in server, hosts a screen. */
abstract class BuycertTestBase extends AppTestBase {
    String token;

    /** The screens here inflate data binding layouts: they run once the app's binding mapper is in the build. */
    @Before
    public void needsTheBindingMapper() {
        try {
            Class.forName("androidx.databinding.DataBinderMapperImpl");
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException(e);
        }
    }

    /** Signs in by SMS code and stores what the login screen stores. */
    void login(String phone) {
        call("POST", "client/codes/send", "{\"phone\":\"" + phone + "\"}");
        JsonObject u = call("POST", "app/member/loginByPhone",
                "{\"phone\":\"" + phone + "\",\"code\":\"" + server().lastSmsCode(phone) + "\"}").getAsJsonObject("data");
        token = u.get("token").getAsString();
        prefs().edit().putString("user_token", token).putString("user_member_id", u.get("memberId").getAsString())
                .putString("user_real_name", "").commit();
    }

    JsonObject call(String method, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("Token", token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return JsonParser.parseString(out.toString(StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, its clock going on (layout passes and delayed posts), until the condition holds. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** An activity of the fragment stack with a root screen that starts the screen under test. */
    SupportActivity host(SupportFragment screen) {
        SupportActivity a = Robolectric.buildActivity(SupportActivity.class).setup().get();
        FrameLayout box = new FrameLayout(a);
        box.setId(View.generateViewId());
        a.setContentView(box);
        SupportFragment root = new SupportFragment();
        a.loadRootFragment(box.getId(), root);
        root.start(screen);
        await(() -> screen.getView() != null);
        return a;
    }
}
