// Stand-in for Luban (top.zibin.luban, image compression; not served): the members the app calls.
// get() returns the source file when it is no larger than ignoreBy bytes, else a JPEG in the target
// dir whose quality is lowered until the file is no larger than setTargetSize bytes.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private final List<String> paths = new ArrayList<>();
    private long ignoreBytes, targetBytes = Long.MAX_VALUE;
    private String targetDir;
    private CompressionPredicate filter = path -> true;

    private Luban() {
    }

    public static Luban with(Context context) {
        return new Luban();
    }

    public Luban load(String path) {
        paths.add(path);
        return this;
    }

    /**
     * Unlike Luban, which counts this threshold in kilobytes, this stub counts it in bytes.
     */
    public Luban ignoreBy(long bytes) {
        ignoreBytes = bytes;
        return this;
    }

    public Luban setTargetSize(long bytes) {
        targetBytes = bytes;
        return this;
    }

    public Luban setTargetDir(String dir) {
        targetDir = dir;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        filter = predicate;
        return this;
    }

    public List<File> get() throws IOException {
        List<File> out = new ArrayList<>();
        for (String path : paths) {
            File src = new File(path);
            if (!filter.apply(path) || src.length() <= ignoreBytes) {
                out.add(src);
                continue;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) throw new IOException("not an image: " + path);
            // A null targetDir resolves against the working directory, whereas Luban falls back to
            // the app's cache directory.
            File dst = new File(targetDir, "luban_" + System.currentTimeMillis() + ".jpg");
            for (int quality = 90; ; quality -= 10) {
                try (FileOutputStream fos = new FileOutputStream(dst)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                }
                if (dst.length() <= targetBytes || quality <= 10) break;
            }
            out.add(dst);
        }
        return out;
    }
}
