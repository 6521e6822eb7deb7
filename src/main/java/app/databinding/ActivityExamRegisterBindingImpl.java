/*
 * Binds an ExamRegisterViewModel and a presenter to the exam register layout. Two LiveData
 * booleans drive ViewBindings.setGone for twoButtonLayout and mboundView1, and two title views
 * route clicks to presenter actions. Setters and LiveData changes OR bits into mDirtyFlags and
 * request a rebind. executeBindings consumes the bits and updates only the views whose mask
 * matches. The bits are 0x1 loading, 0x2 refreshing, 0x4 view model, 0x8 presenter and 0x10 full
 * refresh. Clicks arrive in onItemClick with the position each PositionClickListener was built
 * with, and the presenter is looked up at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.examregister.ExamRegisterViewModel;

import app.binding.ViewBindings;
import app.exam.register.ExamDetailFragment;
import app.ui.click.PositionClickListener;

/**
 * Implements ItemClickCallback so that both click listeners built in the constructor can reach
 * onItemClick with their position.
 */
@SuppressWarnings("unchecked")
public class ActivityExamRegisterBindingImpl extends ActivityExamRegisterBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 5 to 24 are found by id. Slots 0 to 4 are read in the constructor as the root,
     * mboundView1, title2, title and twoButtonLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_examTime, 5);
        sViewsWithIds.put(R.id.tv_examTimeTitle, 6);
        sViewsWithIds.put(R.id.tv_examTime, 7);
        sViewsWithIds.put(R.id.iv_examArea, 8);
        sViewsWithIds.put(R.id.tv_examAreaTitle, 9);
        sViewsWithIds.put(R.id.tv_examArea, 10);
        sViewsWithIds.put(R.id.iv_examAddress, 11);
        sViewsWithIds.put(R.id.tv_examAddressTitle, 12);
        sViewsWithIds.put(R.id.tv_examAddress, 13);
        sViewsWithIds.put(R.id.cn_traffic, 14);
        sViewsWithIds.put(R.id.tv_transitTitle, 15);
        sViewsWithIds.put(R.id.tv_transit, 16);
        sViewsWithIds.put(R.id.tv_metroTitle, 17);
        sViewsWithIds.put(R.id.tv_metro, 18);
        sViewsWithIds.put(R.id.tv_taxiTitle, 19);
        sViewsWithIds.put(R.id.tv_tax, 20);
        sViewsWithIds.put(R.id.gLine, 21);
        sViewsWithIds.put(R.id.iv_icon_certificate_download_time, 22);
        sViewsWithIds.put(R.id.iv_icon_certificate_download_time_titler, 23);
        sViewsWithIds.put(R.id.tv_icon_certificate_download_time, 24);
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x10.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;
    public final LinearLayoutCompat mboundView1;
    /**
     * mCallback3 is attached to title and carries position 2; mCallback2 is attached to title2 and
     * carries position 1.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback2;

    public ActivityExamRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 slots: the tagged views in slots 0 to 4 plus slots 5 to 24 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ActivityExamRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed fields: loading at local id 0 and refreshing at local id 1. The
        // cast order follows the base constructor; for example, bindings[3] becomes title and
        // bindings[2] becomes title2.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[14]
            , (Guideline) bindings[21]
            , (ImageFilterView) bindings[11]
            , (ImageFilterView) bindings[8]
            , (ImageFilterView) bindings[5]
            , (ImageFilterView) bindings[22]
            , (TextView) bindings[23]
            , (LinearLayoutCompat) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[24]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            );
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.title2.setTag(null);
        this.twoButtonLayout.setTag(null);
        setRootTag(root);
        // The listeners are created once here and attached in executeBindings only when the 0x10
        // full-refresh bit is set.
        mCallback3 = new PositionClickListener(this, 2);
        mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x10, which every mask in executeBindings
                // includes.
                mDirtyFlags = 0x10L;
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
        // Variable id 8 is the view model and id 2 is the presenter; any other id returns false
        // and changes nothing.
        if (8 == variableId) {
            setViewModel((ExamRegisterViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((ExamDetailFragment.ExamDetailActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(ExamDetailFragment.ExamDetailActions Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x8 is in none of the executeBindings masks, so the rebind this requests updates no
            // view; the presenter is only read in onItemClick.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(ExamRegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0x15 and 0x16, so a new model makes executeBindings re-read and
            // re-register both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 was registered with getLoading() and local id 1 with getRefreshing() in
            // executeBindings.
            case 0 :
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEdit((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> viewModelIsLoading, int fieldId) {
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
    public final boolean onChangeViewModelEdit(MutableLiveData<Boolean> viewModelEdit, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelIsLoading = null;
        Boolean viewModelIsLoadingGet = null;
        boolean safeUnboxViewModelIsLoadingGet = false;
        ExamRegisterViewModel viewModel = mViewModel;
        boolean safeUnboxViewModelEditGet = false;
        LiveData<Boolean> viewModelEdit = null;
        Boolean viewModelEditGet = null;

        // 0x17 is every bit except the presenter's 0x8. For example, a presenter-only change gives
        // 0x8 & 0x17 = 0 and skips all LiveData reads.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 = loading 0x1 + model 0x4 + full 0x10. A refreshing-only change (0x2) skips
            // this block, and mboundView1 is left untouched because the later 0x15 check also
            // fails.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoading()
                        viewModelIsLoading = viewModel.getLoading();
                    }
                    // Registering a null LiveData here drops whatever local field 0 observed
                    // before.
                    updateLiveDataRegistration(0, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.getLoading().getValue()
                        viewModelIsLoadingGet = viewModelIsLoading.getValue();
                    }
                // safeUnbox turns a null Boolean into false.
                safeUnboxViewModelIsLoadingGet = ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
            }
            // 0x16 = refreshing 0x2 + model 0x4 + full 0x10.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRefreshing()
                        viewModelEdit = viewModel.getRefreshing();
                    }
                    updateLiveDataRegistration(1, viewModelEdit);


                    if (viewModelEdit != null) {
                        // read viewModel.getRefreshing().getValue()
                        viewModelEditGet = viewModelEdit.getValue();
                    }
                safeUnboxViewModelEditGet = ViewDataBinding.safeUnbox(viewModelEditGet);
            }
        }
        // The listeners depend on no changing value, so they are set only on the full refresh that
        // follows construction or invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.title.setOnClickListener(mCallback3);
            this.title2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The flag is true only when getRefreshing() holds true; it is false if the model, the
            // LiveData or its value is null.
            ViewBindings.setGone(this.twoButtonLayout, safeUnboxViewModelEditGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindings.setGone(this.mboundView1, safeUnboxViewModelIsLoadingGet);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Reads mPresenter once so that each case uses the same reference; if no presenter is set,
        // a click does nothing.
        ExamDetailFragment.ExamDetailActions presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        switch(position) {
            // Position 2 comes from mCallback3 on title.
            case 2: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showConfirmDialog();
                }
                break;
            }
            // Position 1 comes from mCallback2 on title2; any other position is ignored.
            case 1: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.downloadCertificate();
                }
                break;
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.getLoading()
//   flag 1 (0x2L): viewModel.getRefreshing()
//   flag 2 (0x4L): viewModel
//   flag 3 (0x8L): presenter
//   flag 4 (0x10L): null
// flag mapping end
