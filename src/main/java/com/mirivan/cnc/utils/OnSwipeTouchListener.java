/*
 * Detects flings on a view and reports them as right, left, up or down swipes through four
 * overridable methods that do nothing by default. Every touch event goes to a GestureDetector,
 * whose SwipeGestureListener classifies each fling by its dominant axis.
 */
package com.mirivan.cnc.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;


    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new SwipeGestureListener());
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The detector's result becomes onTouch's result, so events it handles are consumed.
        return gestureDetector.onTouchEvent(motionEvent);
    }

    /**
     * Subclasses override only the hooks they need.
     */
    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeUp () {
    }

    public void onSwipeDown () {
    }


    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true for the down event makes onTouch return true, so the view keeps
            // receiving the gesture and onFling can fire.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The larger distance picks the axis, and ties go vertical. Distance and speed
                // must both exceed 100. For example, diffX -150, diffY 40 and velocityX -800
                // report onSwipeLeft.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                } else if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                    if (diffY > 0) {
                        onSwipeDown();
                    } else {
                        onSwipeUp();
                    }
                    result = true;
                }

            } catch (Exception exception) {
                // Any exception is printed and the fling is reported as not handled.
                exception.printStackTrace();
            }
            return result;
        }
    }

}
