/*
 * Holds eleven views of a layout with a top bar and a submit button, and binds no variables of its
 * own. The constructor stores each view it is given and forwards the observed field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TopBarButtonBinding extends ViewDataBinding {
  // views
  public final com.melbelix.baselib.weiget.CommonTopBarView topBar;

  public final android.widget.Button submitButton;
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  public final android.widget.ImageView iconImage;

  public final android.widget.TextView titleText;

  public final android.widget.TextView subtitleText;

  public final android.widget.TextView nameText;

  public final android.widget.TextView priceText;

  public final android.widget.TextView tipText;

  public final android.widget.TextView countText;

  public final android.view.View divider;

  /**
   * The parameter order differs from the field order: the submit button comes first and the top
   * bar third. Callers must follow this order, since swapping two of the six TextViews still
   * compiles but binds the wrong view.
   */
  public TopBarButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button submitButton,
        androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        com.melbelix.baselib.weiget.CommonTopBarView topBar,
        android.widget.ImageView iconImage,
        android.widget.TextView titleText,
        android.widget.TextView subtitleText,
        android.widget.TextView nameText,
        android.widget.TextView priceText,
        android.widget.TextView tipText,
        android.widget.TextView countText,
        android.view.View divider) {
    // _localFieldCount sets how many observable slots the base class tracks for a subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.tipText = tipText;
    this.countText = countText;
    this.divider = divider;
  }

}
