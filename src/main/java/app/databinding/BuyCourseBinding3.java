/*
 * Binds the course purchase layout to a BuyCourseViewModel and a BuyCourseFragment.PayActions
 * handler. The constructor finds the views through mapBindings, creates one PositionClickListener
 * per clickable view and marks everything dirty. After that, the setters and the observed order
 * LiveData OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits under the lock, re-reads the order bean's training name and highlights when the data or the
 * model changed, and attaches the click listeners only on a full invalidation. Clicks come back
 * through onItemClick, which reads the handler at click time and forwards to the matching pay
 * action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.course.detail.BuyCourseFragment;
import app.ui.click.PositionClickListener;
import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.BuyCourseViewModel;

public class BuyCourseBinding3 extends BuyCourseLayoutBinding implements PositionClickListener.ItemClickCallback {

  /**
   * Null because no included layouts are resolved by mapBindings for this layout.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots in the array mapBindings fills. Slots 7 to 18 come from here, while
   * slots 0 to 6 hold the root and the views the constructor later untags.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ctb_buyCourse, 7);
    sViewsWithIds.put(R.id.iv_buyCourseBg, 8);
    sViewsWithIds.put(R.id.view, 9);
    sViewsWithIds.put(R.id.iv_courseHead, 10);
    sViewsWithIds.put(R.id.tv_courseName, 11);
    sViewsWithIds.put(R.id.tv_price, 12);
    sViewsWithIds.put(R.id.tv_price2, 13);
    sViewsWithIds.put(R.id.cn_zhifu, 14);
    sViewsWithIds.put(R.id.rv_courseStartTime, 15);
    sViewsWithIds.put(R.id.tv_underLinePriceCon, 16);
    sViewsWithIds.put(R.id.wx_iv, 17);
    sViewsWithIds.put(R.id.tvStartTimeTip, 18);
  }
  // views
  public final RelativeLayout rootLayout;
  // listeners
  public final View.OnClickListener clickListener3;
  public final View.OnClickListener clickListener1;
  public final View.OnClickListener clickListener4;
  public final View.OnClickListener clickListener2;
  // status
  public long mDirtyFlags = 0xffffffffffffffffL;
  public BuyCourseBinding3(DataBindingComponent bindings, View root) {
    // 19 is the array size, so valid slots run from 0 to 18 and every index read below must stay
    // in that range.
    this(bindings, root, mapBindings(bindings, root, 19, sIncludes, sViewsWithIds));
  }
  public BuyCourseBinding3(DataBindingComponent bindings, View root, Object[] bindingComponent) {
    // The 1 is the number of observed fields, matching the single LiveData slot 0 registered in
    // executeBindings. The casts must follow the super constructor's parameter order, so changing
    // the layout means updating both.
    super(bindings, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponent[14]
        , (com.melbelix.baselib.weiget.CommonTopBarView) bindingComponent[7]
        , (android.widget.ImageView) bindingComponent[8]
        , (android.widget.ImageView) bindingComponent[10]
        , (androidx.recyclerview.widget.RecyclerView) bindingComponent[15]
        , (android.widget.TextView) bindingComponent[6]
        , (android.widget.TextView) bindingComponent[16]
        , (android.widget.TextView) bindingComponent[1]
        , (android.widget.TextView) bindingComponent[2]
        , (android.widget.TextView) bindingComponent[11]
        , (android.widget.TextView) bindingComponent[18]
        , (android.widget.TextView) bindingComponent[12]
        , (android.widget.TextView) bindingComponent[13]
        , (android.view.View) bindingComponent[9]
        , (android.widget.ImageView) bindingComponent[17]
        , (android.widget.LinearLayout) bindingComponent[3]
        , (android.widget.ImageView) bindingComponent[5]
        , (android.widget.LinearLayout) bindingComponent[4]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindingComponent[0];
    // Clearing each tag drops the marker mapBindings used to locate the view.
    this.rootLayout.setTag(null);
    this.submitButton.setTag(null);
    this.trainingNameText.setTag(null);
    this.trainingHighlightsText.setTag(null);
    this.wechatItem.setTag(null);
    this.alipayItem.setTag(null);
    this.alipayOptionView.setTag(null);
    setRootTag(root);
    // listeners
    clickListener3 = new PositionClickListener(this, 3);
    clickListener1 = new PositionClickListener(this, 1);
    clickListener4 = new PositionClickListener(this, 4);
    clickListener2 = new PositionClickListener(this, 2);
    // Sets the dirty bits to 0x8 so the first executeBindings both loads the texts and attaches
    // the click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than ORing drops other pending bits, but 0x8 falls inside both masks
        // executeBindings tests, so no update is skipped.
        mDirtyFlags = 0x8L;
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
    // Id 2 selects the handler and id 8 the view model. Any other id returns false so the caller
    // knows the variable is not part of this layout.
    if (2 == variableId) {
      setListener((BuyCourseFragment.PayActions) variable);
    }
    else if (8 == variableId) {
      setViewModel((BuyCourseViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setListener(BuyCourseFragment.PayActions listener) {
    this.handler = listener;
    synchronized(this) {
      // Only the handler bit is set, and no mask in executeBindings contains 0x4. The handler
      // takes effect solely because onItemClick reads it at click time.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  public void setViewModel(BuyCourseViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 falls in mask 0xb, so the next pass calls getToOrderBean on the new model and
      // moves the slot 0 observation to it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the order LiveData registered by updateLiveDataRegistration. Other slots are
        // not observed, so they return false and cause no rebind.
        return onTrainingDataChanged((androidx.lifecycle.MutableLiveData<com.melbelix.baselib.bean.res.ToOrderBean>) object, fieldId);
    }
    return false;
  }
  public final boolean onTrainingDataChanged(androidx.lifecycle.MutableLiveData<com.melbelix.baselib.bean.res.ToOrderBean> trainingData, int fieldId) {
    switch (fieldId) {
      // Field id 0 is what a LiveData value change reports. Returning true makes the base class
      // request a rebind, and bit 0x1 makes mask 0xb pick up the new text.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the same lock the setters use, so a change arriving during
      // binding sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        BuyCourseViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData trainingData = null;
        com.melbelix.baselib.bean.res.ToOrderBean trainingDataGetValue = null;
        java.lang.String trainingDataGetValueTrainingName = null;
        java.lang.String trainingDataGetValueTrainingHighlights = null;

        // Mask 0xb is data, model or full invalidation. For example, after setViewModel the flags
        // are 0x2: 0x2 & 0xb is 2, so the texts are refreshed, while 0x2 & 0x8 is 0, so the click
        // listeners stay as they are.
        if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        trainingData = viewModel.getToOrderBean();
                    }

                    // Called even when trainingData is null, so slot 0 always follows the current
                    // model and any earlier observation is dropped.
                    updateLiveDataRegistration(0, trainingData);

                    if (trainingData != null) {
                        trainingDataGetValue = (com.melbelix.baselib.bean.res.ToOrderBean) trainingData.getValue();
                    }

                    // A missing model, LiveData or value leaves both strings null, and the two
                    // text views are given null rather than keeping the old text.
                    if(trainingDataGetValue != null) {
                        trainingDataGetValueTrainingName = trainingDataGetValue.getTrainingName();
                        trainingDataGetValueTrainingHighlights = trainingDataGetValue.getTrainingHighlights();
                    }
        }
        // The listeners depend only on views and objects created once, so they are attached only
        // on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(clickListener4);
            this.wechatItem.setOnClickListener(clickListener1);
            this.alipayItem.setOnClickListener(clickListener3);
            this.alipayOptionView.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trainingNameText, trainingDataGetValueTrainingName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trainingHighlightsText, trainingDataGetValueTrainingHighlights);
        }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // Read once per click, so a click before setListener, or after the handler is set to null,
    // does nothing.
    final BuyCourseFragment.PayActions listener = this.handler;

    // Id 1 comes from wechatItem, 2 from alipayOptionView, 3 from alipayItem and 4 from
    // submitButton. Both 2 and 3 choose Alipay.
    switch(sourceId) {
        case 1: {
            if (listener != null) {
                listener.selectWechat();
            }
            break;
        }
        case 2: {
            if (listener != null) {
                listener.selectAlipay();
            }
            break;
        }
        case 3: {
            if (listener != null) {
                listener.selectAlipay();
            }
            break;
        }
        case 4: {
            if (listener != null) {
                listener.submitOrder();
            }
            break;
        }
    }
  }
}
