package com.mirivan.cnc.course;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirivan.cnc.AppTestBase;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import org.junit.Assume;
import org.robolectric.Robolectric;

/** The course screens in the fragment stack, with a member logged in as the login screen stores it. */
public abstract class CourseTestBase extends AppTestBase {
    static final String MEMBER = "13800138000"; // member 10001, owns course 1, chapter 1001 has test paper 501

    protected SupportActivity activity;

    protected void login(String phone) throws Exception {
        send("client/codes/send", "{\"phone\":\"" + phone + "\"}");
        JsonObject u = send("app/member/loginByPhone", "{\"phone\":\"" + phone + "\",\"code\":\""
                + server().lastSmsCode(phone) + "\",\"channelId\":\"1\",\"device\":\"1\"}").getAsJsonObject("data");
        prefs().edit().putString("user_info", u.toString()).putString("user_member_id", u.get("memberId").getAsString())
                .putString("user_token", u.get("token").getAsString()).commit();
    }

    /** POST (or GET when json is null) with the member's token; the whole answer. */
    protected static JsonObject send(String path, String json) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server().baseUrl() + path))
                .header("token", prefs().getString("user_token", "")).header("Content-Type", "application/json");
        if (json != null) b.POST(HttpRequest.BodyPublishers.ofString(json));
        return JsonParser.parseString(HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString())
                .body()).getAsJsonObject();
    }

    /** Runs the main looper for ms of clock time (delays, bindings, layout). */
    protected static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Skips a test of a data-bound screen until the app's data-binding mapper is in the build. */
    protected static void needsBindings() {
        try {
            Class.forName("androidx.databinding.DataBinderMapperImpl");
        } catch (ClassNotFoundException e) {
            Assume.assumeTrue("the data-binding mapper is not in the build yet", false);
        }
    }

    protected <T extends SupportFragment> T host(T fragment) {
        activity = Robolectric.setupActivity(SupportActivity.class);
        activity.loadRootFragment(android.R.id.content, fragment);
        wait(100);
        return fragment;
    }

    /** The fragment of this class, once it is shown. */
    protected <T extends SupportFragment> T shown(Class<T> type) {
        idleUntil(() -> {
            SupportFragment f = (SupportFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getName());
            return f != null && f.isVisible();
        });
        wait(100);
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    protected static <V extends View> V view(SupportFragment f, int id) {
        return f.requireView().findViewById(id);
    }
}
