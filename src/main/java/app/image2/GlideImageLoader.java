/*
 * Glide-backed ImageLoader. load starts a Glide request for the url from the RequestManager that
 * getRequestBuilder returns and passes the builder to applyOptions. applyOptions adds priority and
 * signature from the Options, then merges its RequestOptions before loading into the view.
 */
package app.image2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.signature.ObjectKey;

public class GlideImageLoader implements ImageLoader {
    public GlideImageLoader() {
        init();
    }

    public final void init() {
    }

    public static RequestManager getRequestBuilder(Context context, ImageLoaders.Options options) {
        RequestManager glide = Glide.with(context);
        switch (options.fallbackRes) {
            case 0:
                glide.asBitmap();
                break;
            case 1:
                glide.asDrawable();
                break;
            case 2:
                glide.asGif();
                break;
            case -1:
            default:
        }
        return glide;
    }

    @Override
    public void load(Context context, String url, ImageLoaders.Options options, ImageView view) {
        applyOptions(options, view
                , getRequestBuilder(context, options).load(url)
        );
    }

    public final void applyOptions(ImageLoaders.Options options, ImageView view,
                                   RequestBuilder<Drawable> builder) {
        // priority
        if (options.priority != null)
            builder = builder.priority(options.priority);

        // A non-null placeholder object becomes the request signature, so the same url with a
        // different placeholder value gets a separate cache key.
        if (options.placeholder != null) {
            builder = builder.signature(new ObjectKey(options.placeholder));
        }

        // request options
        builder.apply(options.requestOptions)
                .into(view);
    }
}
