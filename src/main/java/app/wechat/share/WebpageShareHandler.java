/*
 * Shares a link to WeChat with a 200 x 200 thumbnail, taking the thumbnail source in this order:
 * the in-memory image, then an existing file at imagePath, then a bundled drawable resource. It
 * returns the send result from WeChatShareUtils, or false after a toast when WeChat is missing.
 */
package app.wechat.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.mirivan.cnc.R;

import java.io.File;

public class WebpageShareHandler extends ShareHandler {
    /**
     * 微信好友：SendMessageToWX.Req.WXSceneSession，
     * 微信朋友圈：SendMessageToWX.Req.WXSceneTimeline，
     * 微信收藏：SendMessageToWX.Req.WXSceneFavorite。
     */
    public int scene;

    public WebpageShareHandler(int scene) {
        this.scene = scene;
    }

    /**
     * Each branch logs its own number under the same tag, so logcat shows which thumbnail source
     * was used.
     */
    public boolean share(Context appContext, ShareData data) {
        if (!WeChatShareUtils.isWeChatInstalled(appContext)) {
            Toast.makeText(appContext, "您的设备没有安装微信，请安装后再重试！", Toast.LENGTH_SHORT)
                    .show();
        } else {
            boolean result;
            // A non-null image always wins, even when imagePath is also set.
            if (data.image != null) {
                result = WeChatShareUtils.shareWebpage(appContext,
                        scene,
                        data.image,
                        200,
                        200,
                        data.url,
                        data.title,
                        data.description);
                Log.e("WechatUrlSeedModule", "work: 1");
            } else if (!TextUtils.isEmpty(data.imagePath) && new File(data.imagePath).exists()) {
                result = WeChatShareUtils.shareWebpageFromPath(appContext,
                        scene,
                        data.imagePath,
                        200,
                        200,
                        data.url,
                        data.title,
                        data.description);
                Log.e("WechatUrlSeedModule", "work: 2");
            } else {
                // Used when there is neither a bitmap nor an existing path; the decoded drawable
                // is recycled inside shareWebpage if scaling made a copy.
                Bitmap share = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.untitled);
                result = WeChatShareUtils.shareWebpage(appContext,
                        scene,
                        share,
                        200,
                        200,
                        data.url,
                        data.title,
                        data.description);
                Log.e("WechatUrlSeedModule", "work:3");
            }
            // Only the WeChat-installed branch can return true.
            return result;
        }
        return false;
    }
}
