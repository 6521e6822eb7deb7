/*
 * Binds an exam registration screen whose only behavior is a click on the submit button, which
 * calls the RegisterClickHandler presenter's onSubmitClick. No LiveData is observed and the view
 * model is only stored. executeBindings attaches the click listener when the invalidateAll bit is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.R;

public class ExamRegisterBindingImpl extends AbstractExamRegisterBinding implements app.ui.click.PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the web view needs an id mapping. Slot 0 is the root and slot 1 the tagged submit
        // button, which gives mapBindings a size of 3.
        sViewsWithIds.put(R.id.web_view, 2);
    }

    // views
    public final RelativeLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    public ExamRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ExamRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Declares zero observable slots, since nothing here is observed.
        super(bindingComponent, root, 0
                , (android.widget.Button) objects[1]
                , (com.github.lzyzsd.jsbridge.BridgeWebView) objects[2]
        );
        this.submitButton.setTag(null);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new app.ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit executeBindings checks before it attaches the listener.
            mDirtyFlags = 0x4L;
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
            setViewModel((com.mirivan.cnc.viewmodel.examregister.ExamRegisterViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((app.exam.register.ExamNoticeFragment.RegisterClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.mirivan.cnc.viewmodel.examregister.ExamRegisterViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind; no binding
        // expression reads it.
        this.mViewModel = ViewModel;
    }
    public void setPresenter(app.exam.register.ExamNoticeFragment.RegisterClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x2 is never tested in executeBindings. The presenter is read when the button is
            // clicked, so no view needs updating.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x4, so the first pass attaches clickListener.
        // A later presenter change leaves only 0x2, and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View v) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        app.exam.register.ExamNoticeFragment.RegisterClickHandler presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        // A null presenter makes the click do nothing, and the position argument is not consulted.
        if (presenterJavaLangObjectNull) {




            presenter.onSubmitClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
