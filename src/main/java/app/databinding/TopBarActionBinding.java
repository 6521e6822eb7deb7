/*
 * Wires the back navigation of a feedback history layout. The top bar and a submit button each get
 * a PositionClickListener, and both route to the same goBack call on a
 * FeedbackHistoryFragment.BackClick handler. Nothing is observed, so the only dirty states are the
 * handler bit and a full invalidation, and executeBindings does its work only on the latter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feedback.ui.FeedbackHistoryFragment;
import app.ui.click.PositionClickListener;
import com.mirivan.cnc.R;

public class TopBarActionBinding extends GuidelineLayoutBinding implements PositionClickListener.ItemClickCallback {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 6 come from this id table. Slot 0 is the root, slot 1 the top bar and slot 2 the
    // submit button.
    sViewsWithIds.put(R.id.start_guideline, 3);
    sViewsWithIds.put(R.id.back_icon, 4);
    sViewsWithIds.put(R.id.wx_code, 5);
    sViewsWithIds.put(R.id.tip_text, 6);
  }
  // views
  public final RelativeLayout rootLayout;
  /**
   * Declared here rather than in GuidelineLayoutBinding, so it is assigned from slot 2 after the
   * super constructor returns.
   */
  public final Button submitButton;
  // listeners
  public final View.OnClickListener clickListener2;
  public final View.OnClickListener clickListener1;
  // status
  public long mDirtyFlags = 0xffffffffffffffffL;
  public TopBarActionBinding(DataBindingComponent bindings, View root) {
    this(bindings, root, mapBindings(bindings, root, 7, sIncludes, sViewsWithIds));
  }
  public TopBarActionBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
    // Zero observed fields, which is why onFieldChange always returns false.
    super(bindings, root, 0
        , (com.melbelix.baselib.weiget.CommonTopBarView) bindingComponent[1]
        , (androidx.constraintlayout.widget.Guideline) bindingComponent[3]
        , (android.widget.ImageView) bindingComponent[4]
        , (android.widget.TextView) bindingComponent[6]
        , (android.widget.TextView) bindingComponent[5]
        );
    this.topBar.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindingComponent[0];
    this.rootLayout.setTag(null);
    this.submitButton = (android.widget.Button) bindingComponent[2];
    this.submitButton.setTag(null);
    setRootTag(root);
    // listeners
    clickListener2 = new PositionClickListener(this, 2);
    clickListener1 = new PositionClickListener(this, 1);
    // Sets bit 0x2 so the first executeBindings attaches both click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 2, the handler, is accepted. Other ids return false.
    if (2 == variableId) {
      setListener((FeedbackHistoryFragment.BackClick) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setListener(FeedbackHistoryFragment.BackClick listener) {
    this.guidelineHandler = listener;
    synchronized(this) {
      // Bit 0x1 is never tested in executeBindings. The new handler is picked up when onItemClick
      // reads guidelineHandler on the next tap.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No LiveData or observable is registered, so no field change can concern this binding.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        // Only a full invalidation wires the listeners. A handler change leaves them in place,
        // since they look up the handler when tapped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.topBar.setOnClickListener(clickListener1);
            this.submitButton.setOnClickListener(clickListener2);
        }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time, so a null handler makes both taps do nothing.
        final FeedbackHistoryFragment.BackClick listener = guidelineHandler;

        // Id 1 comes from the top bar and id 2 from the submit button. Both call goBack.
        switch(sourceId) {
            case 1: {
                if (listener != null) {
                    listener.goBack();
                }
                break;
            }
            case 2: {
                if (listener != null) {
                    listener.goBack();
                }
                break;
            }
        }
  }
}
