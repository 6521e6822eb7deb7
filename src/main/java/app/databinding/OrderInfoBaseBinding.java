/*
 * Holds typed references to the views of an order information layout, together with a bindable
 * order view model. The views are a top bar, back and share images, an info container, text views
 * for order, payment, course, person and time details, and a divider. A subclass supplies the
 * views by position. The constructor first passes the binding component, root and observable-field
 * count to ViewDataBinding, then stores each view in a final field. No binding logic is declared
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.viewmodel.OrderViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;

public abstract class OrderInfoBaseBinding extends ViewDataBinding {
    @NonNull
    public final CommonTopBarView topBar;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView orderNoText;

    @NonNull
    public final TextView orderStatusText;

    @NonNull
    public final TextView orderTimeText;

    @NonNull
    public final TextView orderPriceText;

    @NonNull
    public final TextView payTypeText;

    @NonNull
    public final TextView payTimeText;

    @NonNull
    public final TextView courseNameText;

    @NonNull
    public final TextView teacherNameText;

    @NonNull
    public final TextView studentNameText;

    @NonNull
    public final TextView studentPhoneText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView refundText;

    @NonNull
    public final TextView invoiceText;

    @NonNull
    public final TextView createTimeText;

    @NonNull
    public final TextView cancelTimeText;

    @NonNull
    public final TextView finishTimeText;

    @NonNull
    public final TextView evaluateText;

    @NonNull
    public final View dividerView;

    @Bindable
    public OrderViewModel viewModel;

    /**
     * Most parameters share the type TextView, so type checking cannot catch two of them passed in
     * the wrong order. The order here must match the casts in the subclass.
     */
    public OrderInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonTopBarView topBar,
        ImageView backImage,
        ImageView shareImage,
        LinearLayout infoLayout,
        TextView orderNoText,
        TextView orderStatusText,
        TextView orderTimeText,
        TextView orderPriceText,
        TextView payTypeText,
        TextView payTimeText,
        TextView courseNameText,
        TextView teacherNameText,
        TextView studentNameText,
        TextView studentPhoneText,
        TextView addressText,
        TextView remarkText,
        TextView countText,
        TextView totalText,
        TextView discountText,
        TextView refundText,
        TextView invoiceText,
        TextView createTimeText,
        TextView cancelTimeText,
        TextView finishTimeText,
        TextView evaluateText,
        View dividerView
    ) {
        // The superclass receives the component, root and observable-field count before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.infoLayout = infoLayout;
        this.orderNoText = orderNoText;
        this.orderStatusText = orderStatusText;
        this.orderTimeText = orderTimeText;
        this.orderPriceText = orderPriceText;
        this.payTypeText = payTypeText;
        this.payTimeText = payTimeText;
        this.courseNameText = courseNameText;
        this.teacherNameText = teacherNameText;
        this.studentNameText = studentNameText;
        this.studentPhoneText = studentPhoneText;
        this.addressText = addressText;
        this.remarkText = remarkText;
        this.countText = countText;
        this.totalText = totalText;
        this.discountText = discountText;
        this.refundText = refundText;
        this.invoiceText = invoiceText;
        this.createTimeText = createTimeText;
        this.cancelTimeText = cancelTimeText;
        this.finishTimeText = finishTimeText;
        this.evaluateText = evaluateText;
        this.dividerView = dividerView;
    }
}
