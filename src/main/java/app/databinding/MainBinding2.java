/*
 * Declares five view fields and two variables, handler and viewModel, for a phone binding layout.
 * A concrete subclass passes the views and its observable field count to the constructor, which
 * stores the views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.viewmodel.MainViewModel;

import app.buycourse.ui.BindPhoneFragment.BindPhoneHelper;

public abstract class MainBinding2 extends ViewDataBinding {
  public BindPhoneHelper handler;

  public MainViewModel viewModel;

  public final ImageView ivIcon;
  public final TextView tvName;
  public final TextView tvValue;
  public final TextView tvLabel;
  public final TextView tvHint;

  /**
   * The views are stored in parameter order, so callers must pass the icon first and then the four
   * text views.
   */
  public MainBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                         ImageView ivIcon,
                         TextView tvName,
                         TextView tvValue,

                         TextView tvLabel,
                         TextView tvHint

  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvValue = tvValue;
    this.tvLabel = tvLabel;
    this.tvHint = tvHint;
  }

}
