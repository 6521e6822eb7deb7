/*
 * Abstract data-binding base that adds four public slots, a ViewModel, a BindingConfig handler, a
 * RecyclerView adapter and a layout manager, which subclasses such as ContentBinding fill through
 * their setters.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseBinding extends ViewDataBinding {
    public ViewModel viewModel;
    public BindingConfig handler;
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;

    public BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
