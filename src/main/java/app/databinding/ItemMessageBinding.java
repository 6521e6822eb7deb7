/*
 * Binding for a message list layout with no variables and no observed fields. It only maps the
 * list, an empty-state image and its text into the fields of AbstractMessageListBinding. The
 * dirty-flag cycle still runs, but executeBindings just clears the single full-refresh bit and
 * touches no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivan.cnc.R;

@SuppressWarnings("unchecked")
public class ItemMessageBinding extends AbstractMessageListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three views are found by id, in slots 1 to 3; slot 0 is the root, read in the
        // constructor.
        sViewsWithIds.put(R.id.rv_plan, 1);
        sViewsWithIds.put(R.id.iv_noCoursePublic, 2);
        sViewsWithIds.put(R.id.tv_noCoursePublicTex, 3);
    }
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    public ItemMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; bindings[2] goes in as the ImageView argument and bindings[1] as the
        // RecyclerView argument.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; hasPendingBindings reports true from here until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is ever registered, so there is no change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, since no view depends on a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
// flag mapping
//   flag 0 (0x1L): null
// flag mapping end
