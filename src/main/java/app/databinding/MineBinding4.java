/*
 * Abstract data-binding base for a layout with a top bar, an icon, a list and two texts. It keeps
 * one final reference per view, assigned once by the constructor, plus a public MineViewModel
 * variable that MineBindingImpl's setter fills and reads on rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivan.cnc.viewmodel.MineViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;

public abstract class MineBinding4 extends ViewDataBinding  {

    // variables
    public MineViewModel mViewModel;

    public final CommonTopBarView topBar;
    public final ImageView iconImage;
    public final RecyclerView recyclerView;
    public final TextView nameText;
    public final TextView statusText;

    public MineBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , CommonTopBarView topBar
        , ImageView iconImage
        , RecyclerView recyclerView
        , TextView nameText
        , TextView statusText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.nameText = nameText;
        this.statusText = statusText;
    }
}
