package app.utils

import android.content.Context
import android.content.res.Resources

/**
 * dp and sp to pixels, and the screen width.
 */
class DensityUtils {

    fun screenWidth(context: Context): Int = getScreenWidth(context)

    companion object {
        @JvmStatic
        fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

        /** With the system density, for views that size themselves before they have a context. */
        @JvmStatic
        fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int = dp2px(context, dp)

        @JvmStatic
        fun dip2px(context: Context, dp: Float): Int = dp2px(context, dp)

        @JvmStatic
        fun sp2px(context: Context, sp: Float): Int = (sp * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

        @JvmStatic
        fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

        /** The corner radius of the home banners. */
        @JvmStatic
        fun getCornerRadius(context: Context): Int = dp2px(context, 8f)
    }
}
