package com.melbelix.baselib.utils.image;

import android.content.Context;

import app.image2.CornerTransformation;
import app.utils.DensityUtils;

/**
 * Rounds all four corners of the loaded image, 4dp.
 */
public class GlideRoundRectTransform extends CornerTransformation {
    public GlideRoundRectTransform(Context context) {
        // 4dp is converted with this context's density. At density 3 that is 12 + 0.5, which
        // becomes 12px.
        super(context, DensityUtils.dpToPx(context, 4f));
    }
}
