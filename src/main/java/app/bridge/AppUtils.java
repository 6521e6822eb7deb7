package app.bridge;

import android.app.Application;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import com.mirivan.cnc.CncApplication;

public class AppUtils {
    public static Application getApplication() {
        // Throws ClassCastException if appContext2 is not an Application, and returns null if it
        // is unset.
        return (Application) CncApplication.appContext2;
    }


    @ColorInt
    public static int getColor(@ColorRes int id) {
        return c.g.e.b_2.b(getApplication(), id);
    }




}
