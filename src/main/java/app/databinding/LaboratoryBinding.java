/*
 * Declares the typed view fields of a layout with a top bar, a refresh layout, a list, two
 * constraint layouts and a guideline, plus a view model field and a tab-selection handler field.
 * The constructor only passes the binding component, root and observable slot count to
 * ViewDataBinding and stores the views it is given, so a subclass supplies those views and writes
 * viewModel and listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LaboratoryBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout listLayout;
    @NonNull
    public final com.melbelix.baselib.weiget.CommonTopBarView topBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    // variables
    public com.mirivan.cnc.viewmodel.LaboratoryViewModel viewModel;
    // listeners
    public laboratory.ui.LaboratoryListFragment.TabSelectionHandler listener;

    /**
     * localFieldCount is the number of observable slots a subclass may register; viewModel and
     * listener are left null here.
     */
    public LaboratoryBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout listLayout
        , com.melbelix.baselib.weiget.CommonTopBarView topBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        ) {
        super(bindingComponent, root, localFieldCount);
            this.guideline = guideline;
            this.contentLayout = contentLayout;
            this.listLayout = listLayout;
            this.topBar = topBar;
            this.recyclerView = recyclerView;
            this.refreshLayout = refreshLayout;
    }
}
