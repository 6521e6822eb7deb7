package com.mirivan.cnc.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirivan.cnc.AppTestBase;
import com.mirivan.cnc.R;
import com.mirivan.cnc.fragment.mine.MineFragment;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

/** The mine area's screens as a member meets them: the mine tab, logged in by SMS code. */
public abstract class MineTestBase extends AppTestBase {
    static final String DEMO_PHONE = "13800138000"; // member 10001, owns course 1 by order CNC202401150001

    /** Starts the app, taps the mine tab, logs in; the mine tab's view. */
    protected View openMine(String phone) {
        startMain();
        tap(main.findViewById(R.id.main_btngroup), R.id.btn_mine);
        loginBySms(phone);
        assertTrue(shownTab() instanceof MineFragment);
        frame();
        return shownTab().requireView();
    }

    /** Taps a row and returns the page it opens, of this class. */
    protected <T extends Fragment> T open(View root, int id, Class<T> type) {
        tap(root, id);
        idleUntil(() -> type.isInstance(top()));
        frame();
        return type.cast(top());
    }

    /** GET with the member's token; the answer. */
    protected static JsonObject get(String path) throws Exception {
        HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server().baseUrl() + path))
                .header("token", prefs().getString("user_token", "")).build(), HttpResponse.BodyHandlers.ofString());
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    /** Lets the bindings and layout of the next frames run. */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static <V extends View> V view(Fragment f, int id) {
        return f.requireView().findViewById(id);
    }
}
