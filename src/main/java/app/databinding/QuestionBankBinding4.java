/*
 * Binds the question bank's tab views to a QuestionBankViewModel and a QuestionActionHandler.
 * executeBindings observes the view model's first-open LiveData under local id 0 and passes its
 * value to ViewBindings.setGone for the tab layout. On a full rebind it attaches seven
 * PositionClickListener instances to the three tab icons, the three tab texts and the tab layout.
 * Each listener reports its number to onItemClick, which forwards the click to the handler that is
 * current when the click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import app.ui.click.PositionClickListener;
import app.questionbank.ui.QuestionBankFragment4;
import app.binding.ViewBindings;

import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.question.QuestionBankViewModel;

/**
 * Binds the question bank layout. The bits in mDirtyFlags are 1 for the first-open LiveData, 2 for
 * the view model, 4 for the callback, and 8 for a full rebind.
 */
public class QuestionBankBinding4 extends QuestionBankBinding3 implements PositionClickListener.ItemClickCallback {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Layout ids fill slots 8 to 11; slots 0 to 7 are the root and the seven tab views whose tags
     * the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cn_questionTopBar, 8);
        sViewsWithIds.put(R.id.tv_questionTitle, 9);
        sViewsWithIds.put(R.id.iv_deleteWrong, 10);
        sViewsWithIds.put(R.id.vQuestion, 11);
    }

    public final RelativeLayout mboundView0;
    /**
     * Each of the seven listeners is built with the number that onItemClick switches on. They
     * never change, so executeBindings attaches them only on a full rebind.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    /**
     * The initial -1 is replaced by 8 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public QuestionBankBinding4(DataBindingComponent bindingComponent, View root) {
        // 12 is the number of slots, 0 to 11, that mapBindings fills.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public QuestionBankBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields. Only the first-open LiveData is tracked, under
        // id 0.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[8], (ImageFilterView) bindings[6], (ImageFilterView) bindings[1], (ImageFilterView) bindings[3], (ImageFilterView) bindings[10], (LinearLayoutCompat) bindings[7], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[9], (ViewPager) bindings[11]);
        // Each bound view's tag is cleared once mapBindings has found it, and setRootTag ties this
        // binding to the root.
        this.tabIcon1.setTag(null);
        this.tabIcon2.setTag(null);
        this.tabIcon3.setTag(null);
        this.tabLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabText1.setTag(null);
        this.tabText2.setTag(null);
        this.tabText3.setTag(null);
        setRootTag(root);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback7 = new PositionClickListener(this, 7);
        this.mCallback5 = new PositionClickListener(this, 5);
        this.mCallback3 = new PositionClickListener(this, 3);
        this.mCallback6 = new PositionClickListener(this, 6);
        this.mCallback4 = new PositionClickListener(this, 4);
        this.mCallback2 = new PositionClickListener(this, 2);
        // Bit 8 makes the first pass both attach the listeners and set the tab layout's
        // visibility.
        invalidateAll();
    }

    /**
     * Takes and clears the dirty bits. It refreshes the tab layout's visibility when bit 1, 2 or 8
     * is set, and attaches the listeners only when bit 8 is set.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        boolean isLoading;
        // Taking and zeroing the bits under the lock lets a LiveData change during the pass set a
        // new bit, which a later pass then handles.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        QuestionBankViewModel questionBankViewModel = this.mViewModel;
        // 11 is 8 + 2 + 1: a full rebind, a new view model, or a first-open change. A null view
        // model or a null value unboxes to false, which leaves the tab layout not gone.
        if ((flags & 11) != 0) {
            MutableLiveData<Boolean> refreshing = questionBankViewModel != null ? questionBankViewModel.isFirstOpenQuestionBank() : null;
            updateLiveDataRegistration(0, refreshing);
            isLoading = ViewDataBinding.safeUnbox(refreshing != null ? refreshing.getValue() : null);
        } else {
            isLoading = false;
        }
        // Some views reach the same action: tabIcon1 and tabText1 call showAnswerSheet, and
        // tabIcon3 and tabText2 call toggleCollect. tabIcon2 calls goBack, tabText3
        // confirmDeleteWrong and tabLayout hideGestureHint.
        if ((flags & 8) != 0) {
            this.tabIcon1.setOnClickListener(this.mCallback6);
            this.tabIcon2.setOnClickListener(this.mCallback1);
            this.tabIcon3.setOnClickListener(this.mCallback3);
            this.tabLayout.setOnClickListener(this.mCallback7);
            this.tabText1.setOnClickListener(this.mCallback5);
            this.tabText2.setOnClickListener(this.mCallback2);
            this.tabText3.setOnClickListener(this.mCallback4);
        }
        if ((flags & 11) != 0) {
            ViewBindings.setGone(this.tabLayout, isLoading);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Assigns 8 instead of OR-ing it in; 8 lies inside mask 11, so losing pending bits 1 and 2
     * changes nothing.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the first-open LiveData, is observed. Other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelLoading((MutableLiveData) object, fieldId);
    }

    /**
     * Variable id 8 sets the view model and id 2 the callback; these are the ids the setters pass
     * to notifyPropertyChanged. Any other id returns false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (8 == variableId) {
            setViewModel((QuestionBankViewModel) variable);
            return true;
        } else if (2 != variableId) {
            return false;
        } else {
            setCallback((QuestionBankFragment4.QuestionActionHandler) variable);
            return true;
        }
    }

    /**
     * Only fieldId 0, the value change that the LiveData observer reports, sets bit 1 and asks for
     * a rebind; other ids return false.
     */
    public final boolean onChangeViewModelLoading(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * No mask in executeBindings tests bit 4, so the requested rebind changes no view. onItemClick
     * reads mQuestionAdapter at click time, so the new handler takes effect from the next click.
     */
    public void setCallback(QuestionBankFragment4.QuestionActionHandler questionActionHandler) {
        this.mQuestionAdapter = questionActionHandler;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Bit 2 falls inside mask 11, so the next pass reads isFirstOpenQuestionBank from the new
     * model and moves the id 0 registration to it; a null model unregisters it.
     */
    public void setViewModel(QuestionBankViewModel questionBankViewModel) {
        this.mViewModel = questionBankViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Switches on the listener number and calls the handler read at click time. With no handler
     * set, or with an unknown number, the click does nothing. Numbers 2 and 3 both call
     * toggleCollect, and 5 and 6 both call showAnswerSheet.
     */
    @Override // app.ui.click.PositionClickListener.ItemClickCallback
    public final void onItemClick(int sourceId, View view) {
        boolean hasHandler = false;
        switch (sourceId) {
            case 1: {
                QuestionBankFragment4.QuestionActionHandler handler = this.mQuestionAdapter;
                if (handler != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    handler.goBack();
                    return;
                }
                return;
            }
            case 2: {
                QuestionBankFragment4.QuestionActionHandler handler = this.mQuestionAdapter;
                if (handler != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    handler.toggleCollect();
                    return;
                }
                return;
            }
            case 3: {
                QuestionBankFragment4.QuestionActionHandler handler = this.mQuestionAdapter;
                if (handler != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    handler.toggleCollect();
                    return;
                }
                return;
            }
            case 4: {
                QuestionBankFragment4.QuestionActionHandler handler = this.mQuestionAdapter;
                if (handler != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    handler.confirmDeleteWrong();
                    return;
                }
                return;
            }
            case 5: {
                QuestionBankFragment4.QuestionActionHandler handler = this.mQuestionAdapter;
                if (handler != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    handler.showAnswerSheet();
                    return;
                }
                return;
            }
            case 6: {
                QuestionBankFragment4.QuestionActionHandler handler = this.mQuestionAdapter;
                if (handler != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    handler.showAnswerSheet();
                    return;
                }
                return;
            }
            case 7: {
                QuestionBankFragment4.QuestionActionHandler handler = this.mQuestionAdapter;
                if (handler != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    handler.hideGestureHint();
                    return;
                }
                return;
            }
            default:
                return;
        }
    }
}
