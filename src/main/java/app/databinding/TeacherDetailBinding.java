/*
 * Binds the lecturer detail layout to a TeacherDetailViewModel and a TeacherDetailFragment.Actions
 * listener. The constructor locates the views with mapBindings, creates six PositionClickListeners
 * and marks the binding fully dirty. After that, the setters and the observed detail LiveData OR
 * bits into mDirtyFlags and request a rebind. executeBindings clears those bits, re-reads the
 * lecturer bean into four text views when the data or the model changed, and attaches the six
 * click listeners only on a full invalidation. Taps return through onItemClick, which looks up the
 * listener at that moment and calls the matching action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.buycourse.ui.TeacherDetailFragment;
import app.ui.click.PositionClickListener;
import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.TeacherDetailViewModel;

public class TeacherDetailBinding extends TeacherDetailBaseBinding implements PositionClickListener.ItemClickCallback {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Null because no included layouts are resolved for this layout.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 11 to 23 come from this id table. Slots 0 to 10 are the root and the views the
    // constructor untags.
    sViewsWithIds.put(R.id.nsl_teacherDetail, 11);
    sViewsWithIds.put(R.id.cn_headBar, 12);
    sViewsWithIds.put(R.id.share_image, 13);
    sViewsWithIds.put(R.id.divider_line, 14);
    sViewsWithIds.put(R.id.iv_head, 15);
    sViewsWithIds.put(R.id.cn_barTop, 16);
    sViewsWithIds.put(R.id.lecturer_name, 17);
    sViewsWithIds.put(R.id.info_divider, 18);
    sViewsWithIds.put(R.id.tv_teacherDesc, 19);
    sViewsWithIds.put(R.id.rv_teacherClass, 20);
    sViewsWithIds.put(R.id.bottom_layout, 21);
    sViewsWithIds.put(R.id.footer_guideline, 22);
    sViewsWithIds.put(R.id.divider, 23);
  }
  // views
  public final RelativeLayout rootLayout;
  // listeners
  public final View.OnClickListener clickListener6;
  public final View.OnClickListener clickListener4;
  public final View.OnClickListener clickListener2;
  public final View.OnClickListener clickListener1;
  public final View.OnClickListener clickListener5;
  public final View.OnClickListener clickListener3;
  // status
  public long mDirtyFlags = 0xffffffffffffffffL;
  public TeacherDetailBinding(DataBindingComponent bindings, View root) {
    // 24 is the array size, covering slots 0 to 23.
    this(bindings, root, mapBindings(bindings, root, 24, sIncludes, sViewsWithIds));
  }
  public TeacherDetailBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
    // One observed field, slot 0, for the detail LiveData. Each cast index must match the super
    // constructor's parameter position.
    super(bindings, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponent[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponent[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponent[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponent[21]
        , (androidx.constraintlayout.widget.Guideline) bindingComponent[17]
        , (androidx.constraintlayout.widget.Guideline) bindingComponent[23]
        , (android.widget.ImageView) bindingComponent[6]
        , (android.widget.ImageView) bindingComponent[15]
        , (android.widget.ImageView) bindingComponent[8]
        , (android.widget.ImageView) bindingComponent[13]
        , (androidx.core.widget.NestedScrollView) bindingComponent[11]
        , (androidx.recyclerview.widget.RecyclerView) bindingComponent[20]
        , (android.widget.TextView) bindingComponent[3]
        , (android.widget.TextView) bindingComponent[7]
        , (android.widget.TextView) bindingComponent[1]
        , (android.widget.TextView) bindingComponent[5]
        , (android.widget.TextView) bindingComponent[10]
        , (android.webkit.WebView) bindingComponent[19]
        , (android.widget.TextView) bindingComponent[4]
        , (android.widget.TextView) bindingComponent[9]
        , (android.widget.TextView) bindingComponent[2]
        , (android.view.View) bindingComponent[14]
        , (android.view.View) bindingComponent[18]
        );
    // Clearing each tag drops the marker mapBindings used to find the view.
    this.backImage.setTag(null);
    this.shareImage.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindingComponent[0];
    this.rootLayout.setTag(null);
    this.descriptionText.setTag(null);
    this.lecturerNameText.setTag(null);
    this.titleText.setTag(null);
    this.followText.setTag(null);
    this.shareText.setTag(null);
    this.subscribeText.setTag(null);
    this.contactText.setTag(null);
    this.positionText.setTag(null);
    setRootTag(root);
    // listeners
    clickListener6 = new PositionClickListener(this, 6);
    clickListener4 = new PositionClickListener(this, 4);
    clickListener2 = new PositionClickListener(this, 2);
    clickListener1 = new PositionClickListener(this, 1);
    clickListener5 = new PositionClickListener(this, 5);
    clickListener3 = new PositionClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is in both masks tested by executeBindings, so one pass loads the texts and wires
        // every listener.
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
    // Id 2 is the listener and id 8 the view model. Other ids return false.
    if (2 == variableId) {
      setListener((TeacherDetailFragment.Actions) variable);
    }
    else if (8 == variableId) {
      setViewModel((TeacherDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setListener(TeacherDetailFragment.Actions listener) {
    this.listener = listener;
    synchronized(this) {
      // 0x4 is outside both masks, so no view is rebound. onItemClick simply sees the new listener
      // on the next tap.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  public void setViewModel(TeacherDetailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x2 falls in mask 0xb, so the next pass calls getDetail on the new model and moves the
      // slot 0 observation to it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only slot 0 is observed. Any other slot returns false and triggers no rebind.
        return onLecturerDataChanged((androidx.lifecycle.MutableLiveData<com.melbelix.baselib.bean.res.MemberLecturesListDetailBean>) object, fieldId);
    }
    return false;
  }
  public final boolean onLecturerDataChanged(androidx.lifecycle.MutableLiveData<com.melbelix.baselib.bean.res.MemberLecturesListDetailBean> lecturerData, int fieldId) {
    switch (fieldId) {
      // Field id 0 is reported when the LiveData value changes. Returning true asks the base class
      // for a rebind, and bit 0x1 selects the text refresh.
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
      // Copy and clear under the lock the setters use, so a change during binding raises new bits
      // for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        TeacherDetailViewModel viewModel = this.viewModel;
        java.lang.String positionTextLecturerDataGetValuePositionalTitle = null;
        androidx.lifecycle.LiveData lecturerData = null;
        com.melbelix.baselib.bean.res.MemberLecturesListDetailBean lecturerDataGetValue = null;
        java.lang.String descriptionTextLecturerDataGetValueLectuereDec = null;
        java.lang.String lecturerNameTextLecturerDataGetValueLecturerName = null;

        // Mask 0xb is data, model or full invalidation. For example, after setListener the flags
        // are 0x4: 0x4 & 0xb and 0x4 & 0x8 are both 0, so the pass changes nothing.
        if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        lecturerData = viewModel.getDetail();
                    }

                    // Runs even for a null LiveData, so the slot follows the current model and
                    // drops an old observation.
                    updateLiveDataRegistration(0, lecturerData);

                    if (lecturerData != null) {
                        lecturerDataGetValue = (com.melbelix.baselib.bean.res.MemberLecturesListDetailBean) lecturerData.getValue();
                    }

                    // Without a model, LiveData or value, all three strings stay null and the four
                    // text views are given null together.
                    if(lecturerDataGetValue != null) {
                        lecturerNameTextLecturerDataGetValueLecturerName = lecturerDataGetValue.getLecturerName();
                        positionTextLecturerDataGetValuePositionalTitle = lecturerDataGetValue.getPositionalTitle();
                        descriptionTextLecturerDataGetValueLectuereDec = lecturerDataGetValue.getLectuereDec();
                    }
        }
        // backImage gets id 3, shareImage 4, followText 2, shareText 6, subscribeText 1 and
        // contactText 5.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backImage.setOnClickListener(clickListener3);
            this.shareImage.setOnClickListener(clickListener4);
            this.followText.setOnClickListener(clickListener2);
            this.shareText.setOnClickListener(clickListener6);
            this.subscribeText.setOnClickListener(clickListener1);
            this.contactText.setOnClickListener(clickListener5);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, descriptionTextLecturerDataGetValueLectuereDec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lecturerNameText, lecturerNameTextLecturerDataGetValueLecturerName);
            // titleText shows the same lecturer name as lecturerNameText, since no separate title
            // value is read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, lecturerNameTextLecturerDataGetValueLecturerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, positionTextLecturerDataGetValuePositionalTitle);
        }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // listener
    final TeacherDetailFragment.Actions listener = this.listener;


    // The listener is read once per tap, so in every case a tap before setListener, or after it is
    // set to null, does nothing.
    switch(sourceId) {
        // Ids 1 and 5 both open the description tab. Ids 2 and 6 both open the class tab.
        case 1: {
            boolean listenerJavaLangObjectNull = false;
            // listener != null
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                listener.showDescTab();
            }
            break;
        }
        case 2: {
            boolean listenerJavaLangObjectNull1 = false;
            // listener != null
            listenerJavaLangObjectNull1 = (listener) != (null);
            if (listenerJavaLangObjectNull1) {
                listener.showClassTab();
            }
            break;
        }
        // Id 3 comes only from backImage.
        case 3: {
            boolean listenerJavaLangObjectNull2 = false;
            // listener != null
            listenerJavaLangObjectNull2 = (listener) != (null);
            if (listenerJavaLangObjectNull2) {
                listener.goBack();
            }
            break;
        }
        // Id 4 comes from shareImage. shareText, with id 6, calls showClassTab rather than share.
        case 4: {
            boolean listenerJavaLangObjectNull = false;
            // listener != null
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                listener.share();
            }
            break;
        }
        case 5: {
            boolean listenerJavaLangObjectNull1 = false;
            // listener != null
            listenerJavaLangObjectNull1 = (listener) != (null);
            if (listenerJavaLangObjectNull1) {
                listener.showDescTab();
            }
            break;
        }
        case 6: {
            boolean listenerJavaLangObjectNull2 = false;
            // listener != null
            listenerJavaLangObjectNull2 = (listener) != (null);
            if (listenerJavaLangObjectNull2) {
                listener.showClassTab();
            }
            break;
        }
    }
  }
}
