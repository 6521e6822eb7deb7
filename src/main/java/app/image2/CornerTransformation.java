/*
 * Glide bitmap transformation that cuts the largest centered region of the source matching the
 * target aspect ratio and draws it with rounded corners into a pooled bitmap. Corners whose
 * setCorners flag is true are painted back square after the rounded draw. Before drawing, the
 * radius is scaled by crop height over output height.
 */
package app.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class CornerTransformation implements Transformation<Bitmap> {

    public float radius;
    public BitmapPool bitmapPool;

    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    public boolean topLeft;
    public boolean topRight;
    public boolean bottomLeft;
    public boolean bottomRight;

    public CornerTransformation(Context context, float radius) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();
        int cropX;
        int cropY;

        // For a wide target, take the full source width and a height from the target ratio. If
        // that height exceeds the source, take the full height and a width from the ratio instead.
        // Example: a 1000x300 source and a 200x100 target give 1000x500, which is too tall, so the
        // crop becomes 600x300.
        if (outWidth > outHeight) {
            cropX = bitmap.getWidth();
            cropY = (int) (bitmap.getWidth() * ((float) outHeight / (float) outWidth));
            if (cropY > bitmap.getHeight()) {
                cropY = bitmap.getHeight();
                cropX = (int) (bitmap.getHeight() * ((float) outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            cropY = bitmap.getHeight();
            cropX = (int) (bitmap.getHeight() * ((float) outWidth / (float) outHeight));
            if (cropX > bitmap.getWidth()) {
                cropX = bitmap.getWidth();
                cropY = (int) (bitmap.getWidth() * ((float) outHeight / (float) outWidth));
            }
        } else {
            // Square output uses the smaller source side for both sides.
            cropX = Math.min(bitmap.getWidth(), bitmap.getHeight());
            cropY = cropX;
        }

        // Scales the radius by crop height over output height; for example, radius 10 with crop
        // height 500 and output height 100 gives 50.
        radius = radius * (cropY / (float) outHeight);

        Bitmap result = bitmapPool.get(cropX, cropY, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(cropX, cropY, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader =
                new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Centers the crop: for a 1000x300 source and a 600x300 crop, left is 200 and top is 0.
        // The shader is shifted by -200, so the middle columns land at the canvas origin.
        int left = (bitmap.getWidth() - cropX) / 2;
        int top = (bitmap.getHeight() - cropY) / 2;
        if (left != 0 || top != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-left, -top);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // Each flagged corner gets a radius-sized square filled with the same shader, which covers
        // the rounded cut at that corner.
        if (topLeft)
            canvas.drawRect(0f, 0f, radius, radius, paint);
        if (topRight)
            canvas.drawRect(canvas.getWidth() - radius, 0f, canvas.getWidth(), radius, paint);
        if (bottomLeft)
            canvas.drawRect(0f, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        if (bottomRight)
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius,
                    canvas.getWidth(), canvas.getHeight(), paint);

        // Wraps the bitmap so Glide can hand it back to the same pool when the resource is
        // released.
        return BitmapResource.obtain(result, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
