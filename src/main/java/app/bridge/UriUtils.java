/*
 * Turns a Uri into a local File. A file-scheme Uri maps directly to its path. A content-scheme Uri
 * is streamed through the ContentResolver into a new file in the cache directory, named with a
 * random UUID.
 */
package app.bridge;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class UriUtils {

    /**
     * 获取文件
     *
     * @param uri     uri
     * @param context 上下文
     * @return 文件
     */
    public static File getFileFromUri(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        // A Uri without a scheme gives a null getScheme, and switching on a null String throws
        // NullPointerException.
        switch (uri.getScheme()) {
            case ContentResolver.SCHEME_FILE:
                return new File(uri.getPath());
            case ContentResolver.SCHEME_CONTENT:
                return copyUriToCacheFile(uri, context);
            // Other schemes, such as http, yield null.
            default:
                return null;
        }
    }

    public static File copyUriToCacheFile(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        // The random UUID keeps separate copies from overwriting each other. The .png suffix is
        // added whatever the content actually is.
        String             tempFileName        = UUID.randomUUID().toString();
        String             fileNameWithoutSuff = context.getCacheDir() + File.separator + tempFileName + ".png";
        File               file                = new File(fileNameWithoutSuff);
        ContentResolver    resolver            = context.getContentResolver();
        try {
            InputStream is = resolver.openInputStream(uri);
            //复制文件
            OutputStream os = new FileOutputStream(file);
            byte[]     b  = new byte[1024];
            int        len;
            // Copies 1 KB at a time until read returns -1 at the end of the stream.
            while ((len = is.read(b)) != -1) {
                os.write(b, 0, len);
            }
            is.close();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
            // The partly written file is deleted, but the File object is still returned, so it may
            // point to a file that does not exist.
            file.delete();
        }
        return file;
    }
}
