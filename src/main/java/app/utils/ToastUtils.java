/*
 * Keeps one static Toast. The first call creates it with that call's context; later calls reset
 * its text and short duration and show it again.
 */
package app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * 设置为单例模式，重复调用时复用同一个toast
 */
public class ToastUtils {
    public static Toast toast;

    @SuppressLint("ShowToast")
    public static void showToast(Context context, String str) {
        if (toast == null) {
            toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
        } else {
            toast.setText(str);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
