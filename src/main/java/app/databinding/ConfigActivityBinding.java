/*
 * Holds final references to a top bar, two ImageFilterView images and five TextViews, plus a
 * ConfigViewModel slot, on top of the androidx ViewDataBinding base. The class is abstract, so it
 * is only usable through a subclass that passes the views in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.viewmodel.ConfigViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;

public abstract class ConfigActivityBinding extends ViewDataBinding {

    public final CommonTopBarView topBar;
    public final ImageFilterView imageA;
    public final ImageFilterView imageB;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;
    public final TextView textD;
    public final TextView textE;

    /**
     * The first three arguments go straight to ViewDataBinding. The remaining eight are stored by
     * position, so callers must pass the views in exactly this order.
     */
    public ConfigActivityBinding(Object packageName, View iew, int packageName2, CommonTopBarView commonTopBarView, ImageFilterView checkImage, ImageFilterView agreementImage, TextView ConfigTitle, TextView clear, TextView options, TextView version, TextView update) {
        super(packageName, iew, packageName2);
        this.topBar = commonTopBarView;
        this.imageA = checkImage;
        this.imageB = agreementImage;
        this.textA = ConfigTitle;
        this.textB = clear;
        this.textC = options;
        this.textD = version;
        this.textE = update;
    }

    /**
     * This field is not final and starts null. Assigning it directly triggers no rebind.
     */
    public ConfigViewModel configViewModel;
}
