/*
 * Binds a view model and a click handler to a course-change layout: two text views show a training
 * name, a third shows a date string, and three views forward clicks. Each observed LiveData and
 * each setter sets its own bit in mDirtyFlags under the object lock and then requests a rebind.
 * executeBindings later takes the bits, clears them and refreshes only the views whose mask
 * overlaps them. updateLiveDataRegistration ties each LiveData to a local field id, so its changes
 * come back through onFieldChange to the matching onChange method. Clicks go through
 * OnClickListener ids into _internalCallbackOnClick, which reads presenter at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.generated.callback.OnClickListener;
import app.buycourse.ui.ChangeCourseFragment.ChangeCourseActions;

import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.MineViewModel;
import com.melbelix.baselib.bean.res.TrainingCampInfoBean;
import com.melbelix.baselib.weiget.CommonTopBarView;

public class MineBinding3 extends MineBaseBinding implements OnClickListener.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 7 to 19 of the bindings array. mapBindings fills slots 0 to 6
     * from the layout's binding tags, and the constructor reads those slots directly by index.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Read and written only inside synchronized (this). A nonzero value means executeBindings
     * still has work to do, which is what hasPendingBindings reports.
     */
    public long mDirtyFlags;
    /**
     * Slot 3 of the bindings array has no entry in sViewsWithIds. It shows the value of the view
     * model's getDateText LiveData.
     */
    public final TextView mboundView3;
    public final RelativeLayout rootLayout4;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctb_SelectOpenTime, 7);
        sViewsWithIds.put(R.id.nsl, 8);
        sViewsWithIds.put(R.id.iv_buyCourseBg, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.iv_courseHead, 11);
        sViewsWithIds.put(R.id.tvStartTimeTip, 12);
        sViewsWithIds.put(R.id.cn_zhifu, 13);
        sViewsWithIds.put(R.id.rv_courseStartTime, 14);
        sViewsWithIds.put(R.id.rv_reason, 15);
        sViewsWithIds.put(R.id.et_otherReason, 16);
        sViewsWithIds.put(R.id.ctb_changeCourseDetail, 17);
        sViewsWithIds.put(R.id.cn_bottom, 18);
        sViewsWithIds.put(R.id.gLine, 19);
    }

    public MineBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into an array of 20 slots, indices 0 to 19, and the
        // second constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public MineBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local field ids this binding observes, matching cases 0 and 1 in
        // onFieldChange. The remaining arguments follow the order of the base constructor's
        // parameters, so reordering them would cast a slot into the wrong field.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[18]
            , (LinearLayout) bindings[13]
            , (CommonTopBarView) bindings[17]
            , (CommonTopBarView) bindings[7]
            , (EditText) bindings[16]
            , (Guideline) bindings[19]
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (NestedScrollView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (RecyclerView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (View) bindings[10]
            );
        // All bits stay set until invalidateAll below narrows the value to 0x10. Every mask in
        // executeBindings includes 0x10, so the first pass still updates every view.
        this.mDirtyFlags = -1L;
        // The tags held the binding markers that mapBindings used to find these views. They are
        // cleared once the views are stored in fields.
        this.clickImage.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.nameText.setTag((Object) null);
        this.rootLayout4 = (RelativeLayout) bindings[0];
        this.rootLayout4.setTag((Object) null);
        this.selectText.setTag((Object) null);
        this.detailText.setTag((Object) null);
        this.titleText.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // The numeric ids are the sourceId values passed to _internalCallbackOnClick, so each one must match a
        // case there.
        this.mCallback6 = new OnClickListener(this, 3);
        this.mCallback7 = new OnClickListener(this, 1);
        this.mCallback8 = new OnClickListener(this, 2);
        // Comes after the callbacks are created, so the 0x10 pass it requests attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the bits under the same lock the setters use, so a flag set on another thread
            // is seen.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than OR-ing them. 0x10 alone is enough here because every
            // mask in executeBindings contains it.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the training camp LiveData and id 1 is the date text, the same ids
        // passed to updateLiveDataRegistration. Any other id returns false and marks nothing
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCampInfo((MutableLiveData<TrainingCampInfoBean>) object, fieldId);
            case 1 :
                return onChangeViewModelCampName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelCampName(MutableLiveData<String> ViewModelCampName, int fieldId) {
        // A LiveData change arrives with field id 0. Returning true tells the framework that a
        // rebind is needed, while any other id leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCampInfo(MutableLiveData<TrainingCampInfoBean> ViewModelCampInfo, int fieldId) {
        // Same pattern as above with bit 0x1, which executeBindings tests through mask 0x15.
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
        // Variable ids 2 and 8 are the click handler and the view model. Returning false for any
        // other id tells the caller the variable does not belong to this layout.
        if (2 == variableId) {
            setClickHandler((ChangeCourseActions) variable);
        }
        else if (8 == variableId) {
            setViewModel((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(@Nullable ChangeCourseActions ClickHandler) {
        this.presenter = ClickHandler;
        synchronized (this) {
            // Bit 0x8 appears in no mask in executeBindings. Clicks read presenter at click
            // time, so the handler does not need rebinding.
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable MineViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is in both masks 0x15 and 0x16, so a new view model re-reads and
            // re-registers both LiveData fields. A null view model unregisters both and blanks all
            // three texts.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the bits and clears them in one locked step. A change that arrives during the
            // rest of this method sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local, so both branches use the same view model even if setViewModel
        // runs in the meantime.
        MineViewModel viewModel = this.viewModel;
        TrainingCampInfoBean ViewModelCampInfoBean = null;
        String ViewModelCampInfoTrainingName = null;
        String ViewModelCampNameValue = null;
        LiveData<TrainingCampInfoBean> viewModelCampInfo = null;
        LiveData<String> viewModelCampName = null;

        // 0x17 is the union of 0x1, 0x2, 0x4 and 0x10, the bits that require a LiveData read.
        if ((dirtyFlags & 0x17L) != 0) {

            // Example: the training camp LiveData changes, so the bits are 0x1. 0x1 & 0x15 is
            // nonzero and this branch runs, while 0x1 & 0x16 is zero, so the date text is left
            // alone.
            if ((dirtyFlags & 0x15L) != 0) {

                    // read viewModel.trainingCamp
                    viewModelCampInfo = viewModel != null ? viewModel.getTrainingCamp() : null;
                    // Registering under id 0 replaces any LiveData observed under that id before,
                    // so a new view model stops updates from the old one. Passing null removes the
                    // observer.
                    updateLiveDataRegistration(0, viewModelCampInfo);

                    if (viewModelCampInfo != null) {
                        // read viewModel.trainingCamp.getValue()
                        ViewModelCampInfoBean = viewModelCampInfo.getValue();
                    }

                    // A missing LiveData or a null bean leaves the training name null.
                    if (ViewModelCampInfoBean != null) {
                        // read viewModel.trainingCamp.getValue().trainingName
                        ViewModelCampInfoTrainingName = ViewModelCampInfoBean.getTrainingName();
                    }
            }

            if ((dirtyFlags & 0x16L) != 0) {

                    // read viewModel.dateText
                    viewModelCampName = viewModel != null ? viewModel.getDateText() : null;
                    // Id 1 must match case 1 in onFieldChange, which sets bit 0x2 for this
                    // LiveData.
                    updateLiveDataRegistration(1, viewModelCampName);

                    if (viewModelCampName != null) {
                        // read viewModel.dateText.getValue()
                        ViewModelCampNameValue = viewModelCampName.getValue();
                    }
            }
        }
        // Only the full pass after invalidateAll attaches listeners. They stay on the views
        // afterwards and look up the handler only when a click happens.
        if ((dirtyFlags & 0x10L) != 0) {
            this.clickImage.setOnClickListener(this.mCallback7);
            this.selectText.setOnClickListener(this.mCallback6);
            this.detailText.setOnClickListener(this.mCallback8);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // A null value, coming from a missing view model or LiveData value, shows empty text.
            TextViewBindingAdapter.setText(this.mboundView3, ViewModelCampNameValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // nameText and titleText receive the same training name, so both change together.
            TextViewBindingAdapter.setText(this.nameText, ViewModelCampInfoTrainingName);
            TextViewBindingAdapter.setText(this.titleText, ViewModelCampInfoTrainingName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        ChangeCourseActions clickHandler = presenter;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;

        // Ids 3 and 1 both call goBack, so selectText and clickImage act the same. Id 2
        // calls submit. A null handler makes any click a no-op.
        switch(sourceId) {
            case 3: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.goBack();
                }
                break;
            }
            case 1: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.goBack();
                }
                break;
            }
            // Id 2 comes from mCallback8, the listener attached to detailText.
            case 2: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.submit();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.trainingCamp
        flag 1 (0x2L): viewModel.dateText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): all
    flag mapping end*/
}
