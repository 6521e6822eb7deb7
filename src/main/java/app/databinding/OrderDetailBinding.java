/*
 * Shows or hides parts of an order screen based on two boolean LiveData values from the view
 * model. setViewModel, invalidateAll and LiveData changes each set a bit in mDirtyFlags and lead
 * to a rebind. executeBindings then reads those bits and re-reads only the values they affect. It
 * keeps its LiveData observations current and passes the unboxed values to ViewBindings.setGone.
 * Bit 0x1 marks the refreshing value, 0x2 the loading value, 0x4 a new view model and 0x8 a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.R;

public class OrderDetailBinding extends OrderBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the top bar is found by id, in slot 4. The root, the list, the status image and the
     * status text sit in slots 0 to 3 and are found through their tags.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ctb_myOrder, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView statusText;

    public OrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps this whole pass on one view model, even if setViewModel
        // runs in the meantime.
        com.mirivan.cnc.viewmodel.OrderViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRefreshing = null;
        java.lang.Boolean viewModelRefreshingGetValue = null;
        boolean viewModelRefreshingInt8Int1 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingInt8Int1 = false;

        // 0xf covers all four bits, so a pass with no bits set does nothing.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is 0x1 | 0x4 | 0x8. The refreshing value is re-read when it changed, when
                // the view model changed, or on a full invalidation, but not when only loading
                // changed. Example: the loading LiveData emits and bit 0x2 is set; 0x2 & 0xd is 0,
                // so this block is skipped and only the list view is updated.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel != null ? viewModel.getRefreshing() : null
                        viewModelRefreshing = null;
                    if (viewModel != null) {
                        // read viewModel.getRefreshing()
                        viewModelRefreshing = viewModel.getRefreshing();
                    }
                    // Observes the LiveData as local field 0, so its changes reach onFieldChange
                    // with that id. With a null view model, null is passed here, which drops any
                    // earlier observation in that slot.
                    this.updateLiveDataRegistration(0, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read viewModel.getRefreshing().getValue()
                        viewModelRefreshingGetValue = viewModelRefreshing.getValue();
                    }

                        // read safeUnbox(viewModel.getRefreshing().getValue())
                        viewModelRefreshingInt8Int1 = ViewDataBinding.safeUnbox(viewModelRefreshingGetValue);
                }
                // 0xe is 0x2 | 0x4 | 0x8, the same rule applied to the loading value.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel != null ? viewModel.getLoading() : null
                        viewModelLoading = null;
                    if (viewModel != null) {
                        // read viewModel.getLoading()
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Observed as local field 1, which onFieldChange routes to onSecondaryChanged.
                    this.updateLiveDataRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.getLoading().getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }

                        // read safeUnbox(viewModel.getLoading().getValue())
                        viewModelLoadingInt8Int1 = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                }
        }
        // The status image and the status text both follow the refreshing value.
        if ((dirtyFlags & 0xdL) != 0) {
                app.binding.ViewBindings.setGone(this.statusImage, viewModelRefreshingInt8Int1);
                app.binding.ViewBindings.setGone(this.statusText, viewModelRefreshingInt8Int1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // The list follows the loading value alone.
                app.binding.ViewBindings.setGone(this.listView, viewModelLoadingInt8Int1);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone matches both 0xd and 0xe, so the next pass refreshes both values and both
            // observations.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 8 is accepted; any other id is reported as not set.
        boolean variableSet = true;
        if (8 == variableId) {
                    this.setViewModel((com.mirivan.cnc.viewmodel.OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the refreshing LiveData and 1 is the loading one, matching the ids
        // given to updateLiveDataRegistration. Returning true lets the base class schedule a
        // rebind.
        switch (localFieldId) {
        case 0 :
            return onPrimaryChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onSecondaryChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onSecondaryChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading, int fieldId) {
        // Field id 0 stands for a change of the whole value. Any other id returns false, so no
        // rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onPrimaryChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass re-read both LiveData values from the new model. Property 8 is
     * the same id that setVariable uses for the view model.
     */
    public void setViewModel(@Nullable com.mirivan.cnc.viewmodel.OrderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    public OrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Local field count 2 reserves the two observation slots that executeBindings uses for the
        // LiveData values.
        super(bindingComponent, root, 2
            , (com.melbelix.baselib.weiget.CommonTopBarView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.statusImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x8 and schedules the first pass.
        invalidateAll();
    }

}
