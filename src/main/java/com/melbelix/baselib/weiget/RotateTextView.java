/*
 * A TextView that draws its text rotated by mDegrees about its bottom-centre point. It is measured
 * as a square whose side is its measured width.
 */
package com.melbelix.baselib.weiget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
    public class RotateTextView extends TextView {

    public int mDegrees;

    public RotateTextView(Context context) {
        super(context, null);

    }

    public int getmDegrees() {
        return this.mDegrees;
    }

    /**
     * Invalidates so the new angle is drawn; the size is not measured again.
     */
    public void setmDegrees(int degrees) {
        this.mDegrees = degrees;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Save and restore keep the translation and rotation from affecting later drawing on the
        // same canvas.
        canvas.save();
        canvas.translate((float) getCompoundPaddingLeft(), (float) getExtendedPaddingTop());
        canvas.rotate((float) this.mDegrees, getWidth() / 2.0F, getHeight());
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

}
