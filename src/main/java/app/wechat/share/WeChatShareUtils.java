/*
 * Builds WeChat share requests for images and web links with the open SDK, creating a new IWXAPI
 * for each send. shareBitmap and shareFile first write or compress the image on disk, then pass a
 * path or a bitmap to shareImage. shareImage makes a small JPEG thumbnail and sends the request.
 * shareWebpage and shareWebpageFromPath build a link message with a thumbnail directly. Both image
 * paths use the two static size limits, and every request gets its transaction id from
 * withTimestamp.
 */
package app.wechat.share;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.bridge.BitmapFileUtils;
import app.bridge.BitmapUtils;
import app.bridge.ImageCacheUtils;
import app.image.ImageSaver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

public class WeChatShareUtils {
    /**
     * 8Mb
     */
    public static int compressThreshold = 8 * 1024 * 1024;
    /**
     * 9Mb
     */
    public static int compressTarget = 9 * 1024 * 1024;

    /**
     * Encodes the bitmap as PNG into memory; PNG is lossless, so the quality value 90 has no
     * effect, and when isRecycle is true the caller must not touch the bitmap afterwards.
     */
    public static byte[] toPngBytes(Bitmap bitmap, boolean isRecycle) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, bos);
        // Recycling comes after compress, so the pixels are already in the stream and the returned
        // bytes are not affected.
        if (isRecycle) {
            bitmap.recycle();
        }
        byte[] bytes = bos.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect on data already copied out, so the
            // bytes taken just before stay valid.
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * @param id 如果id = null就会使用时间戳
     */
    public static String withTimestamp(String id) {
        // A null id gives only the millisecond clock, e.g. "12345"; otherwise the id is the
        // prefix, so withTimestamp("img") at millisecond 12345 gives "img12345", and two calls in
        // the same millisecond give the same string.
        if (id == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return id + System.currentTimeMillis();
        }
    }

    /**
     * 检查微信是否安装
     */
    public static boolean isWeChatInstalled(Context appContext) {
        //获取所有已安装程序的包信息
        List<PackageInfo> packages = appContext.getPackageManager().getInstalledPackages(0);
        // Scans the installed packages for WeChat's package name and returns true at the first
        // match; a null list or no match gives false.
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String name = packages.get(i).packageName;
                if (name.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * @param appContext 上下文
     * @param width      缩略图的宽度
     * @param height     缩略图的高度
     * @param scene      微信好友：SendMessageToWX.Req.WXSceneSession，
     *                   微信朋友圈：SendMessageToWX.Req.WXSceneTimeline，
     *                   微信收藏：SendMessageToWX.Req.WXSceneFavorite。
     * @param bitmap     为要分享的图片
     * @param bitmapPath 文件路径
     */
    public static boolean shareImage(Context appContext,
                                     int width,
                                     int height,
                                     int scene,
                                     Bitmap bitmap,
                                     String bitmapPath
    ) {

        // Only one image source is used: a non-empty path takes priority over the bitmap, and with
        // neither the method returns false before any request is built.
        WXImageObject imageObject = null;
        Bitmap thumb = null;
        if (!TextUtils.isEmpty(bitmapPath)) {
            imageObject = new WXImageObject();
            imageObject.setImagePath(bitmapPath);
            //获取一个bitmap
            thumb = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(bitmapPath),
                    width, height, true);
        } else if (bitmap != null) {
            // On this branch the caller's bitmap is recycled whenever a scaled copy was made, so
            // callers must not reuse it after the call.
            imageObject = new WXImageObject(bitmap);
            thumb = Bitmap.createScaledBitmap(bitmap, width, height, true);
            // createScaledBitmap returns the source itself when the size already matches
            if (thumb != bitmap) {
                bitmap.recycle();
            }
        } else {
            return false;
        }
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // The scaled thumbnail is written to a timestamped JPEG in the default image dir so that
        // ImageCacheUtils can shrink it on disk.
        File checkImageSize = new File(ImageSaver.getDefaultDir(),
                System.currentTimeMillis() + ".jpg");
        boolean suc = BitmapFileUtils.saveBitmapToFile(thumb,
                checkImageSize,
                Bitmap.CompressFormat.JPEG,
                true);
        // thumb is replaced by the decoded smaller file only when both the save and the 32 * 1024
        // compression step succeed; otherwise the scaled bitmap is sent as it is.
        if (suc) {
            //压缩到32kb以内
            File targetImageFile = ImageCacheUtils.getImageFile(checkImageSize.getAbsolutePath(),
                    32 * 1024,
                    32 * 1024);
            if (targetImageFile != null) {
                Log.v("share",
                        "缩略图压缩尺寸到:" + (targetImageFile.length() / 1024f));
                thumb = BitmapFactory.decodeFile(targetImageFile.getAbsolutePath());
            }
        }
        // thumbData holds the JPEG bytes of whichever thumb remains after the steps above.
        msg.thumbData = BitmapUtils.compressToJpeg(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Image requests get ids such as "img12345" at millisecond 12345.
        req.transaction = withTimestamp("img");
        req.message = msg;
        req.scene = scene;
        // A new API handle is created on every send instead of being kept in a field.
        IWXAPI api = WXAPIFactory.createWXAPI(appContext,
                "WX_APP_ID_PLACEHOLDER");
        // The boolean from sendReq is passed back unchanged to the calling handler.
        return api.sendReq(req);

    }


    /**
     * 先转成file,然后再压缩
     */
    public static boolean shareBitmap(Context appContext, Bitmap bitmap,
                                      int width,
                                      int height,
                                      int scene) {
        // The bitmap is saved first as share_<millis>.jpg, e.g. share_12345.jpg, in the default
        // image dir.
        File file = new File(ImageSaver.getDefaultDir(), "share_" + System.currentTimeMillis() + ".jpg");
        boolean suc = BitmapFileUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.JPEG);
        // After a successful save the file is announced through notifyFileChanged and then run
        // through getImageFile with the shared size limits.
        if (suc) {
            BitmapFileUtils.notifyFileChanged(appContext, file);
            File compressedFile = ImageCacheUtils.getImageFile(file.getAbsolutePath(),
                    compressThreshold,
                    compressTarget);
            // With a compressed file the share goes by path, so shareImage never recycles the
            // caller's bitmap on this branch.
            if (compressedFile != null) {
                BitmapFileUtils.notifyFileChanged(appContext, compressedFile);
                Log.v("share",
                        "压缩图片成功:" + (compressedFile.length() / 1024f / 1024) + "Mb " + compressedFile.getAbsolutePath());
                return shareImage(appContext,
                        width,
                        height,
                        scene,
                        null,
                        compressedFile.getAbsolutePath());
            } else {
                // Without a compressed file the in-memory bitmap is shared instead, and shareImage
                // may recycle it.
                BitmapFileUtils.notifyFileChanged(appContext, file);
                return shareImage(appContext,
                        width,
                        height,
                        scene,
                        bitmap,
                        null);
            }
        }
        // If the save fails, the bitmap is shared directly, just as in the branch above.
        return shareImage(appContext,
                width,
                height,
                scene,
                bitmap,
                null);
    }

    public static boolean shareFile(Context appContext, String path,
                                    int width,
                                    int height,
                                    int scene) {
        // The path must point to an existing file; otherwise a long toast shows the path and false
        // is returned before any request is made.
        File file = new File(path);
        if (!file.exists()) {
            Toast.makeText(appContext,
                    "文件不存在 path = " + path,
                    Toast.LENGTH_LONG)
                    .show();
            return false;
        }
        // getImageFile may return null, and then the original path is shared unchanged.
        File compressedFile = ImageCacheUtils.getImageFile(path,
                compressThreshold,
                compressTarget);
        if (compressedFile != null) {
            Log.v("share",
                    "压缩图片成功:" + (compressedFile.length() / 1024f / 1024) + "Mb " + compressedFile.getAbsolutePath());
        }
        // Only the original file is announced here, even when the compressed copy is the one that
        // gets shared.
        BitmapFileUtils.notifyFileChanged(appContext, file);
        return shareImage(appContext,
                width,
                height,
                scene,
                null,
                compressedFile == null ? path : compressedFile.getAbsolutePath());
    }

    /**
     * 分享网页(链接)
     *
     * @param appContext 上下文
     * @param width      缩略图的宽度
     * @param height     缩略图的高度
     * @param scene      微信好友：SendMessageToWX.Req.WXSceneSession，
     *                   微信朋友圈：SendMessageToWX.Req.WXSceneTimeline，
     *                   微信收藏：SendMessageToWX.Req.WXSceneFavorite。
     * @param bitmap     为要分享的图片
     * @param title,description 分享的信息主题和描述内容
     *                           webpageUrl 要分享的网站地址
     */
    public static boolean shareWebpage(
            Context appContext,
            int scene,
            Bitmap bitmap,
            int width,
            int height,
            String webpageUrl,
            String title,
            String description
    ) {
        // Scales the thumbnail to width x height from the given bitmap, which must be non-null;
        // when a copy is made the source is recycled, so callers cannot reuse it.
        IWXAPI api = WXAPIFactory.createWXAPI(appContext,
                "WX_APP_ID_PLACEHOLDER");

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = webpageUrl;

        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = description;
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // createScaledBitmap returns the source itself when the size already matches
        if (thumb != bitmap) {
            bitmap.recycle();
        }
        msg.thumbData = BitmapUtils.compressToJpeg(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Both webpage methods use the "webpage" prefix, giving ids such as "webpage12345".
        req.transaction = withTimestamp("webpage");
        req.message = msg;
        req.scene = scene;
        return api.sendReq(req);

    }


    /**
     * 分享网页(链接)
     *
     * @param appContext 上下文
     * @param width      缩略图的宽度
     * @param height     缩略图的高度
     * @param scene      微信好友：SendMessageToWX.Req.WXSceneSession，
     *                   微信朋友圈：SendMessageToWX.Req.WXSceneTimeline，
     *                   微信收藏：SendMessageToWX.Req.WXSceneFavorite。
     * @param imagePath  为要分享的图片
     * @param title,description 分享的信息主题和描述内容
     *                           webpageUrl 要分享的网站地址
     */
    public static boolean shareWebpageFromPath(
            Context appContext,
            int scene,
            String imagePath,
            int width,
            int height,
            String webpageUrl,
            String title,
            String description
    ) {
        // Works like shareWebpage, but decodes the thumbnail source from imagePath;
        // BitmapFactory.decodeFile returns null for a missing or unreadable file, so
        // WebpageShareHandler checks that the file exists first.
        IWXAPI api = WXAPIFactory.createWXAPI(appContext,
                "WX_APP_ID_PLACEHOLDER");

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = webpageUrl;

        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = description;
        Bitmap source = BitmapFactory.decodeFile(imagePath);
        Bitmap thumb = Bitmap.createScaledBitmap(source,
                width,
                height,
                true);
        // createScaledBitmap returns the source itself when the size already matches
        if (thumb != source) {
            // The decoded source belongs to this method, so recycling it when a scaled copy exists
            // frees only this method's own bitmap.
            source.recycle();
        }

        msg.thumbData = BitmapUtils.compressToJpeg(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = withTimestamp("webpage");
        req.message = msg;
        req.scene = scene;
        return api.sendReq(req);

    }
}
