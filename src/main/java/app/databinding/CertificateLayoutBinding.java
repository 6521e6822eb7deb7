/*
 * Holds typed references to a certificate screen's top bar, icon, list and title, plus a view
 * model field that stays null until assigned; it has no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivan.cnc.viewmodel.CertificateViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;

public abstract class CertificateLayoutBinding extends ViewDataBinding {

    public final CommonTopBarView topBar;
    public final ImageView iconImage;
    public final RecyclerView recyclerView;

    public CertificateViewModel viewModel;
    public final TextView titleText;

    /**
     * Views are stored in parameter order; the int goes to the base class as the count of observed
     * fields.
     */
    public CertificateLayoutBinding(Object obj, View view, int i, CommonTopBarView commonTopBarView, ImageView imageView, RecyclerView recyclerView, TextView textView) {
        super(obj, view, i);
        this.topBar = commonTopBarView;
        this.iconImage = imageView;
        this.recyclerView = recyclerView;
        this.titleText = textView;
    }


}
