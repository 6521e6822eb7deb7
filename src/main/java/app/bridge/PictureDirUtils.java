package app.bridge;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class PictureDirUtils {

    /**
     * get picture directory
     *
     * @param sPictureDirName primary name of picture dir
     * @return {@link File} of pictures
     */
    public static File getPictureDirectory(String sPictureDirName) {

        File fileDir = null;
        // Order of preference: shared Pictures subfolder, then app-specific external Pictures
        // subfolder, then internal files/Pictures.
        if (isExternalStorageMounted()) {
            fileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), sPictureDirName);
            if (!fileDir.exists()) {
                if (!fileDir.mkdirs()) {
                    // default to sand-boxed path
                    fileDir = new File(AppUtils.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), sPictureDirName);
                }
            }
        }

        if (fileDir == null) {
            // The internal fallback uses the fixed name Pictures and ignores sPictureDirName.
            fileDir = new File(AppUtils.getApplication().getFilesDir(), Environment.DIRECTORY_PICTURES);
        }

        if (!fileDir.exists()) {
            // A mkdirs failure is only logged, so the returned directory may not exist.
            if (!fileDir.mkdirs()) {
                Log.e("FileUtils", "getPictureDirectory fail ,the reason is make directory fail !");
            }
        }

        return fileDir;
    }

    /**
     * Checks if external storage is mounted
     *
     * @return {@link Boolean#TRUE} if external storage is mounted
     */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
