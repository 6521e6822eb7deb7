/*
 * Compresses one image file with the Luban library and returns the resulting file, or null if
 * Luban throws an IOException. The output goes either to the ImageSaver save directory or to a
 * directory the caller passes in.
 */
package app.bridge;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.image.ImageSaver;
import top.zibin.luban.Luban;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class ImageCacheUtils {

    @Nullable
    public static File getImageFile(String oldPath, long maxFileSize, long isKb) {
        return compressImageFile(oldPath, getCacheDirPath(), maxFileSize, isKb);
    }

    @Nullable
    public static File compressImageFile(String oldPath, String savePath, long maxFileSize, long isKb) {
        try {
            List<File> files = Luban.with(AppUtils.getApplication()).load(oldPath)
                    .ignoreBy(maxFileSize)
                    .setTargetSize(isKb)
                    .setTargetDir(savePath)
                    .filter(path -> !TextUtils.isEmpty(path))
                    .get();
            // Only one path is loaded, so the first entry is the result for that path. An empty
            // list would throw IndexOutOfBoundsException, which the IOException catch does not
            // handle.
            return files.get(0);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String getCacheDirPath() {
        return ImageSaver.getSaveDir().getAbsolutePath();
    }


}
