/*
 * Holds references to the form views of an order layout and an OrderViewModel slot. These include
 * the name, phone and tvReserved4 inputs, the submit button, the top bar, two images and a set of
 * label text views. The constructor only stores what it receives. A subclass supplies the inflated
 * views in parameter order and handles any binding of mOrderViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.viewmodel.OrderViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;

public abstract class ActivityOrderBinding extends ViewDataBinding {

    /**
     * Named mOrderViewModel rather than mViewModel, so any code that binds it must use this name.
     */
    public OrderViewModel mOrderViewModel;

    public final Button buttonSubmit;

    public final CommonTopBarView topBar;

    public final EditText tvName;

    public final EditText tvPhone;

    public final EditText tvReserved4;

    public final ImageView tvReserved5;

    public final ImageView tvReserved51;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View view;

    public final TextView tvRight1;

    public final TextView tvRight2;

    public final TextView tvRight3;

    public final TextView tvRight4;

    public final TextView tvRight5;

    public final TextView tvRight51;

    public final TextView tvReserved;

    public final TextView tvReserved3;

    public final TextView tvReserved31;

    public final TextView tvReserved311;

    public final TextView tvReserved312;

    public final TextView tvReserved313;

    public final TextView tvReserved314;

    /**
     * The parameters are positional and many share the TextView type. A misordered argument still
     * compiles and puts a view in the wrong field; for example, a swap of tvRight1 and tvRight2
     * would not be caught.
     */
    public ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonSubmit, CommonTopBarView topBar, EditText tvName, EditText tvPhone, EditText tvReserved4, ImageView tvReserved5, ImageView tvReserved51, View view, TextView tvRight1, TextView tvRight2, TextView tvRight3, TextView tvRight4, TextView tvRight5, TextView tvRight51, TextView tvReserved, TextView tvReserved3, TextView tvReserved31, TextView tvReserved311, TextView tvReserved312, TextView tvReserved313, TextView tvReserved314) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSubmit = buttonSubmit;
        this.topBar = topBar;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvReserved4 = tvReserved4;
        this.tvReserved5 = tvReserved5;
        this.tvReserved51 = tvReserved51;
        this.view = view;
        this.tvRight1 = tvRight1;
        this.tvRight2 = tvRight2;
        this.tvRight3 = tvRight3;
        this.tvRight4 = tvRight4;
        this.tvRight5 = tvRight5;
        this.tvRight51 = tvRight51;
        this.tvReserved = tvReserved;
        this.tvReserved3 = tvReserved3;
        this.tvReserved31 = tvReserved31;
        this.tvReserved311 = tvReserved311;
        this.tvReserved312 = tvReserved312;
        this.tvReserved313 = tvReserved313;
        this.tvReserved314 = tvReserved314;
    }
}
