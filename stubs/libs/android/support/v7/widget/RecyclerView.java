// Stand-in for the support library name that SmartRefreshLayout 2.x (refresh-layout-kernel, built before AndroidX and
// not jetified) was compiled against: it maps the name to its AndroidX class, as Jetifier would.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    /**
     * Unlike the library, this stub has no AttributeSet constructor, so XML inflation of this name
     * fails.
     */
    public RecyclerView(Context context) {
        super(context);
    }
}
