/*
 * Strategy interface for image backends: one load call into an ImageView.
 */
package app.image2;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片库加载图片的策略模式
 */
public interface ImageLoader {
    void load(Context context, String url, ImageLoaders.Options options, ImageView view);
}
