/*
 * Draws one indicator dot as a white rounded bar that widens with rectWidth. Location 0 widens
 * from the centre both ways, 1 leftward from the right edge, and 2 rightward from the left edge.
 * setRectWidth redraws, so an animator can drive the shape frame by frame.
 */
package com.melbelix.baselib.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class BannerItemView extends View {
    public static final String TAG = BannerItemView.class.getSimpleName();
    public int location = 0;
    public float rectWidth;
    public Paint paint;
    public RectF bounds;

    public BannerItemView(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        bounds = new RectF();
    }

    public int getLocation() {
        return location;
    }

    public float getRectWidth() {
        return rectWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With rectWidth 0 each case draws a circle as wide as the view is tall; any other
        // location keeps the bounds left from the previous draw, all zero at first.
        switch(location) {
            case 0:
                // Uses integer division: with width 36 and height 12 the base circle spans 12 to
                // 24 before rectWidth is added on each side.
                bounds.left = getWidth() / 2 - getHeight() / 2 - rectWidth;
                bounds.right = getWidth() / 2 + getHeight() / 2 + rectWidth;
                bounds.top = 0;
                bounds.bottom = getHeight();
                break;
            case 1:
                bounds.left = getWidth() - getHeight() - rectWidth;
                bounds.right = getWidth();
                bounds.top = 0;
                bounds.bottom = getHeight();
                break;
            case 2:
                bounds.left = 0;
                bounds.right = getHeight() + rectWidth;
                bounds.top = 0;
                bounds.bottom = getHeight();
                break;
        }
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(bounds, getHeight() / 2, getHeight() / 2, paint);
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setRectWidth(float rectWidth) {
        this.rectWidth = rectWidth;
        invalidate();
    }

    public BannerItemView(Context context, int location) {
        this(context);
        this.location = location;
    }
}
