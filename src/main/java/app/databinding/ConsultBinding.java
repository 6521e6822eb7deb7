/*
 * Abstract data-binding base that keeps final references to eight views of one layout: a
 * Guideline, four ConstraintLayouts, a top bar, a RecyclerView and a SmartRefreshLayout. It also
 * has public view-model and presenter slots. A concrete subclass maps the inflated layout and
 * hands the views to the constructor, which passes the framework arguments up to ViewDataBinding
 * before storing each view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ConsultBinding extends ViewDataBinding {
    // variables
    public com.mirivan.cnc.viewmodel.ConsultViewModel mViewModel;
    /**
     * Set directly by callers; assigning it here raises no dirty flag and requests no rebind, so
     * any refresh after a change is up to the subclass.
     */
    public app.ui.consult.ArticleListFragment.PageLoader mPresenter;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.Guideline mGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mLayoutOne;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mLayoutTwo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mLayoutThree;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mLayoutFour;
    @NonNull
    public final com.melbelix.baselib.weiget.CommonTopBarView mTopBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mList;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout;

    /**
     * localFieldCount is forwarded unchanged as the number of observable slots the concrete
     * subclass registers, and each view argument goes into the field with the matching name.
     */
    public ConsultBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , androidx.constraintlayout.widget.Guideline Guideline
        , androidx.constraintlayout.widget.ConstraintLayout LayoutOne
        , androidx.constraintlayout.widget.ConstraintLayout LayoutTwo
        , androidx.constraintlayout.widget.ConstraintLayout LayoutThree
        , androidx.constraintlayout.widget.ConstraintLayout LayoutFour
        , com.melbelix.baselib.weiget.CommonTopBarView TopBar
        , androidx.recyclerview.widget.RecyclerView List
        , com.scwang.smart.refresh.layout.SmartRefreshLayout RefreshLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.mGuideline = Guideline;
        this.mLayoutOne = LayoutOne;
        this.mLayoutTwo = LayoutTwo;
        this.mLayoutThree = LayoutThree;
        this.mLayoutFour = LayoutFour;
        this.mTopBar = TopBar;
        this.mList = List;
        this.mRefreshLayout = RefreshLayout;
    }
}
