package app.core;

/**
 * The drawables the image loaders fall back on.
 */
public final class Drawables {
    /**
     * R here resolves to app.core.R, since no R class is imported.
     */
    public static final int defaultImage = R.drawable.ic_default_image2;
}
