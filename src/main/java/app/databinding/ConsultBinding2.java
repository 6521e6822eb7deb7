/*
 * Binds a layout with four tappable ConstraintLayout sections, each forwarding a click to the
 * handler's requestPage with its own page number. The layout observes no fields, so mDirtyFlags
 * only tracks a handler change (0x2) and the full pass from invalidateAll (0x4). executeBindings
 * acts on 0x4 alone and attaches the listeners once. Clicks read mPresenter when they happen, so a
 * handler set later still receives them, while setViewModel only stores the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.consult.ArticleListFragment.PageLoader;
import app.ui.click.PositionClickListener;
import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.ConsultViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ConsultBinding2 extends ConsultBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Layout ids of views without binding expressions, mapped to slots 5 to 8 of the 9-slot
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctb_consult, 5);
        sViewsWithIds.put(R.id.srf, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.rv_consult, 8);
    }

    public final RelativeLayout rootLayout;
    public final View.OnClickListener page4Listener;

    public final View.OnClickListener page6Listener;

    public final View.OnClickListener page3Listener;

    public final View.OnClickListener page5Listener;

    public long mDirtyFlags;

    public ConsultBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ConsultBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange always returns false.
        // The four ConstraintLayout arguments come from slots 4, 1, 2 and 3, and that order
        // decides which view each base field holds.
        super(bindingComponent, root, 0,
                (Guideline) bindings[7],
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[3],
                (CommonTopBarView) bindings[5],
                (RecyclerView) bindings[8],
                (SmartRefreshLayout) bindings[6]);
        this.mDirtyFlags = -1L;
        this.mLayoutOne.setTag(null);
        this.mLayoutTwo.setTag(null);
        this.mLayoutThree.setTag(null);
        this.mLayoutFour.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Listener names follow the page they request, not their source id: page4Listener sends 3,
        // and onItemClick turns 3 into requestPage(4).
        this.page4Listener = new PositionClickListener(this, 3);
        this.page6Listener = new PositionClickListener(this, 4);
        this.page3Listener = new PositionClickListener(this, 1);
        this.page5Listener = new PositionClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Only the full pass carries 0x4; a handler change sets 0x2, which schedules a pass with
        // nothing to do. mLayoutOne gets source 4 and requests page 6, mLayoutTwo page 3,
        // mLayoutThree page 5 and mLayoutFour page 4.
        if ((dirtyFlags & 0x4L) != 0L) {
            // 设置点击监听器
            this.mLayoutOne.setOnClickListener(this.page6Listener);
            this.mLayoutTwo.setOnClickListener(this.page3Listener);
            this.mLayoutThree.setOnClickListener(this.page5Listener);
            this.mLayoutFour.setOnClickListener(this.page4Listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending 0x2 is dropped; nothing is lost because
            // executeBindings never reads 0x2.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        // Id 8 is the view model and id 2 the handler; other ids return false.
        if (8 == variableId) {
            setViewModel((ConsultViewModel) variable);
        } else if (2 == variableId) {
            setConsultHandler((PageLoader) variable);
        } else {
            result = false;
        }
        return result;
    }

    public void setConsultHandler(PageLoader
                                          mConsultHandler) {

        // Read by onItemClick on every click, so replacing it changes which handler receives
        // clicks without touching the views.
        this.mPresenter = mConsultHandler;

        synchronized (this) {

            this.mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(2);

        super.requestRebind();
    }


    public void setViewModel(ConsultViewModel viewModel) {
        // Only stored: no dirty bit, notification or rebind follows, and executeBindings never
        // reads it.
        this.mViewModel = viewModel;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Source ids 1 to 4 map to pages 3, 5, 4 and 6; with a null handler or any other id the
        // click is ignored.
        boolean hasLogic = false;
        switch (sourceId) {
            case 1:
                hasLogic = mPresenter != null;
                if (hasLogic) {
                    mPresenter.requestPage(3);
                }
                break;
            case 2:
                hasLogic = mPresenter != null;
                if (hasLogic) {
                    mPresenter.requestPage(5);
                }
                break;
            case 3:
                hasLogic = mPresenter != null;
                if (hasLogic) {
                    mPresenter.requestPage(4);
                }
                break;
            case 4:
                hasLogic = mPresenter != null;
                if (hasLogic) {
                    mPresenter.requestPage(6);
                }
                break;
        }
    }

}
