/*
 * Binds a course purchase screen: it shows the training name and highlights from the view model's
 * ChoosePeriodBean LiveData and routes two clicks to the handler. Setters and the LiveData
 * callback OR bits into mDirtyFlags under the instance lock and ask for a rebind. executeBindings
 * then takes and clears all bits in one locked step and updates only the views whose bits were
 * set. Bit 0x1 is a LiveData change, 0x2 a new view model, 0x4 a new handler and 0x8 the full pass
 * from invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.buycourse.ui.BuyCourseFragment.ActionHandler;
import app.ui.click.PositionClickListener;
import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.BuyCourseViewModel;
import com.melbelix.baselib.bean.res.ChoosePeriodBean;
import com.melbelix.baselib.weiget.CommonTopBarView;

public class BuyCourseBinding2 extends BuyCourseBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views with no binding expression to slots 5 to 13 of the bindings array;
     * slots 0 to 4 hold the root and the bound views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctb_SelectOpenTime, 5);
        sViewsWithIds.put(R.id.iv_buyCourseBg, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.iv_courseHead, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.tv_underLinePriceCon, 10);
        sViewsWithIds.put(R.id.tvStartTimeTip, 11);
        sViewsWithIds.put(R.id.cn_bottom, 12);
        sViewsWithIds.put(R.id.rv_courseStartTime, 13);
    }

    public final RelativeLayout rootLayout;
    public final View.OnClickListener confirmSelectionListener;
    public final View.OnClickListener goBackListener;

    /**
     * Guarded by the instance lock; zero means no work is pending, which is what
     * hasPendingBindings reports.
     */
    public long mDirtyFlags;

    public BuyCourseBinding2(DataBindingComponent bindingComponent, View root) {
        // 14 is the size of the bindings array, one slot for each index from 0 through 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public BuyCourseBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: the single LiveData registered as local field 0
        // in executeBindings. Several arguments share a type, so this slot order alone decides
        // which view each base field holds.
        super(bindingComponent, root, 1,
                (ConstraintLayout) bindings[12],
                (CommonTopBarView) bindings[5],
                (ImageView) bindings[3],
                (ImageView) bindings[6],
                (ImageView) bindings[8],
                (RecyclerView) bindings[13],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (View) bindings[7]);
        // Overwritten by invalidateAll at the end of the constructor, which leaves only 0x8
        // pending.
        this.mDirtyFlags = -1L;
        // Clears the tags that let mapBindings find these views by tag.
        this.mImageOne.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mTextOne.setTag(null);
        this.mTextTwo.setTag(null);
        this.mTextThree.setTag(null);
        // Stores this binding as the root view's tag so it can later be looked up from the view.
        setRootTag(root);
        // The number is the source id that comes back in onItemClick: 2 leads to confirmSelection
        // and 1 to goBack.
        this.confirmSelectionListener = new PositionClickListener(this, 2);
        this.goBackListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BuyCourseViewModel ViewModel = this.mViewModel;
        String viewModel2Title = null;
        String viewModel1Period = null;
        // 0xb covers bits 0x1, 0x2 and 0x8, so the texts refresh on a LiveData change, a new view
        // model or a full pass, but not on a handler change alone. For example, after setViewModel
        // the flags are 0x2, 0x2 & 0xb is 0x2, so the texts are refreshed and the listener block,
        // which needs 0x8, is skipped.
        long dataVal = dirtyFlags & 0xbL;

        if (dataVal != 0L) {
            LiveData<ChoosePeriodBean> periodLiveData;

            if (ViewModel != null) {
                periodLiveData = ViewModel.getChoosePeriodBean();
            } else {
                periodLiveData = null;
            }
            // Registers the LiveData, or null when there is no view model, as local field 0 so
            // later value changes reach onFieldChange; passing null drops any earlier
            // registration.
            updateLiveDataRegistration(0, periodLiveData);

            // With no view model, no LiveData or no value yet, both strings stay null and both
            // TextViews receive null text.
            ChoosePeriodBean periodBean = periodLiveData != null ? periodLiveData.getValue() : null;

            if (periodBean != null) {
                viewModel1Period = periodBean.getTrainingHighlights();
                viewModel2Title = periodBean.getTrainingName();
            }
        }

        // Listeners are attached only on the full pass, since they never change after
        // construction.
        if ((dirtyFlags & 8L) != 0L) {
            this.mImageOne.setOnClickListener(this.goBackListener);
            this.mTextOne.setOnClickListener(this.confirmSelectionListener);
        }

        if (dataVal != 0L) {
            TextViewBindingAdapter.setText(this.mTextTwo, viewModel2Title);
            TextViewBindingAdapter.setText(this.mTextThree, viewModel1Period);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are replaced by 0x8; the full pass still
            // refreshes the texts because 0xb includes 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean updateStatus;
        switch (localFieldId) {
            case 0:
                // Local field 0 is the LiveData registered in executeBindings; any other id is not
                // observed here and reports no change.
                updateStatus = onChangeChoosePeriod((MutableLiveData<ChoosePeriodBean>) object, fieldId);
                break;
            default:
                updateStatus = false;
                break;
        }
        return updateStatus;
    }

    public final boolean onChangeChoosePeriod(MutableLiveData<ChoosePeriodBean> mutableLiveData, int fieldId) {
        // Only fieldId 0, a change of the whole value, counts; it sets 0x1 and returns true so a
        // rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        // Ids 8 and 2 select the view model and the handler; any other id returns false so the
        // caller knows this layout has no such variable.
        if (8 == variableId) {
            setViewModel((BuyCourseViewModel) variable);
        } else if (2 == variableId) {
            setBuyCourseHandler((ActionHandler) variable);
        } else {
            result = false;
        }
        return result;
    }

    public void setBuyCourseHandler(ActionHandler
                                            mBuyCourseHandler) {

        // Read by onItemClick at click time, so the new handler takes effect on the next click
        // even though executeBindings does nothing for 0x4.
        this.mPresenter = mBuyCourseHandler;

        synchronized (this) {

            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(2);

        super.requestRebind();
    }


    public void setViewModel(BuyCourseViewModel viewModel) {
        // Setting 0x2 makes the next pass call getChoosePeriodBean again, which moves the LiveData
        // registration to the new view model's data.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // A null handler, or a source id other than 1 or 2, makes the click do nothing.
        boolean callbackFlag = false;

        switch (sourceId) {
            case 1:
                callbackFlag = mPresenter != null;
                if (callbackFlag) {
                    mPresenter.goBack();
                }
                break;
            case 2:
                callbackFlag = mPresenter != null;
                if (callbackFlag) {
                    mPresenter.confirmSelection();
                }
                break;
        }
    }

}
