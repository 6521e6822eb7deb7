/*
 * Concrete binding for a layout with no binding expressions. It maps twenty-one ID-registered
 * views, hands them to the ActivityOrderBinding superclass and keeps the root; beyond that it only
 * tracks a dirty flag. invalidateAll raises 0x2 and executeBindings just clears the flags, so a
 * rebind updates no view. setViewModel stores its argument without touching the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.OrderViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;

public class OrderBindingImpl extends ActivityOrderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each of the 21 layout IDs gets its own slot, 1 to 21, in the mapBindings array; slot 0
        // is the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctb_applyForInvoicing, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.tv_orderNoTitle, 3);
        sViewsWithIds.put(R.id.tv_orderNo, 4);
        sViewsWithIds.put(R.id.tv_invoicingAmountTitle, 5);
        sViewsWithIds.put(R.id.tv_invoicingAmount, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.tv_invoicingTypeTitle, 8);
        sViewsWithIds.put(R.id.tv_invoicingType, 9);
        sViewsWithIds.put(R.id.tv_invoiceHeaderTitle, 10);
        sViewsWithIds.put(R.id.tv_invoicingTitleTitle, 11);
        sViewsWithIds.put(R.id.iv_invoicingTypePersonal, 12);
        sViewsWithIds.put(R.id.tv_invoicingTypePersonal, 13);
        sViewsWithIds.put(R.id.iv_invoicingTypeBins, 14);
        sViewsWithIds.put(R.id.tv_invoicingTypeBins, 15);
        sViewsWithIds.put(R.id.et_enterpriseName, 16);
        sViewsWithIds.put(R.id.tv_dutyParagraphTitle, 17);
        sViewsWithIds.put(R.id.et_dutyParagraph, 18);
        sViewsWithIds.put(R.id.tv_emailTitle, 19);
        sViewsWithIds.put(R.id.et_email, 20);
        sViewsWithIds.put(R.id.tv_tax, 21);
    }
    // views
    @NonNull
    public final RelativeLayout mRoot;

    public OrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root plus the 21 IDs in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public OrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed. The slots are passed in the superclass
        // constructor's parameter order, not slot order: slot 2 comes first and slot 1 second.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (CommonTopBarView) bindings[1]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mRoot = (RelativeLayout) bindings[0];
        // The root is the only tagged view, so it is the only one whose tag is cleared.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Replaces the -1 field initializer with 0x2, so hasPendingBindings reports true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // No observable slots are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a rebind only resets the flags to 0, which ends the
        // pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* Dirty flags of the pending bindings */
    public long mDirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id returns false.
        if (8 == variableId) {
            setViewModel((com.mirivan.cnc.viewmodel.OrderViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrderViewModel ViewModel) {
        // Stored without raising a dirty bit or requesting a rebind; no expression in this class
        // reads it.
        this.mOrderViewModel = ViewModel;
    }
}
