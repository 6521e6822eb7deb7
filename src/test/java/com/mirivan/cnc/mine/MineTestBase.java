package com.mirivan.cnc.mine;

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

import org.robolectric.Robolectric;

/**
 * The mine area's screens, hosted in the fragment stack as the app hosts them, with a member
 * logged in by SMS code and stored as the login screen stores it.
 */
public abstract class MineTestBase extends AppTestBase {
    static final String DEMO_PHONE = "13800138000"; // member 10001, owns course 1 by order CNC202401150001

    protected SupportActivity activity;

    protected void login(String phone) throws Exception {
        post("client/codes/send", "{\"phone\":\"" + phone + "\"}");
        JsonObject u = post("app/member/loginByPhone", "{\"phone\":\"" + phone + "\",\"code\":\""
                + server().lastSmsCode(phone) + "\",\"channelId\":\"111111\",\"device\":\"1\"}").getAsJsonObject("data");
        prefs().edit().putString("user_info", u.toString()).putString("user_member_id", u.get("memberId").getAsString())
                .putString("user_token", u.get("token").getAsString()).putString("user_nickname", u.get("nickName").getAsString())
                .putInt("user_sex", u.get("sex").getAsInt()).putString("user_pic_id", u.get("portrait").getAsString())
                .putString("user_birth_time", u.get("birthTime").getAsString())
                .putString("user_student_no", u.get("studentNo").getAsString()).commit();
    }

    private static JsonObject post(String path, String json) throws Exception {
        HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server().baseUrl() + path))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json)).build(),
                HttpResponse.BodyHandlers.ofString());
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    /** GET with the member's token; the answer's data. */
    protected static JsonObject get(String path) throws Exception {
        HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server().baseUrl() + path))
                .header("token", prefs().getString("user_token", "")).build(), HttpResponse.BodyHandlers.ofString());
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    /** Lets the bindings and layout of the next frames run. */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected <T extends SupportFragment> T host(T fragment) {
        activity = Robolectric.setupActivity(SupportActivity.class);
        activity.loadRootFragment(android.R.id.content, fragment);
        frame();
        return fragment;
    }

    /** The fragment of this class, once it is shown. */
    protected <T extends SupportFragment> T shown(Class<T> type) {
        idleUntil(() -> {
            SupportFragment f = (SupportFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getName());
            return f != null && f.isVisible();
        });
        frame();
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    protected <V extends View> V view(SupportFragment f, int id) {
        return f.requireView().findViewById(id);
    }
}
