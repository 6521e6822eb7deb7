/*
 * Writes bitmaps with a .jpg file name into the directory PictureDirUtils returns for the
 * cleaneating folder, and returns the string BitmapFileUtils gives back.
 */
package app.image;

import android.graphics.Bitmap;

import app.bridge.AppUtils;
import app.bridge.BitmapFileUtils;
import app.bridge.PictureDirUtils;

import java.io.File;

/**
 * 将图片保存到 cleaneating 目录。
 */
public class ImageSaver {

    public static File getSaveDir() {
        return PictureDirUtils.getPictureDirectory("cleaneating");
    }

    public static File getDefaultDir() {
        return getSaveDir();
    }

    public static String saveBitmap(Bitmap bitmap) {
        // The file name is the current epoch milliseconds, so two saves in the same millisecond
        // get the same name.
        return saveBitmapNamed(bitmap, System.currentTimeMillis() + ".jpg");
    }

    public static String saveBitmapNamed(Bitmap bitmap, String fileName) {
        return BitmapFileUtils.saveBitmapToDir(
                AppUtils.getApplication(),
                bitmap,
                getSaveDir().getAbsolutePath(),
                fileName
        );
    }
}
