/*
 * Static entry points for loading a url into an ImageView. Each variant except loadPlain builds an
 * Options and routes it through loadWithOptions to one lazily created GlideImageLoader; loadPlain
 * calls Glide directly. Options wraps a Glide RequestOptions plus priority, placeholder and
 * fallbackRes. Its builders start from a default-image placeholder, and its instance methods
 * reassign requestOptions and return this, so calls chain.
 */
package app.image2;

import android.content.Context;
import android.widget.ImageView;

import com.melbelix.baselib.utils.image.GlideRoundRectTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import app.core.Drawables;
import app.utils.DensityUtils;

/**
 * ====================================================================
 *  利用策略模式适配图片加载框架，加载参数通过 Options 传入。
 */
public class ImageLoaders {
    // ---------------------------interface-----------------------------------
    // 加载图片
    public static void loadPlain(Context context, String url, ImageView imageView) {
        // Goes straight to Glide, so no Options, placeholder or transformation applies here.
        Glide.with(context).load(url).into(imageView);
    }

    /***
     * 加载图片（居中裁剪）
     */
    public static void loadCenterCrop(Context context, String url, ImageView imageView) {
        ImageLoaders.loadWithOptions(context, url, Options.buildBase().centerCrop(), imageView);

    }

    public static void loadRounded(Context context, String url, ImageView imageView) {
        // Adds a GlideRoundRectTransform on top of the base options' default-image fallback,
        // placeholder and error settings.
        ImageLoaders.loadWithOptions(context, url, ImageLoaders.Options.buildBase().roundCorners(context), imageView);
    }

    /***
     * 加载图片（为某些角添加倒角效果）
     */
    public static void loadWithCorners(Context context, String url, boolean topLeftCorner, boolean topR,
                                       boolean bottomL, boolean isBottomR, int DrawableId, int radius, ImageView imageView) {
        // The same DrawableId serves as the error, the placeholder and, through override, the
        // fallback drawable. The radius goes through DensityUtils.dpToPx before reaching
        // CornerTransformation.
        ImageLoaders.loadWithOptions(context, url
                , Options.buildBase()
                        .applyRoundedCorners(context, topLeftCorner, topR, bottomL, isBottomR, radius)
                        .error(DrawableId)
                        .placeholder(DrawableId)
                        .override(DrawableId)
                , imageView);
    }


    public static void loadWithPlaceholder(Context context, String url, int placeholderImageId, ImageView imageView) {
        ImageLoaders.loadWithOptions(context, url
                , ImageLoaders.Options.buildWithPlaceholder(placeholderImageId)
                , imageView);
    }

    /**
     * Options parameter
     */
    public static void loadWithOptions(Context context, String url, Options options, ImageView imageView) {
        getLoader().load(context, url, options, imageView);
    }

    // ---------------------------common-----------------------------------
    public static volatile ImageLoader instance;
    /**
     * Double-checked locking: the volatile field lets a thread that skips the lock see a fully
     * built loader, and the second null check inside the lock stops two threads from each creating
     * one.
     */
    public static ImageLoader getLoader() {
        if (instance == null) {
            synchronized (ImageLoaders.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    // 配置项 参数
    public static class Options {
        /**
         * Both static presets are built when Options is first initialized.
         */
        public static Options baseOptions = newBase();
        public static Options defaultOptions = newDefault();

        /**
         * Read by GlideImageLoader.getRequestBuilder, where 0, 1 and 2 select its switch cases; -1
         * and any other value match none of them.
         */
        public int fallbackRes = -1;

        // build
        public RequestOptions requestOptions;
        /**
         * When non-null, GlideImageLoader uses this value as the request signature.
         */
        public Object placeholder;
        public Priority priority;

        public Options() {
            this.requestOptions = new RequestOptions();
        }

        public Options(RequestOptions options) {
            this.requestOptions = options;
        }

        public static Options newDefault() {
            return buildDefault();
        }

        /* Options methods */
        public static Options newBase() {
            return buildBase();
        }


        /**
         * Besides the default image for fallback, placeholder and error, this preset skips the
         * memory cache and uses no disk cache, so loaded results are not cached.
         */
        public static Options buildDefault() {
            return new Options(new RequestOptions()
                    .fallback(Drawables.defaultImage)
                    .placeholder(Drawables.defaultImage)
                    .error(Drawables.defaultImage)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE));
        }

        public static Options buildBase() {
            return buildWithPlaceholder(Drawables.defaultImage);
        }

        public static Options buildWithPlaceholder(int placeholderImageId) {
            Options options = new Options();
            options.requestOptions = options.requestOptions
                    .fallback(placeholderImageId)
                    .placeholder(placeholderImageId)
                    .error(placeholderImageId);
            return options;
        }

        //添加倒角效果
        public Options roundCorners(Context context) {
            this.requestOptions = requestOptions.transform(new GlideRoundRectTransform(context));
            return this;
        }

        // 配置：为某些角添加倒角效果
        public  Options applyRoundedCorners(Context context, boolean topLeftCorner, boolean topR,
                                                 boolean bottomL, boolean isBottomR, int radius) {
            CornerTransformation transformation = new CornerTransformation(context
                    , DensityUtils.dpToPx(context, radius));
            transformation.setCorners(topLeftCorner, topR, bottomL, isBottomR);
            requestOptions = requestOptions.transform(transformation);
            return this;
        }

        //裁剪图片
        public Options centerCrop() {
            // Replaces requestOptions with a new object holding only a CenterCrop transform, so
            // fallback, placeholder and error set earlier on this Options do not carry over.
            requestOptions = RequestOptions.bitmapTransform(new CenterCrop());
            return this;
        }

        /* -------------------------- attrs ----------------------------- */
        /**
         * 图片加载成功前显示的图片
         */
        public Options placeholder(int placeholderImageId) {
            this.requestOptions = requestOptions.placeholder(placeholderImageId);
            return this;
        }

        /**
         * 图片加载失败时，自动显示的图片
         */
        public Options error(int errorImageId) {
            this.requestOptions = requestOptions.error(errorImageId);
            return this;
        }

        /**
         * Sets the fallback drawable, which Glide shows when the loaded url is null, to the given
         * resource id.
         */
        public Options override(int size) {
            this.requestOptions = requestOptions.fallback(size);
            return this;
        }


    }
}
