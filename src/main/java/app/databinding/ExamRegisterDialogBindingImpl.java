/*
 * Concrete binding for a layout with a title TextView and two EditTexts. The EditTexts are
 * resolved by ID, and the title and root by their binding tags. A single PositionClickListener
 * with id 1 is attached to the title view on full invalidation. Its clicks go to onItemClick,
 * which calls submit on the ExamRegisterActions presenter if one is set. Dirty bits follow the
 * same scheme as the exam tab binding: 0x4 from invalidateAll, 0x2 from setListener, and no
 * observable fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.exam.register.ExamRegisterFragment;
import app.ui.click.PositionClickListener;
import androidx.databinding.DataBindingComponent;
import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.examregister.ExamRegisterViewModel;

public class ExamRegisterDialogBindingImpl extends ActivityExamRegisterEditBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 of the 4-slot mapBindings array come from this table; slots 0 and 1 hold
        // the tagged root and title view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_text, 2);
        sViewsWithIds.put(R.id.mobile_text, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mRoot;
    // listeners
    public final OnClickListener mListener;

    public ExamRegisterDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ExamRegisterDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 1 as a TextView, then slot 3 before slot 2, so the argument
        // order follows the superclass constructor rather than the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        // Only the two tagged views, the title and the root, get setTag(null).
        this.titleText.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mListener = new PositionClickListener(this, 1);
        // Replaces the -1 set by the field initializer with 0x4 and schedules the first
        // executeBindings, which attaches mListener to the title view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy-then-clear under the lock keeps a setter that races with this pass from losing its
        // bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation reattaches the listener; a presenter change (0x2) needs no work
        // here because onItemClick reads mPresenter on each click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleText.setOnClickListener(mListener);
        }
    }
    // Listeners for bindings; the only listener submits whatever the source id is
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {

        // localize variables for thread safety
        ExamRegisterFragment.ExamRegisterActions editPresenter = this.mPresenter;
        // editPresenter.submit()
        boolean editPresenterJavaLangObjectNull = false;



        // A click before any presenter is set is dropped without error.
        editPresenterJavaLangObjectNull = (editPresenter) != (null);
        if (editPresenterJavaLangObjectNull) {


            editPresenter.submit();
        }
    }
    /* Dirty flags of the pending bindings */
    public long mDirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 goes to setViewModel and 2 to setListener; unknown ids return false.
        if (8 == variableId) {
            setViewModel((com.mirivan.cnc.viewmodel.examregister.ExamRegisterViewModel) variable);
        } else   if (2 == variableId) {
            setListener((app.exam.register.ExamRegisterFragment.ExamRegisterActions) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable ExamRegisterFragment.ExamRegisterActions Listener) {
        this.mPresenter = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ExamRegisterViewModel ViewModel) {
        // Stores the view model without raising a dirty bit or requesting a rebind; no binding
        // expression in this class reads it.
        this.mViewModel = ViewModel;
    }
}
