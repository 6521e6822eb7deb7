/*
 * Binding for a layout whose only bound view is a root FrameLayout. It stores the view model,
 * adapter, handler and layout manager but never writes them to any view. The two-argument
 * constructor maps the root into a views array and hands it to the three-argument one, which ends
 * by marking everything dirty and requesting a rebind. executeBindings then only clears the dirty
 * flags, so hasPendingBindings turns false after the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

public class ContentBinding extends BaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1, so hasPendingBindings reports true even before invalidateAll runs; any nonzero
     * value means a pass is pending.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;

    public ContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells mapBindings to collect one view, stored at bindings[0]; with both static
        // tables null, no included layouts or id-only views are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ContentBinding(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // rebind if needed
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches on the generated BR ids. A value of the wrong type throws ClassCastException,
        // and an unknown id returns false with nothing stored.
        if (app.core.BR.viewModel == variableId) {
            setViewModel((ViewModel) variable);
        } else if (app.core.BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else if (app.core.BR.handler == variableId) {
            setHandler((BindingConfig) variable);
        } else if (app.core.BR.layoutManager == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void setHandler(@Nullable BindingConfig handler) {
        this.handler = handler;
    }

    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setViewModel(@Nullable ViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
