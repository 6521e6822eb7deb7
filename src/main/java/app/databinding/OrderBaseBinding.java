/*
 * Holds the top bar, status image and list view of an order screen, plus a bindable order view
 * model. OrderDetailBinding fills these through the constructor and sets their visibility from the
 * view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivan.cnc.viewmodel.OrderViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;

public abstract class OrderBaseBinding extends ViewDataBinding {
    @NonNull
    public final CommonTopBarView topBar;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final RecyclerView listView;

    @Bindable
    public OrderViewModel viewModel;

    /**
     * The three views are stored in final fields in argument order, after the superclass receives
     * the binding component, the root and the observable-field count.
     */
    public OrderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonTopBarView topBar,
        ImageView statusImage,
        RecyclerView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.statusImage = statusImage;
        this.listView = listView;
    }
}
