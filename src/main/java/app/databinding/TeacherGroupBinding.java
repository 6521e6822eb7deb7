/*
 * Binds a teacher group layout whose variables are stored but never applied to views. The
 * constructor maps the root and five views into an array, hands the five views to the superclass
 * and schedules a pass. setVariable sends id 8 to the view model and id 2 to the presenter; both
 * setters only assign fields. executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.R;

public class TeacherGroupBinding extends TeacherGroupBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 5 are found by id; slot 0, the root, is found through its tag.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.srf, 1);
        viewsWithIds.put(R.id.nsv_teacherGroup, 2);
        viewsWithIds.put(R.id.iv_teacherGroupHead, 3);
        viewsWithIds.put(R.id.rv_teacherGroup, 4);
        viewsWithIds.put(R.id.ctb_teacherGroup, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public TeacherGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 6 covers slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expression reads the variables, so a pass has nothing to update.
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A value of the wrong type throws ClassCastException at the cast; null is accepted.
        if (8 == variableId) {
                    this.setViewModel((com.mirivan.cnc.viewmodel.TeacherGroupViewModels) variable);
        }
        else if (2 == variableId) {
                    this.setPresenter((app.buycourse.ui.TeacherGroupFragment.TeacherGroupHelper) variable);
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * No dirty bit, notification or rebind follows, so observers of the presenter property are not
     * told of the change.
     */
    public void setPresenter(@Nullable app.buycourse.ui.TeacherGroupFragment.TeacherGroupHelper Presenter) {
        this.presenter = Presenter;
    }
    public void setViewModel(@Nullable com.mirivan.cnc.viewmodel.TeacherGroupViewModels ViewModel) {
        // Stores into teacherGroupModels, the field declared in TeacherGroupBaseBinding.
        this.teacherGroupModels = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    public TeacherGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Local field count 0 means nothing is observed, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (com.melbelix.baselib.weiget.CommonTopBarView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x4; executeBindings then simply clears it.
        invalidateAll();
    }

}
