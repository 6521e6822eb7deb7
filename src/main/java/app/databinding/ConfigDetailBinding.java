/*
 * Attaches eight views of a config screen to an inherited ConfigActivityBinding base and accepts a
 * ConfigViewModel, but binds no data. setViewModel only stores the model, no observable slots are
 * declared, and executeBindings just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.R;

public class ConfigDetailBinding extends ConfigActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 of the objects array is the root and slots 1 to 8 come from these ids, so mapBindings
     * is sized 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ctb_aboutUs, 1);
        sViewsWithIds.put(R.id.ivAboutBg, 2);
        sViewsWithIds.put(R.id.ivTitle, 3);
        sViewsWithIds.put(R.id.tvVersion, 4);
        sViewsWithIds.put(R.id.tvSign, 5);
        sViewsWithIds.put(R.id.tvIcpLink, 6);
        sViewsWithIds.put(R.id.tvCopyright, 7);
        sViewsWithIds.put(R.id.tvCopyright2, 8);
    }

    // views
    public final RelativeLayout rootLayout;

    public ConfigDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ConfigDetailBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Declares zero observable slots. The views are passed in the superclass parameter order
        // rather than index order, so objects 7, 8, 6, 5 and 4 appear in that sequence.
        super(bindingComponent, root, 0
                , (com.melbelix.baselib.weiget.CommonTopBarView) objects[1]
                , (androidx.constraintlayout.utils.widget.ImageFilterView) objects[2]
                , (androidx.constraintlayout.utils.widget.ImageFilterView) objects[3]
                , (android.widget.TextView) objects[7]
                , (android.widget.TextView) objects[8]
                , (android.widget.TextView) objects[6]
                , (android.widget.TextView) objects[5]
                , (android.widget.TextView) objects[4]
        );
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
            mDirtyFlags = 0x2L;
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
        if (8 == variableId) {
            setViewModel((com.mirivan.cnc.viewmodel.ConfigViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.mirivan.cnc.viewmodel.ConfigViewModel ViewModel) {
        // Writes the inherited configViewModel field without setting a dirty bit or requesting a
        // rebind, so no view changes follow from this call.
        this.configViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flags under the same lock so hasPendingBindings turns false; no view is
            // touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
