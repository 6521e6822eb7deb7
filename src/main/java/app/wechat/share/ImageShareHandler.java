/*
 * Sends an image to WeChat in the configured scene with a 150 x 150 thumbnail. It uses the
 * in-memory bitmap when there is one and otherwise the file at imagePath.
 */
package app.wechat.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

public class ImageShareHandler extends ShareHandler {
    /**
     * 微信好友：SendMessageToWX.Req.WXSceneSession，
     * 微信朋友圈：SendMessageToWX.Req.WXSceneTimeline，
     * 微信收藏：SendMessageToWX.Req.WXSceneFavorite。
     */
    public int scene;

    public ImageShareHandler(int scene) {
        this.scene = scene;
    }

    /**
     * Returns false after a short toast when WeChat is missing; otherwise it returns whatever the
     * chosen WeChatShareUtils call returns.
     */
    public boolean share(Context appContext, ShareData data) {
        if (!WeChatShareUtils.isWeChatInstalled(appContext)) {
            Toast.makeText(appContext, "您的设备没有安装微信，请安装后再重试！", Toast.LENGTH_SHORT)
                    .show();
        } else {
            Bitmap image = data.image;
            // A bitmap goes through shareBitmap, which saves and compresses it first; without one,
            // imagePath must name an existing file or shareFile returns false.
            if (image != null) {
                return WeChatShareUtils.shareBitmap(appContext,
                        image,
                        150,
                        150,
                        scene);
            } else {
                return WeChatShareUtils.shareFile(appContext,
                        data.imagePath,
                        150,
                        150,
                        scene);
            }
        }
        return false;
    }
}
