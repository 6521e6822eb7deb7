package app.bridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps to files and tells the media store about them, so they show in the album.
 */
public class BitmapFileUtils {

    /**
     * The scan runs in the background with no callback, so the file may not be in the album yet
     * when this returns.
     */
    public static void notifyFileChanged(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    /**
     * With overwrite false an existing file is kept and counts as saved.
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, File file, Bitmap.CompressFormat format, boolean overwrite) {
        if (!overwrite && file.exists()) return true;
        File dir = file.getParentFile();
        // A missing parent folder is created first. If that fails, nothing is written.
        if (dir != null && !dir.exists() && !dir.mkdirs()) return false;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest. An IOException from opening or closing the stream also
            // returns false.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Always overwrites an existing file.
     */
    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        return saveBitmapToFile(bitmap, file, format, true);
    }

    /**
     * Saves a JPEG named fileName in dirPath; returns its path, or "" when saving failed.
     */
    public static String saveBitmapToDir(Context context, Bitmap bitmap, String dirPath, String fileName) {
        File file = new File(dirPath, fileName);
        if (!saveBitmap(bitmap, file, Bitmap.CompressFormat.JPEG)) return "";
        notifyFileChanged(context, file);
        return file.getAbsolutePath();
    }
}
