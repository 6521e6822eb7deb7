/*
 * Binds a layout of six views, a RelativeLayout in slot 0 plus five views found by id, to a view
 * model and an actions object, but pushes no values to the views. It observes no LiveData, so
 * onFieldChange has nothing to route, and executeBindings only clears the dirty flags. The two
 * setters just store their arguments in the base class fields mViewModel and mPresenter for other
 * code to read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.buycourse.ui.HonorStudentsFragment;
import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.HonorStudentsViewModel;

public class HonorStudentsBinding2 extends HonorStudentsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts  sIncludes  = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds  = new SparseIntArray();

    static {
        // Slots 1 to 5 of the six-slot array come from these ids; slot 0 becomes relativeLayout.
        sViewsWithIds.put(R.id.srf, 1);
        sViewsWithIds.put(R.id.nsv_honorStudent, 2);
        sViewsWithIds.put(R.id.iv_exit, 3);
        sViewsWithIds.put(R.id.rv_honorStudents, 4);
        sViewsWithIds.put(R.id.ctb_honorStudents, 5);

    }

    //  views
    @NonNull
    public final RelativeLayout relativeLayout ;

    // Dirty Flag
    public long mDirtyFlags = -1L;



    public HonorStudentsBinding2(@Nullable DataBindingComponent bindingComponent , @NonNull View root)  {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    public HonorStudentsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings)  {
        // The 0 passed up means no observable slots, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root , 0

                , (com.melbelix.baselib.weiget.CommonTopBarView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]

        );

        relativeLayout = (android.widget.RelativeLayout) bindings[0];
        relativeLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if(mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
        // 0x4 is the only bit this class sets; its sole effect is that hasPendingBindings reports
        // true until executeBindings runs.
        mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    // variable ids: 8 is the view model, 2 the listener
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.mirivan.cnc.viewmodel.HonorStudentsViewModel) variable);
        }
        else if (2 == variableId) {
            setListener((app.buycourse.ui.HonorStudentsFragment.HonorStudentsActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every bit without reading it, since no view value depends on the flags.
            mDirtyFlags = 0;
        }
    }

    /**
     * Sets no dirty bit and sends no change notification, so storing a view model neither
     * schedules a rebind nor changes hasPendingBindings.
     */
    public void setViewModel(@Nullable HonorStudentsViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public void setListener(@Nullable HonorStudentsFragment.HonorStudentsActions listener) {
        this.mPresenter = listener;
    }
}
