/*
 * Allows a share only when shareData has an image and ImageSaver.saveBitmap returns a non-empty
 * string for that image.
 */
package app.wechat.share;

import android.content.Context;
import android.text.TextUtils;

import app.image.ImageSaver;

public class BitmapShareChecker extends ShareHandler {
    public boolean canShare(Context context, ShareData shareData) {
        return shareData.image != null && !TextUtils.isEmpty(ImageSaver.saveBitmap(shareData.image));
    }
}
