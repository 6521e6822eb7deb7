/*
 * Concrete binding that hides or shows a filter layout and a question list from two Boolean
 * LiveData of a QuestionBankViewModel: getWrongQuestionEmpty drives the filter layout and
 * getWrongQuestionLoaded drives the list, each through ViewBindings.setGone. The filterLayout,
 * questionList and viewModel fields come from QuestionBankBaseBinding2. mDirtyFlags records what
 * changed: 0x1 for the loaded value, 0x2 for the empty value, 0x4 for a new view model and 0x8 for
 * invalidateAll. executeBindings reads and clears these bits, then updates only the affected view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewBindings;

import com.mirivan.cnc.R;
import com.melbelix.baselib.weiget.CommonTopBarView;

public class QuestionBankBindingImpl2 extends QuestionBankBaseBinding2  {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The top bar and the text in slots 3 and 4 are found by id; the constructor reads slots 0
        // to 2 of the 5-entry array as the root, the LinearLayoutCompat and the RecyclerView.
        sViewsWithIds.put(R.id.ctb_question, 3);
        sViewsWithIds.put(R.id.tv_questionWillOnline, 4);
    }
    // views
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;
    public QuestionBankBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public QuestionBankBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two LiveData slots, 0 for the loaded value and 1
        // for the empty value.
        super(bindingComponent, root, 2
            , (CommonTopBarView) bindings[3]
            , (LinearLayoutCompat) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[4]
            );
        this.filterLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, and it lies in both masks 0xd and 0xe, so the next pass updates
                // both views.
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
            setViewModel((com.mirivan.cnc.viewmodel.question.QuestionBankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.mirivan.cnc.viewmodel.question.QuestionBankViewModel ViewModel) {
        // Writes the inherited viewModel field, the one executeBindings reads, then marks 0x4 so
        // both LiveData are fetched again.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which LiveData changed; a true result from the helpers asks for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveDataA((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeLiveDataB((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLiveDataA(MutableLiveData<Boolean> LiveDataA, int fieldId) {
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

        // Read once into a local, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        com.mirivan.cnc.viewmodel.question.QuestionBankViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1. Example: when only the empty value changes, the flags are
            // 0x2, so this block is skipped, the 0xe block runs, and only filterLayout is updated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        liveDataA = viewModel.getWrongQuestionLoaded();
                    }
                // With no view model, this registers null, which drops any earlier observation
                // held in slot 0.
                updateLiveDataRegistration(0, liveDataA);


                if (liveDataA != null) {
                    liveDataAGetValue = liveDataA.getValue();
                }


                // A null value or a missing LiveData unboxes to false.
                androidxDatabindingViewDataBindingSafeUnboxLiveDataA = ViewDataBinding.safeUnbox(liveDataAGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        liveDataB = viewModel.getWrongQuestionEmpty();
                    }
                updateLiveDataRegistration(1, liveDataB);


                if (liveDataB != null) {
                    liveDataBGetValue = liveDataB.getValue();
                }


                androidxDatabindingViewDataBindingSafeUnboxLiveDataB = ViewDataBinding.safeUnbox(liveDataBGetValue);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindings.setGone(this.filterLayout, androidxDatabindingViewDataBindingSafeUnboxLiveDataB);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindings.setGone(this.questionList, androidxDatabindingViewDataBindingSafeUnboxLiveDataA);
        }
    }
}
