/*
 * Holds five non-null views for a refreshable, scrolling list screen with a top bar, fixed at
 * construction, plus presenter and view-model fields that start null. The class is abstract, so a
 * subclass supplies the views in the constructor's order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivan.cnc.viewmodel.HonorStudentsViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.buycourse.ui.HonorStudentsFragment;

public abstract class HonorStudentsBinding extends ViewDataBinding {
    @NonNull
    public final CommonTopBarView topBar;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * These are public mutable fields with no setter in this class, so writing them directly
     * schedules no rebind and notifies nothing.
     */
    public HonorStudentsFragment.HonorStudentsActions mPresenter;
    public HonorStudentsViewModel mViewModel;

    /**
     * This constructor will create a real object.
     */
    public HonorStudentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonTopBarView topBar, ImageView imageView, NestedScrollView scrollView, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        // The local field count passed up tells ViewDataBinding how many observable slots to track
        // for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
