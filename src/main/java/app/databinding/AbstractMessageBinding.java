/*
 * Declares the top bar, icon and list views plus a MessageViewModel reference for a message screen
 * binding; a subclass fills them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivan.cnc.viewmodel.MessageViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;

public abstract class AbstractMessageBinding extends ViewDataBinding {

    public MessageViewModel mViewModel;
    public final ImageView iconView;
    public final RecyclerView recyclerView;
    public final CommonTopBarView topBar;

    /**
     * The parameter order puts topBar first, unlike the field order, so a subclass must pass
     * arguments in the order listed here.
     */
    public AbstractMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonTopBarView topBar,
        ImageView iconView,
        RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }
}
