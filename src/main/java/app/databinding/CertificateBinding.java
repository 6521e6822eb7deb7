/*
 * Binds the certificate layout to a CertificateViewModel by observing two Boolean LiveData values,
 * one from getCompleteLiveData and one from getLoadingLiveData. Each value has its own dirty bit,
 * so executeBindings re-reads and re-applies only the side that changed. The complete value drives
 * iconImage and titleText, and the other value drives recyclerView through ViewBindings.setGone.
 * The view model bit and a full invalidation refresh both sides.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.CertificateViewModel;
import app.binding.ViewBindings;

public class CertificateBinding extends CertificateLayoutBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the top bar is found by id, in slot 4. Slots 0 to 3 are the root and the views untagged
    // in the constructor.
    sViewsWithIds.put(R.id.ctb_myCertificate, 4);
  }
  // views
  public final RelativeLayout rootLayout;
  // status
  public long mDirtyFlags = 0xffffffffffffffffL;
  public CertificateBinding(DataBindingComponent bindings, View root) {
    this(bindings, root, mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
  }
  public CertificateBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
    // Two observed fields: slot 0 for complete and slot 1 for pass, matching the registrations in
    // executeBindings.
    super(bindings, root, 2
        , (com.melbelix.baselib.weiget.CommonTopBarView) bindingComponent[4]
        , (android.widget.ImageView) bindingComponent[2]
        , (androidx.recyclerview.widget.RecyclerView) bindingComponent[1]
        , (android.widget.TextView) bindingComponent[3]
        );
    this.iconImage.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindingComponent[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only id 8 is accepted. This layout has no handler variable, so every other id returns false.
    if (8 == variableId) {
      setViewModel((CertificateViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(CertificateViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x4 is inside both masks 0xd and 0xe, so a new model re-reads and re-registers both
      // LiveData values.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 routes to the complete handler and slot 1 to the pass handler. Swapping them
        // would set the wrong dirty bit and refresh the wrong views.
        return onCompleteChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onPassChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onPassChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> pass, int fieldId) {
    switch (fieldId) {
      // A value change sets 0x2, which only mask 0xe contains, so only the recyclerView branch
      // reruns.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onCompleteChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> complete, int fieldId) {
    switch (fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        CertificateViewModel viewModel = this.viewModel;
        // Both default to false. safeUnbox also yields false for a null model, a null LiveData or
        // a null value.
        boolean completeGetValue = false;
        boolean viewModelPassGetValue = false;

        // Mask 0xf covers every bit, so this outer test only skips the reads when nothing is
        // dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is complete, model or full invalidation. For example, when only the pass
            // LiveData changes the flags are 0x2: 0x2 & 0xd is 0, so complete is not re-read,
            // while 0x2 & 0xe is 2, so only the list visibility is updated.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.LiveData complete = null;
                if (viewModel != null) {
                    complete = viewModel.getCompleteLiveData();
                }
                updateLiveDataRegistration(0, complete);
                completeGetValue = ViewDataBinding.safeUnbox(complete != null ? (java.lang.Boolean) complete.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.lifecycle.LiveData viewModelPass = null;
                if (viewModel != null) {
                    // The pass slot observes the LiveData returned by getLoadingLiveData.
                    viewModelPass = viewModel.getLoadingLiveData();
                }
                updateLiveDataRegistration(1, viewModelPass);
                viewModelPassGetValue = ViewDataBinding.safeUnbox(viewModelPass != null ? (java.lang.Boolean) viewModelPass.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both the image and the text follow the complete value. A true value
            // shows both.
            ViewBindings.setGone(this.iconImage, completeGetValue);
            ViewBindings.setGone(this.titleText, completeGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // These masks match the reads above, so each view is set only when its value was just
            // read. Otherwise the default false would overwrite the view's state.
            ViewBindings.setGone(this.recyclerView, viewModelPassGetValue);
        }
  }
}
