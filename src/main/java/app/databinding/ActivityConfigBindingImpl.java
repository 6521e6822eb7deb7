/*
 * Binds a ConfigViewModel's version LiveData to the value text view of the config layout. Setting
 * the view model, or a change in that LiveData, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the flags under the lock. It re-reads the LiveData,
 * re-registers it as local field 0 and writes its current value into value. Bits 0x1, 0x2 and 0x4
 * stand for the LiveData, the view model and a full refresh, so the mask 0x7 matches any of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.ConfigViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;

@SuppressWarnings("unchecked")
public class ActivityConfigBindingImpl extends ActivityConfigBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the bindings array that mapBindings fills; slots 0 and 1
     * are not listed because the constructor reads them as the root and the value view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctb_aboutUs, 2);
        sViewsWithIds.put(R.id.iv_top, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.tv_jiazhiguan, 5);
        sViewsWithIds.put(R.id.tv_jiazhiguanTx, 6);
        sViewsWithIds.put(R.id.tv_contractUs, 7);
        sViewsWithIds.put(R.id.tv_contractUsContent, 8);
        sViewsWithIds.put(R.id.rl_csQrCode, 9);
        sViewsWithIds.put(R.id.iv_csQrCode, 10);
        sViewsWithIds.put(R.id.tv_cs, 11);
        sViewsWithIds.put(R.id.tv_banquan, 12);
        sViewsWithIds.put(R.id.tv_agreement, 13);
    }
    /**
     * Starts with every bit set, so nothing counts as clean before the constructor's invalidateAll
     * narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    public ActivityConfigBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the size of the bindings array, slots 0 to 13, as read by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parameter order of ActivityConfigBinding's constructor;
        // for example, bindings[10] becomes avatar and bindings[1] becomes value. The 1 is the
        // number of observed fields, here only the version LiveData.
        super(bindingComponent, root, 1
            , (CommonTopBarView) bindings[2]
            , (ImageView) bindings[10]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The layout tags on the views that carry bindings are cleared once those views have been
        // mapped.
        this.mboundView0.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes the text even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them; pending bits are dropped in
                // favour of the full-refresh bit, which the 0x7 mask in executeBindings covers
                // anyway.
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
        // 8 is this binding's id for the viewModel variable; any other id leaves the state
        // unchanged and returns false.
        if (8 == variableId) {
            setViewModel((ConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ConfigViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property 8 before the rebind, so observers of the binding learn that the
        // variable changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the version LiveData registered in executeBindings, so the cast
                // matches the only object registered under that id.
                return onChangeViewModelTextAsText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTextAsText(MutableLiveData<String> viewModelTextAsText, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change that a LiveData reports; returning true tells
            // the base class that a rebind is needed.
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
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelTextAsText = null;
        String viewModelTextAsTextGet = null;
        ConfigViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getVersionLiveData()
                    viewModelTextAsText = viewModel.getVersionLiveData();
                }
                // Registers even when the LiveData is null, which drops the observer on a previous
                // view model's LiveData.
                updateLiveDataRegistration(0, viewModelTextAsText);


                if (viewModelTextAsText != null) {
                    // read viewModel.getVersionLiveData().getValue()
                    viewModelTextAsTextGet = viewModelTextAsText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model, LiveData or value passes null here, which leaves value with no
            // text.
            TextViewBindingAdapter.setText(this.value, viewModelTextAsTextGet);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.getVersionLiveData()
//   flag 1 (0x2L): viewModel
//   flag 2 (0x4L): null
// flag mapping end
