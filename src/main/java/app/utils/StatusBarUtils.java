/*
 * Static wrappers that pass straight to StatusBarHelper to set a light status bar, set full-screen
 * mode and get the status bar height.
 */
package app.utils;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import app.core.utils.statusbar.StatusBarHelper;

public class StatusBarUtils {
    public static void setLightStatusBar(Activity activity) {
        StatusBarHelper.setLightStatusBar(activity);
    }


    public static void setFullScreen(@NonNull Activity activity) {
        StatusBarHelper.setFullScreen(activity);
    }

    public static int getBarHeight(@NonNull Context context) {
        return StatusBarHelper.getStatusBarHeight(context);
    }
}
