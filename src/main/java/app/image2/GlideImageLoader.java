package app.image2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import d.c.a.k_2;
import d.c.a.l_2;

public class GlideImageLoader implements ImageLoader {
    public GlideImageLoader() {
        init();
    }

    public final void init() {
    }

    public static l_2 getRequestBuilder(Context context, ImageLoaders.Options options) {
        l_2 glide = d.c.a.b_2.t(context);
        // -1 and any unknown value leave the request builder unchanged.
        switch (options.fallbackRes) {
            case 0:
                glide.l();
                break;
            case 1:
                glide.m();
                break;
            case 2:
                glide.n();
                break;
            case -1:
            default:
        }
        return glide;
    }

    @Override
    public void load(Context context, String url, ImageLoaders.Options options, ImageView view) {
        applyOptions(options, view
                , getRequestBuilder(context, options).w(url)
        );
    }

    public final void applyOptions(ImageLoaders.Options options, ImageView view,
                                   k_2<Drawable> builder) {
        // priority
        if (options.priority != null)
            builder = builder.H0(options.priority);

        if (options.placeholder != null) {
            builder = builder.b0(new d.c.a.u.d_2(options.placeholder));
        }

        // request options
        builder.a(options.requestOptions)
                .x0(view);
    }
}
