/*
 * Holds direct references to the views of a config layout and the view model it shows, as a base
 * for a data binding subclass that fills them in. The constructor only stores each view it is
 * given. The subclass decides which inflated view goes into each field and drives all updates.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.viewmodel.ConfigViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;

public abstract class ActivityConfigBinding extends ViewDataBinding {

    /**
     * Set through the subclass's setViewModel, which also marks the binding dirty; assigning the
     * field directly schedules no rebind.
     */
    public ConfigViewModel mViewModel;

    public final CommonTopBarView topBar;

    public final ImageView avatar;

    public final ImageView avatar2;

    public final RelativeLayout content;

    public final TextView desc1;

    public final TextView desc12;

    public final TextView desc2;

    public final TextView desc3;

    public final TextView desc4;

    public final TextView desc5;

    public final TextView desc6;

    public final TextView title;

    public final TextView value;

    /**
     * _localFieldCount tells the base class how many observable fields may be registered; the
     * subclass passes 1.
     */
    public ActivityConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTopBarView topBar, ImageView avatar, ImageView avatar2, RelativeLayout content, TextView desc1, TextView desc12, TextView desc2, TextView desc3, TextView desc4, TextView desc5, TextView desc6, TextView title, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.avatar = avatar;
        this.avatar2 = avatar2;
        this.content = content;
        this.desc1 = desc1;
        this.desc12 = desc12;
        this.desc2 = desc2;
        this.desc3 = desc3;
        this.desc4 = desc4;
        this.desc5 = desc5;
        this.desc6 = desc6;
        this.title = title;
        this.value = value;
    }
}
