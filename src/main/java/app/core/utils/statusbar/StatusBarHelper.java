/*
 * Adjusts an activity's status bar through window flags and system UI visibility bits, and reads
 * the bar's height from the platform's dimension resource.
 */
package app.core.utils.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar look: dark icons on a light bar, content drawn under a transparent bar, and the bar's
 * height.
 */
public class StatusBarHelper {

    public static void setLightStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // OR-ing keeps the visibility flags already set, and light-bar mode gives dark icons.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setFullScreen(Activity activity) {
        Window window = activity.getWindow();
        // A translucent-status window ignores setStatusBarColor, so that flag is cleared before
        // the transparent color is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the resource is absent, which gives a height of 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
