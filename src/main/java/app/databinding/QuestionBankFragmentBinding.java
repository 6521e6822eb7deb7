/*
 * Six views (three tabs, a tab bar and two titles) each get a click listener that routes through
 * onItemClick to a QuestionBankActions presenter. A Boolean LiveData from the
 * QuestionBankViewModel is turned into a flag passed to ViewBindings.setGone for the tab bar.
 * Setters mark bits in dirtyFlags and request a rebind. executeBindings consumes those bits,
 * re-observes the LiveData when needed and attaches listeners only on a full invalidation.
 * LiveData changes come back through onFieldChange, which marks bit 0x1 so the next pass re-reads
 * the value.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import app.binding.ViewBindings;
import app.questionbank.ui.QuestionBankFragment3;
import app.ui.click.PositionClickListener;

import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.question.QuestionBankViewModel;

public class QuestionBankFragmentBinding extends QuestionBankItemBinding implements PositionClickListener.ItemClickCallback {

    // Included layouts and the views with IDs, mapped to their binding indexes
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. The five ids fill slots 7 to 11 of the twelve-slot array
        // built by mapBindings, while slots 0 to 6 hold the root and the other views read by the
        // constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cn_questionTopBar, 7);
        sViewsWithIds.put(R.id.tv_questionTitle, 8);
        sViewsWithIds.put(R.id.tv_deleteWrong, 9);
        sViewsWithIds.put(R.id.iv_deleteWrong, 10);
        sViewsWithIds.put(R.id.vQuestion, 11);
    }

    public final RelativeLayout rootLayout;
    public final android.view.View.OnClickListener listener3;
    public final android.view.View.OnClickListener listener4;
    public final android.view.View.OnClickListener listener1;
    public final android.view.View.OnClickListener listener2;
    public final android.view.View.OnClickListener listener5;
    public final android.view.View.OnClickListener listener6;
    /**
     * Bits are 0x1 for a LiveData value change, 0x2 for a view model set, 0x4 for a presenter set
     * and 0x8 for full invalidation. The value -1 keeps everything pending until invalidateAll
     * resets it to 0x8.
     */
    public long dirtyFlags = -1L;

    public QuestionBankFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                       View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes,
                sViewsWithIds));
    }

    public QuestionBankFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                       View root, Object[] bindings) {
        // The indexes in this cast list must match the twelve-slot array. The 1 passed to the base
        // is the number of local observable fields, matching the single LiveData registered at id
        // 0.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[5]
                , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
                , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[3]
                , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[10]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (androidx.viewpager.widget.ViewPager) bindings[11]
        );
        this.firstTab.setTag(null);
        this.secondTab.setTag(null);
        this.thirdTab.setTag(null);
        this.tabBar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstTitle.setTag(null);
        this.secondTitle.setTag(null);
        setRootTag(root);
        // listeners
        listener3 = new PositionClickListener(this, 3);
        listener4 = new PositionClickListener(this, 4);
        listener1 = new PositionClickListener(this, 1);
        listener2 = new PositionClickListener(this, 2);
        listener5 = new PositionClickListener(this, 5);
        listener6 = new PositionClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, and both masks in executeBindings (0xb and 0x8) include it. A full
            // invalidation therefore re-reads the LiveData and attaches every listener.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object
                        , fieldId);
        }
        return false;
    }

    /**
     * Returning true lets ViewDataBinding request a rebind. Since 0x1 is part of mask 0xb, the
     * next pass re-reads the Boolean and updates the tab bar.
     */
    public final boolean onChangeDataLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataLiveData
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.mirivan.cnc.viewmodel.question.QuestionBankViewModel) variable);
        } else if (2 == variableId) {
            setPresenter((QuestionBankFragment3.QuestionBankActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(QuestionBankFragment3.QuestionBankActions Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // 0x4 lies outside both masks in executeBindings, so setting a presenter changes no
            // views. Instead, onItemClick reads this.presenter at click time.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(QuestionBankViewModel ViewModel) {
        this.questionBankViewModel = ViewModel;
        synchronized (this) {
            // The 0x2 bit makes the next pass fetch isFirstOpenQuestionBank from the new model and
            // move the LiveData observation to it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> dataLiveData = null;
        java.lang.Boolean dataLiveDataValue = null;
        com.mirivan.cnc.viewmodel.question.QuestionBankViewModel viewModel = questionBankViewModel;
        boolean tabBarGone = false;

        // 0xb is 0x8 | 0x2 | 0x1: a full invalidation, a new view model or a changed LiveData
        // value. Example: after setViewModel the flags are 0x2, and 0x2 & 0xb is 2, so the
        // LiveData is fetched again. With a null model, null is registered at slot 0 and safeUnbox
        // turns the missing value into false.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                dataLiveData = viewModel.isFirstOpenQuestionBank();
            }
            updateLiveDataRegistration(0, dataLiveData);

            if (dataLiveData != null) {
                dataLiveDataValue = dataLiveData.getValue();
            }
            tabBarGone = androidx.databinding.ViewDataBinding.safeUnbox(dataLiveDataValue);
        }
        // Listeners are attached only on a full invalidation, which the constructor's
        // invalidateAll causes. They never need replacing because each one reads the presenter
        // when clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            this.firstTab.setOnClickListener(listener5);
            this.secondTab.setOnClickListener(listener1);
            this.thirdTab.setOnClickListener(listener3);
            this.tabBar.setOnClickListener(listener6);
            this.firstTitle.setOnClickListener(listener4);
            this.secondTitle.setOnClickListener(listener2);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Guarded by the same 0xb mask as the read above, so tabBarGone is only applied when
            // it was computed in this pass.
            ViewBindings.setGone(this.tabBar, tabBarGone);
        }
    }

    // Click callback: sourceId is the id given to each PositionClickListener
    @Override
    public final void onItemClick(int sourceId, View v) {
        // The ids set in executeBindings are: secondTab 1 (back), secondTitle 2 and thirdTab 3
        // (collect), firstTitle 4 and firstTab 5 (answer sheet), tabBar 6 (hide gesture hint).
        // Each case reads presenter into a local once and skips the call when it is null, so
        // clicks before setPresenter do nothing.
        switch (sourceId) {
            case 1: {
                QuestionBankFragment3.QuestionBankActions presenter = this.presenter;
                if (presenter != null) {
                    presenter.onBackClicked();
                }
                break;
            }
            case 2: {
                QuestionBankFragment3.QuestionBankActions presenter = this.presenter;
                if (presenter != null) {
                    presenter.onCollectClicked();
                }
                break;
            }
            case 3: {
                QuestionBankFragment3.QuestionBankActions presenter = this.presenter;
                if (presenter != null) {
                    presenter.onCollectClicked();
                }
                break;
            }
            case 4: {
                QuestionBankFragment3.QuestionBankActions presenter = this.presenter;
                if (presenter != null) {
                    presenter.onAnswerSheetClicked();
                }
                break;
            }
            case 5: {
                QuestionBankFragment3.QuestionBankActions presenter = this.presenter;
                if (presenter != null) {
                    presenter.onAnswerSheetClicked();
                }
                break;
            }
            case 6: {
                QuestionBankFragment3.QuestionBankActions presenter = this.presenter;
                if (presenter != null) {
                    presenter.hideGestureHint();
                }
                break;
            }
            // Ids outside 1 to 6 are ignored.
            default:
                break;
        }

    }
}
