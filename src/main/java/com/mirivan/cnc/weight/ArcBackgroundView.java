/*
 * Paints a vertical gradient inside a shape whose top edge is a quadratic curve bowing down into
 * the view. The constructors all lead to initAttributes, which reads two colours and the curve
 * height from styled attributes. onMeasure records the size, and onDraw rebuilds the path from
 * that size and fills it through a ShapeDrawable.
 */
package com.mirivan.cnc.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.View;

import com.mirivan.cnc.R;

public class ArcBackgroundView extends View {

    public int startColor;
    public int endColor;
    public int curveHeight;
    public Path path;

    public ArcBackgroundView(Context context) {
        this(context, null);
    }

    public ArcBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ArcBackgroundView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs, context);
    }

    public final void initAttributes(AttributeSet attrs, Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcBackgroundView);
        // Indices 0, 1 and 2 are positions in the ArcBackgroundView styleable array. The colour
        // fields are still 0 at this point, so a missing colour attribute yields 0.
        startColor = typedArray.getColor(0, startColor);
        endColor = typedArray.getColor(1, endColor);
        curveHeight = typedArray.getDimensionPixelOffset(2, 0);
        path = new Path();
        typedArray.recycle();
        // endColor comes first, so it paints the top of the view and startColor paints the bottom.
        gradientColors = new int[]{endColor, startColor};
        shapeDrawable = new ShapeDrawable();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        path.moveTo(0, 0);
        // The control point sits at twice curveHeight because a quadratic curve reaches only half
        // its control offset at the midpoint. For width 400 and curveHeight 30, the control point
        // is (200, 60) and the edge dips to y 30 at x 200.
        path.quadTo(width / 2, curveHeight * 2, width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();

        // The shape and gradient are built on the first draw, from the size at that moment, and
        // reused on later draws.
        if (pathShape == null) {
            pathShape = new PathShape(path, width, height);
            gradient = new LinearGradient(0, 0, 0, height, gradientColors, null, Shader.TileMode.CLAMP);
        }

        shapeDrawable.setShape(pathShape);
        shapeDrawable.setBounds(0, 0, width, height);
        shapeDrawable.getPaint().setShader(gradient);
        shapeDrawable.draw(canvas);
    }

    public LinearGradient gradient;
    public PathShape pathShape;
    public ShapeDrawable shapeDrawable;
    public int[] gradientColors;
    public int height;
    public int width;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stores the raw spec sizes, which onDraw reads, so drawing relies on a measure pass
        // having run first.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }
}
