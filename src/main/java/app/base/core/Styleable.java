/*
 * Re-exports the BannerIndicator styleable from the app's R class, so the indicator's attribute
 * reads compile against these constants.
 */
package app.base.core;

import com.mirivan.cnc.R;

/**
 * The widget module's styleable attributes, under the names BannerIndicator reads.
 */
public final class Styleable {
    /**
     * This is the array that obtainStyledAttributes takes, and the index constants below point
     * into it.
     */
    public static final int[] BannerIndicator = R.styleable.BannerIndicator;
    public static final int BannerIndicator_itemMargin = R.styleable.BannerIndicator_itemMargin;
    public static final int BannerIndicator_activeWidth = R.styleable.BannerIndicator_activeWidth;
    public static final int BannerIndicator_dotSize = R.styleable.BannerIndicator_dotSize;
    public static final int BannerIndicator_shape = R.styleable.BannerIndicator_shape;
}
