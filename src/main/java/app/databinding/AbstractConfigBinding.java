/*
 * Holds the views and the view model reference for a screen with a top bar, an image and two text
 * views; a subclass finds the views, hands them to this constructor and later sets mViewModel
 * through its own setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.viewmodel.ConfigViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;

public abstract class AbstractConfigBinding extends ViewDataBinding {

    public ConfigViewModel mViewModel;
    public final CommonTopBarView topBar;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView descText;

    public AbstractConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonTopBarView topBar,
        ImageView imageView,
        TextView titleText,
        TextView descText
    ) {
        // The local field count tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.imageView = imageView;
        this.titleText = titleText;
        this.descText = descText;
    }
}
