/*
 * Binds a fixed account-cancellation layout that has no variables and no observed data. The
 * constructor gathers the views into an array, passes all of them except the root to the
 * superclass, and schedules one pass. executeBindings only clears the dirty flags, so a binding
 * pass never changes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.R;

public class SettingPanelBinding extends TopBarButtonBinding  {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 through 11 are found by id; slot 0, the root, is found through its tag.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ctb_cancelAccount, 1);
        viewsWithIds.put(R.id.iv_warning, 2);
        viewsWithIds.put(R.id.tv_cancelAccountTitle, 3);
        viewsWithIds.put(R.id.cn_content, 4);
        viewsWithIds.put(R.id.tv_step1, 5);
        viewsWithIds.put(R.id.tv_step2, 6);
        viewsWithIds.put(R.id.tv_step3, 7);
        viewsWithIds.put(R.id.tv_step4, 8);
        viewsWithIds.put(R.id.vline, 9);
        viewsWithIds.put(R.id.tv_sign, 10);
        viewsWithIds.put(R.id.btn_cancelAccount, 11);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public SettingPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 must be one more than the highest slot, 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags is the whole pass; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would work, because executeBindings never checks individual bits.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, so callers see every variable as accepted.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    public SettingPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Local field count 0 matches onFieldChange always returning false. The argument order
        // must match the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.melbelix.baselib.weiget.CommonTopBarView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1 and schedules the one pass.
        invalidateAll();
    }

}
