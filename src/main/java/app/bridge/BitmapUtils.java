/*
 * Encodes a Bitmap as JPEG at quality 100 into an in-memory byte array, and can recycle the source
 * bitmap afterwards.
 */
package app.bridge;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /**
     * 将Bitmap压缩成JPEG编码,品质为100
     *
     * @param bmp        需要压缩的图片
     * @param needRecycle 图片是否需要回收
     */
    public static byte[] compressToJpeg(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        // Recycling runs only after compress has written every byte. When needRecycle is true, the
        // caller must not use the bitmap after this call.
        if (needRecycle) {
            bmp.recycle();
        }

        // The bytes are copied out before close. Closing a ByteArrayOutputStream has no effect, so
        // the catch is not expected to run.
        byte[] result = outputStream.toByteArray();
        try {
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


}
