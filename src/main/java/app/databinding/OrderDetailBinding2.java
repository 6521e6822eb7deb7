/*
 * Binds an order view model to an order detail layout: four constraint layouts get boolean flags
 * through ViewBindings.setGone, and one text view shows the order's finish time. There are no
 * click handlers, and the only input is the view model set through setViewModel. Three LiveData
 * fields are registered under local ids 0 to 2. Each reports changes through onFieldChange, which
 * sets its own bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * takes and clears the bits, reads only the LiveData whose mask overlaps them, and touches only
 * the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.ViewBindings;

import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.OrderViewModel;
import com.melbelix.baselib.bean.res.OrderDetailBean;
import com.melbelix.baselib.weiget.CommonTopBarView;

public class OrderDetailBinding2 extends OrderInfoBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 30. mapBindings fills slots 0 to 5 (the root, the text view at
     * slot 1 and the four constraint layouts) from binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Read and written only under synchronized (this). A nonzero value means a rebind is still
     * pending.
     */
    public long mDirtyFlags;
    public final RelativeLayout rootLayout;
    public final ConstraintLayout mboundView2;
    public final ConstraintLayout mboundView3;
    public final ConstraintLayout mboundView4;
    public final ConstraintLayout mboundView5;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctb_orderDetail, 6);
        sViewsWithIds.put(R.id.tv_ApplyForInvoicing, 7);
        sViewsWithIds.put(R.id.iv_buySuccessLogo, 8);
        sViewsWithIds.put(R.id.tv_buyState, 9);
        sViewsWithIds.put(R.id.vCircle, 10);
        sViewsWithIds.put(R.id.iv_orderClassHead, 11);
        sViewsWithIds.put(R.id.tv_recommendClassName, 12);
        sViewsWithIds.put(R.id.tv_recommendClassCon, 13);
        sViewsWithIds.put(R.id.tv_shiFuPrice, 14);
        sViewsWithIds.put(R.id.ll_con, 15);
        sViewsWithIds.put(R.id.tv_afterOrderId, 16);
        sViewsWithIds.put(R.id.tv_afterOrderCon, 17);
        sViewsWithIds.put(R.id.tv_afterOrderType, 18);
        sViewsWithIds.put(R.id.tv_afterOrderTypeCon, 19);
        sViewsWithIds.put(R.id.tv_afterOrderRefundType, 20);
        sViewsWithIds.put(R.id.tv_afterOrderRefundTypeCon, 21);
        sViewsWithIds.put(R.id.tv_orderId, 22);
        sViewsWithIds.put(R.id.tv_orderIdCon, 23);
        sViewsWithIds.put(R.id.tv_creatTime, 24);
        sViewsWithIds.put(R.id.tv_creatTimeCon, 25);
        sViewsWithIds.put(R.id.tv_payTime, 26);
        sViewsWithIds.put(R.id.tv_payTimeCon, 27);
        sViewsWithIds.put(R.id.tv_finishTime, 28);
        sViewsWithIds.put(R.id.tv_finishTimeCon, 29);
        sViewsWithIds.put(R.id.tvInvoiceStatus, 30);
    }

    public OrderDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // 31 slots, indices 0 to 30, one for each view that mapBindings must find.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public OrderDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, matching cases 0 to 2 in onFieldChange. The
        // view arguments follow the base constructor's parameter order.
        super(bindingComponent, root, 3
            , (CommonTopBarView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[1]
            , (View) bindings[10]
            );
        // All bits stay set until invalidateAll narrows the value to 0x10, a bit that every mask
        // in executeBindings contains.
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        // The binding markers are cleared once each tagged view is stored in a field.
        this.rootLayout.setTag((Object) null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (ConstraintLayout) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.evaluateText.setTag((Object) null);
        setRootTag(root);
        // Requests the first full bind after every view field is assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the same lock that the onChange methods and setViewModel use.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone replaces any bits already set, because it passes every mask and so forces
            // a full pass.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case order follows the registration ids: 0 is the getEmpty LiveData, 1 is the order
        // detail, and 2 is the getError LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowInfo((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOrderDetail((MutableLiveData<com.melbelix.baselib.bean.res.OrderDetailBean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowExtra((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelOrderDetail(MutableLiveData<com.melbelix.baselib.bean.res.OrderDetailBean> ViewModelOrderDetail, int fieldId) {
        // A LiveData change arrives with field id 0. The bit 0x2 it sets is tested by mask 0x1a,
        // which reads the finish time again.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowExtra(MutableLiveData<java.lang.Boolean> ViewModelShowExtra, int fieldId) {
        // Bit 0x4 feeds mask 0x1c, which updates only mboundView5.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowInfo(MutableLiveData<java.lang.Boolean> ViewModelShowInfo, int fieldId) {
        // Bit 0x1 feeds mask 0x19, which updates mboundView2, mboundView3 and mboundView4
        // together.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 8 is accepted. Any other id returns false and changes nothing.
        if (8 == variableId) {
            setViewModel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is in all three read masks, so a new view model re-reads and re-registers
            // every LiveData. With a null view model, every flag becomes false and the finish time
            // text is cleared.
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits in one locked step, so changes made during the bind set
            // fresh bits for another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String ViewModelOrderDetailGetFinishTime = null;
        // Read once into a local, so all three branches see the same view model.
        com.mirivan.cnc.viewmodel.OrderViewModel viewModel = this.viewModel;
        boolean viewModelShowExtraValue = false;
        boolean viewModelShowInfoValue = false;
        LiveData<com.melbelix.baselib.bean.res.OrderDetailBean> viewModelOrderDetail = null;
        LiveData<java.lang.Boolean> viewModelShowExtra = null;
        LiveData<java.lang.Boolean> viewModelShowInfo = null;
        com.melbelix.baselib.bean.res.OrderDetailBean viewModelOrderDetailValue = null;

        // 0x1f is the union of every bit, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.showInfo
                    viewModelShowInfo = viewModel != null ? viewModel.getEmpty() : null;
                    // Id 0 replaces whatever LiveData was observed under that id before. Passing
                    // null removes the observer.
                    updateLiveDataRegistration(0, viewModelShowInfo);

                    // read ViewDataBinding.safeUnbox(viewModel.showInfo.getValue())
                    viewModelShowInfoValue = ViewDataBinding.safeUnbox(viewModelShowInfo != null ? viewModelShowInfo.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.orderDetail
                    viewModelOrderDetail = viewModel != null ? viewModel.getOrderDetail() : null;
                    updateLiveDataRegistration(1, viewModelOrderDetail);

                    if (viewModelOrderDetail != null) {
                        // read viewModel.orderDetail.getValue()
                        viewModelOrderDetailValue = viewModelOrderDetail.getValue();
                    }

                    // Without a detail bean the finish time stays null.
                    if (viewModelOrderDetailValue != null) {
                        // read viewModel.orderDetail.getValue().getFinishTime()
                        ViewModelOrderDetailGetFinishTime = viewModelOrderDetailValue.getFinishTime();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.showExtra
                    viewModelShowExtra = viewModel != null ? viewModel.getError() : null;
                    // Id 2 must match case 2 in onFieldChange, which sets bit 0x4.
                    updateLiveDataRegistration(2, viewModelShowExtra);

                    // read ViewDataBinding.safeUnbox(viewModel.showExtra.getValue())
                    viewModelShowExtraValue = ViewDataBinding.safeUnbox(viewModelShowExtra != null ? viewModelShowExtra.getValue() : null);
            }
        }
        // Example: bits of 0x4 fail masks 0x19 and 0x1a but pass 0x1c, so only mboundView5 is
        // updated.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindings.setGone(this.mboundView2, viewModelShowInfoValue);
            ViewBindings.setGone(this.mboundView3, viewModelShowInfoValue);
            ViewBindings.setGone(this.mboundView4, viewModelShowInfoValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // mboundView5 is the only layout driven by the getError value, and the other three
            // share the getEmpty value.
            ViewBindings.setGone(this.mboundView5, viewModelShowExtraValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null finish time shows empty text.
            TextViewBindingAdapter.setText(this.evaluateText, ViewModelOrderDetailGetFinishTime);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.showInfo
        flag 1 (0x2L): viewModel.orderDetail
        flag 2 (0x4L): viewModel.showExtra
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): all
    flag mapping end*/
}
