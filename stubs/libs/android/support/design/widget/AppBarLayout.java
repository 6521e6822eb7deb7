// Stand-in for the support library name that SmartRefreshLayout 2.x (refresh-layout-kernel, built before AndroidX and
// not jetified) was compiled against: it maps the name to its AndroidX class, as Jetifier would.
package android.support.design.widget;

import android.content.Context;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    /**
     * Unlike the library, this stub has no AttributeSet constructor, so XML inflation of this name
     * fails.
     */
    public AppBarLayout(Context context) {
        super(context);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
