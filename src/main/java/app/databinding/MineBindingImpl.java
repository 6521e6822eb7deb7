/*
 * Concrete binding that shows or hides parts of a layout from two Boolean LiveData taken from a
 * MineViewModel. getLoading drives the icon and the title text, and getEnabled drives the list,
 * the name text and the status text, each through ViewBindings.setGone. Changes arrive as bits in
 * mDirtyFlags: 0x1 for the loading value, 0x2 for the enabled value, 0x4 for a new view model and
 * 0x8 for invalidateAll. executeBindings reads and clears these bits, then updates only the views
 * whose source changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewBindings;

import com.mirivan.cnc.R;
import com.melbelix.baselib.weiget.CommonTopBarView;

public class MineBindingImpl extends MineBinding4  {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the top bar is found by id, in slot 6 of the 7-entry bindings array; the
        // constructor reads slots 0 to 5 as the root and the tagged views.
        sViewsWithIds.put(R.id.ctb_changeCourseList, 6);
    }
    // views
    public final RelativeLayout rootLayout;
    public final TextView titleText;

    public long mDirtyFlags = -1L;
    public MineBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives two observation slots, 0 for the loading LiveData and 1
        // for the enabled LiveData, matching onFieldChange.
        super(bindingComponent, root, 2
            , (CommonTopBarView) bindings[6]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.iconImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, which lies in both masks 0xd and 0xe, so the next pass refreshes
                // every bound view.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.mirivan.cnc.viewmodel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.mirivan.cnc.viewmodel.MineViewModel ViewModel) {
        // Marks bit 0x4 and notifies property 8, so the next pass fetches both LiveData again from
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 leads to bit 0x1 and 1 leads to bit 0x2; a true result tells the caller a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveDataA((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeLiveDataB((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLiveDataA(MutableLiveData<Boolean> LiveDataA, int fieldId) {
        // Only fieldId 0 counts as a change; any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLiveDataB(MutableLiveData<Boolean> LiveDataB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Boolean> liveDataA = null;
        java.lang.Boolean liveDataAGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLiveDataA = false;
        LiveData<java.lang.Boolean> liveDataB = null;
        java.lang.Boolean liveDataBGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLiveDataB = false;

        com.mirivan.cnc.viewmodel.MineViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1, meaning a full invalidate, a new view model or a changed
            // loading value. Example: a change to the enabled value alone sets 0x2, and 0x2 & 0xd
            // is 0, so this block and the icon and title updates are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        liveDataA = viewModel.getLoading();
                    }
                // Runs even when the view model is null, so a LiveData registered earlier in slot
                // 0 is replaced by nothing rather than kept under observation.
                updateLiveDataRegistration(0, liveDataA);


                if (liveDataA != null) {
                    liveDataAGetValue = liveDataA.getValue();
                }


                // safeUnbox turns a null value, a missing LiveData or a missing view model into
                // false.
                androidxDatabindingViewDataBindingSafeUnboxLiveDataA = ViewDataBinding.safeUnbox(liveDataAGetValue);
            }
            // 0xe is 0x8 | 0x4 | 0x2, the same rule applied to the enabled value.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        liveDataB = viewModel.getEnabled();
                    }
                updateLiveDataRegistration(1, liveDataB);


                if (liveDataB != null) {
                    liveDataBGetValue = liveDataB.getValue();
                }


                androidxDatabindingViewDataBindingSafeUnboxLiveDataB = ViewDataBinding.safeUnbox(liveDataBGetValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindings.setGone(this.iconImage, androidxDatabindingViewDataBindingSafeUnboxLiveDataA);
            ViewBindings.setGone(this.titleText, androidxDatabindingViewDataBindingSafeUnboxLiveDataA);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindings.setGone(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxLiveDataB);
            ViewBindings.setGone(this.nameText, androidxDatabindingViewDataBindingSafeUnboxLiveDataB);
            ViewBindings.setGone(this.statusText, androidxDatabindingViewDataBindingSafeUnboxLiveDataB);
        }
    }
}
