/*
 * Returns the application context kept in a static field of CncApplication as an Application, and
 * resolves color resource ids against it through ContextCompat.
 */
package app.bridge;

import android.app.Application;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.mirivan.cnc.CncApplication;

public class AppUtils {
    public static Application getApplication() {
        return (Application) CncApplication.appContext2;
    }


    @ColorInt
    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getApplication(), id);
    }




}
