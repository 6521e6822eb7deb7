/*
 * Binds two string LiveData values from a ConfigViewModel into two text views. Setting the view
 * model, or a change in either LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits under the lock. It re-reads and re-registers only
 * the LiveData whose bits are set, and writes that value to the matching text view. The
 * constructor's invalidateAll makes the first pass update both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.R;

public class ConfigBindingImpl extends AbstractConfigBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the objects array built by mapBindings. Slots 0 to 2 hold the
     * root and the two bound text views, and slots 3 to 6 hold these id-only views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ctb_aboutUs, 3);
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.tv_appName, 5);
        sViewsWithIds.put(R.id.tv_banquan, 6);
    }

    // views
    public final RelativeLayout rootLayout;
    public final TextView valueText;
    public final TextView labelText;

    public ConfigBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 7 sizes the objects array to cover slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 2 is the number of LiveData slots: 0 for the title source and 1 for the subtitle
        // source, as used by updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (com.melbelix.baselib.weiget.CommonTopBarView) objects[3]
                , (android.widget.ImageView) objects[4]
                , (android.widget.TextView) objects[5]
                , (android.widget.TextView) objects[6]
        );
        this.rootLayout = (RelativeLayout) objects[0];
        // Tags on bound views serve only the lookup in mapBindings, so they are cleared here.
        this.rootLayout.setTag(null);
        this.valueText = (TextView) objects[1];
        this.valueText.setTag(null);
        this.labelText = (TextView) objects[2];
        this.labelText.setTag(null);
        setRootTag(root);
        // Runs only after every final view field is set, because the rebind it requests reads
        // these views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns, rather than ORs, the 0x8 bit. executeBindings treats that bit as part of
            // both 0xd and 0xe, so both text views refresh.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this binding does not hold that
        // variable.
        if (8 == variableId) {
            setViewModel((com.mirivan.cnc.viewmodel.ConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.mirivan.cnc.viewmodel.ConfigViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 lies in both masks, so a new view model re-reads and re-registers both
            // LiveData sources.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        // Only field id 0 marks the title bit. Returning true for it lets the base class schedule
        // a rebind, while false leaves the binding untouched.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelSubtitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        // Taking and zeroing the flags together means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mirivan.cnc.viewmodel.ConfigViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {


                // Example: a change in the title LiveData sets only 0x1, which hits 0xd but not
                // 0xe, so only labelText is re-read and set.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.aboutusLiveData
                            viewModelTitle = viewModel.getAboutusLiveData();
                        }
                        // Called even when the view model is null, which drops any observer left
                        // on the old title LiveData.
                        updateLiveDataRegistration(0, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.aboutusLiveData.getValue()
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.versionLiveData
                            viewModelSubtitle = viewModel.getVersionLiveData();
                        }
                        updateLiveDataRegistration(1, viewModelSubtitle);


                        if (viewModelSubtitle != null) {
                            // read viewModel.versionLiveData.getValue()
                            viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelTitleGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.aboutusLiveData
        flag 1 (0x2L): viewModel.versionLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
