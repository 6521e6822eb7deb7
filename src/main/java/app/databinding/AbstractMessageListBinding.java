/*
 * Declares the icon, list and empty-text views for a message list binding; it has no bound
 * variable field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractMessageListBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    public AbstractMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView,
        RecyclerView recyclerView,
        TextView emptyText
    ) {
        // Each view is assigned once, and the base constructor receives the local field count that
        // sets how many observable slots it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

}
