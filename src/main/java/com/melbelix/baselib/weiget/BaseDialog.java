/*
 * Sets up a dialog with no title bar and a transparent window background, centred and sized to
 * wrap its content. The constructor does this at once, so subclasses start from that window state,
 * with the window's attributes kept in windowParams.
 */
package com.melbelix.baselib.weiget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class BaseDialog extends Dialog {
    public Context context;//上下文
    public WindowManager.LayoutParams windowParams;//窗口参数


    public BaseDialog(Context context) {
        super(context);
        setupWindow(context);
    }

    /**
     * 配置Window
     */
    public final void setupWindow(Context context) {
        // 去掉Dialog顶部的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the dialog's content view draws anything
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.context = context;
        Window win = getWindow();
        windowParams = win.getAttributes();
        windowParams.alpha = 1.0f;
        win.setAttributes(windowParams);
        if (windowParams != null) {
            windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            windowParams.gravity = Gravity.CENTER;
        }

    }

}
