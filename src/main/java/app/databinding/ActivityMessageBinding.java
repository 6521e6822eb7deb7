/*
 * Binds a MessageViewModel's refreshing LiveData to the visibility of two views, iconView and the
 * text view in slot 2. Setting the model, or a change in that LiveData, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings swaps the flags out under the lock, re-reads the LiveData
 * and re-registers it as local field 0. It then passes the value to ViewBindings.setGone for both
 * views. Bits 0x1, 0x2 and 0x4 mean a LiveData change, a model change and a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.MessageViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;

import app.binding.ViewBindings;

@SuppressWarnings("unchecked")
public class ActivityMessageBinding extends AbstractMessageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the top bar (slot 3) and the list (slot 4) are found by id; slots 0 to 2 are tagged
     * views read in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctb_message, 3);
        sViewsWithIds.put(R.id.rv_message, 4);
    }
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;
    public final TextView mboundView2;

    public ActivityMessageBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots, numbered 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, the refreshing LiveData. bindings[1] is passed as the
        // ImageView argument and bindings[4] as the RecyclerView argument.
        super(bindingComponent, root, 1
            , (CommonTopBarView) bindings[3]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[4]
            );
        // Tags are cleared on the views that carry bindings: iconView, the root and mboundView2.
        this.iconView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // With no model set, the first pass gives false to setGone for both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4, which the 0x7 mask still matches.
                mDirtyFlags = 0x4L;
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
        // Id 8 is the only variable this binding accepts; any other id returns false.
        if (8 == variableId) {
            setViewModel((MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the getRefreshing() LiveData registered in executeBindings.
                return onChangeRefreshing((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRefreshing(MutableLiveData<Boolean> viewModelRefreshing, int fieldId) {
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
            // Clearing under the lock means a LiveData change during binding leaves its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelRefreshing = null;
        Boolean viewModelRefreshingGet = null;
        boolean safeUnboxViewModelRefreshingGet = false;
        MessageViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getRefreshing()
                    viewModelRefreshing = viewModel.getRefreshing();
                }
                // Registering null drops the observer on a previous model's LiveData.
                updateLiveDataRegistration(0, viewModelRefreshing);


                if (viewModelRefreshing != null) {
                    // read viewModel.getRefreshing().getValue()
                    viewModelRefreshingGet = viewModelRefreshing.getValue();
                }
            safeUnboxViewModelRefreshingGet = ViewDataBinding.safeUnbox(viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both views receive the same flag, so they always switch together.
            ViewBindings.setGone(this.iconView, safeUnboxViewModelRefreshingGet);
            ViewBindings.setGone(this.mboundView2, safeUnboxViewModelRefreshingGet);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.getRefreshing()
//   flag 1 (0x2L): viewModel
//   flag 2 (0x4L): null
// flag mapping end
