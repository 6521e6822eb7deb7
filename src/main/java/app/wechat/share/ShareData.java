/*
 * Carries an image, a file path and link text to the share handlers; the constructor leaves
 * imagePath null, so set that field directly.
 */
package app.wechat.share;

import android.graphics.Bitmap;

public class ShareData {
    public Bitmap image;
    public String imagePath;
    public String title;
    public String description;
    public String url;

    public ShareData(Bitmap image, String title, String description, String url) {
        this.image = image;
        this.title = title;
        this.description = description;
        this.url = url;
    }
}
