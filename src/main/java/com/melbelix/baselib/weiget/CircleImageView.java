/*
 * Shows its drawable clipped to a circle. onMeasure forces the view square and records the radius.
 * onDraw then paints a circle of that radius filled by a bitmap shader, scaled so the image's
 * shorter side spans the diameter. Drawables that aren't bitmaps are rasterised by toBitmap, and
 * with no drawable the normal ImageView drawing runs.
 */
package com.melbelix.baselib.weiget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形头像
 */
public class CircleImageView extends AppCompatImageView {
    public int radius;
    public Paint shaderPaint;
    public float scale;

    public CircleImageView(Context context) {
        super(context);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        shaderPaint = new Paint();
        Drawable drawable;
        if ((drawable = getDrawable() )!= null) {
            // Non-bitmap drawables are rendered into a bitmap first.
            Bitmap bitmap = toBitmap(drawable);
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // With radius 40 and a 200x300 bitmap the scale is 0.4, so the shader covers 80x120
            // from the top-left corner. The circle shows the top-left 80x80 part of that, and
            // CLAMP repeats the edge pixels if the image falls short.
            scale = (radius * 2.0f) / Math.min(bitmap.getHeight(), bitmap.getWidth());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            bitmapShader.setLocalMatrix(matrix);
            shaderPaint.setShader(bitmapShader);
            canvas.drawCircle(radius, radius, radius, shaderPaint);
        }else{
            super.onDraw(canvas);
        }
    }

    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable that reports no intrinsic size (zero or less) is rasterised at the diameter
        // instead, never below 1 pixel, since a bitmap needs positive sizes.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(radius * 2, 1);
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(radius * 2, 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Rect oldBounds = drawable.copyBounds();
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        // Putting the old bounds back leaves the drawable as it was after rasterising.
        drawable.setBounds(oldBounds);
        return bitmap;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Squares the view to its smaller measured side, so 120x80 becomes 80x80 with radius 40.
        int width = Math.min(getMeasuredWidth(), getMeasuredHeight());
        radius = width / 2;
        setMeasuredDimension(width, width);
    }
}
