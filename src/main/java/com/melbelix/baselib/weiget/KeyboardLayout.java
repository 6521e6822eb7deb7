/*
 * Detects the soft keyboard by watching global layout passes. Each pass compares the window's
 * visible frame with the display height, and a gap larger than a quarter of the display counts as
 * an open keyboard. The result is stored in keyboardVisible and keyboardHeight and passed to the
 * KeyboardListener if one is set.
 */
package com.melbelix.baselib.weiget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class KeyboardLayout extends FrameLayout {
    public boolean keyboardVisible =false;

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public int keyboardHeight=0;

    public KeyboardListener getKeyboardListener() {
        return keyboardListener;
    }

    public KeyboardListener keyboardListener;

    public KeyboardLayout(Context context) {
        this(context,null,0);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener());

    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        public int screenHeight = 0;
        public final int getScreenHeight(){
            // The display height is fetched once and cached; a result of zero is fetched again on
            // the next call.
            if (screenHeight > 0) return screenHeight;
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            return screenHeight = wm.getDefaultDisplay().getHeight();
        }

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            // The view's context must be an Activity, or this cast fails on the first layout pass.
            Activity activity = (Activity) getContext();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = getScreenHeight();

            // With a display of 2000 and a visible bottom of 1200 the gap is 800, above the 500
            // limit, so the keyboard counts as visible with height 800.
            int heightDifference = screenHeight - r.bottom;
            boolean visible = Math.abs(heightDifference) > screenHeight / 4;
            if(visible){
                // Updated only while visible, so after the keyboard closes this still holds the
                // last open height, while the listener gets the current difference.
                KeyboardLayout.this.keyboardHeight = heightDifference;
            }
            KeyboardLayout.this.keyboardVisible = visible;
            if(getKeyboardListener() != null){
                getKeyboardListener().onKeyboardChanged(visible, heightDifference);
            }
        }

    }
    public interface KeyboardListener {
        void onKeyboardChanged(boolean keyboardVisible, int keyboardHeight);
    }
}
