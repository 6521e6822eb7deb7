/*
 * Binds the question bank layout to a QuestionBankViewModel and a
 * QuestionBankFragment.ClickHandler. Construction maps the views into a 12-slot array, creates
 * seven PositionClickListener objects keyed 1 to 7 and marks a full rebind. Setters and changes to
 * the view model's LiveData set dirty bits and request rebinding. executeBindings consumes the
 * bits under a lock, attaches the listeners on a full rebind, and hides or shows the tab bar from
 * the LiveData value. onItemClick routes each listener id to the handler.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import app.questionbank.ui.QuestionBankFragment;
import app.ui.click.PositionClickListener;

import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.question.QuestionBankViewModel;

import app.binding.ViewBindings;

public class QuestionBankBindingImpl extends QuestionBankBinding implements PositionClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final View.OnClickListener callback1;
    public final View.OnClickListener callback2;
    public final View.OnClickListener callback3;
    public final View.OnClickListener callback4;
    public final View.OnClickListener callback5;
    public final View.OnClickListener callback6;
    public final View.OnClickListener callback7;
    /**
     * Pending-work bits: 1 for a LiveData change, 2 for a new view model, 4 for a new presenter
     * and 8 for a full rebind. The initial -1 sets every bit until invalidateAll sets 8.
     */
    public long dirtyFlags = -1;
    public final RelativeLayout rootLayout;

    static {
        // Ids fill slots 8 to 11 of the bindings array, and mapBindings fills slots 0 to 7 from
        // binding tags.
        viewsWithIds.put(R.id.cn_questionTopBar, 8);
        viewsWithIds.put(R.id.tv_questionTitle, 9);
        viewsWithIds.put(R.id.iv_deleteWrong, 10);
        viewsWithIds.put(R.id.vQuestion, 11);
    }

    public QuestionBankBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    public QuestionBankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds the root RelativeLayout, which this class keeps in rootLayout. Every other
        // slot is cast to the type QuestionBankBinding expects, so moving a view to another slot
        // in the layout breaks these casts.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[8], (ImageFilterView) bindings[6], (ImageFilterView) bindings[1], (ImageFilterView) bindings[3], (ImageFilterView) bindings[10], (LinearLayoutCompat) bindings[7], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[9], (ViewPager) bindings[11]);
        // Clears the tags that mapBindings matched on, and setRootTag then ties the root view to
        // this binding.
        this.firstTab.setTag((Object) null);
        this.secondTab.setTag((Object) null);
        this.thirdTab.setTag((Object) null);
        this.tabBar.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.firstTitle.setTag((Object) null);
        this.secondTitle.setTag((Object) null);
        this.thirdTitle.setTag((Object) null);
        setRootTag(root);
        // Going by executeBindings, the listener ids mean 1 secondTab, 2 secondTitle, 3 thirdTab,
        // 4 thirdTitle, 5 firstTitle, 6 firstTab and 7 tabBar.
        this.callback7 = new PositionClickListener(this, 7);
        this.callback5 = new PositionClickListener(this, 5);
        this.callback3 = new PositionClickListener(this, 3);
        this.callback1 = new PositionClickListener(this, 1);
        this.callback6 = new PositionClickListener(this, 6);
        this.callback4 = new PositionClickListener(this, 4);
        this.callback2 = new PositionClickListener(this, 2);
        // Sets bit 8, so the first binding pass attaches the listeners and reads the LiveData.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 8 and 2 match the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller knows this binding has no such variable.
        if (8 == variableId) {
            setViewModel((QuestionBankViewModel) variable);
        } else if (2 != variableId) {
            return false;
        } else {
            setPresenter((QuestionBankFragment.ClickHandler) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the LiveData that executeBindings registers, and it is the only
                // field observed.
                return onChangeModel((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeModel(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        // Returning true makes ViewDataBinding schedule a rebind, and bit 1 marks that the value
        // must be read again.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public void setPresenter(QuestionBankFragment.ClickHandler presenter) {
        // onItemClick reads this field at click time, so a new handler needs no new listeners.
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(QuestionBankViewModel viewModel) {
        this.questionBankViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean model;
        long dirtyFlags2;
        synchronized (this) {
            // Copying and zeroing inside the lock means a change made during binding sets a fresh
            // bit for the next pass instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QuestionBankViewModel questionBankViewModel = this.questionBankViewModel;
        // Mask 11 keeps bits 1, 2 and 8. For example, a presenter-only change gives 4 & 11 = 0 and
        // skips this block, while a new view model gives 2 & 11 = 2 and reads the LiveData again.
        long j = dirtyFlags2 & 11;
        if (j != 0) {
            LiveData<Boolean> tabBarHidden = questionBankViewModel != null ? questionBankViewModel.isFirstOpenQuestionBank() : null;
            // Observes the current LiveData as local field 0 and replaces any earlier one. With no
            // view model, null is registered.
            updateLiveDataRegistration(0, tabBarHidden);
            Boolean value = tabBarHidden != null ? tabBarHidden.getValue() : null;
            model = ViewDataBinding.safeUnbox(value);
        } else {
            model = false;
        }
        // Listeners are attached only on a full rebind (bit 8), since they are final and look up
        // the handler when clicked.
        if ((dirtyFlags2 & 8) != 0) {
            this.firstTab.setOnClickListener(this.callback6);
            this.secondTab.setOnClickListener(this.callback1);
            this.thirdTab.setOnClickListener(this.callback3);
            this.tabBar.setOnClickListener(this.callback7);
            this.firstTitle.setOnClickListener(this.callback5);
            this.secondTitle.setOnClickListener(this.callback2);
            this.thirdTitle.setOnClickListener(this.callback4);
        }
        if (j != 0) {
            // Hands the unboxed value to ViewBindings.setGone for the tab bar. A null LiveData or
            // null value gives false.
            ViewBindings.setGone(this.tabBar, model);
        }
    }

    @Override
    public final void onItemClick(int id, View view) {
        int position = 0;
        // Ids 2 and 3 both reach onCollectClicked, and ids 5 and 6 both reach
        // onAnswerSheetClicked, so secondTitle and thirdTab trigger the same action, as do
        // firstTitle and firstTab. No case runs without a handler.
        switch(id) {
            case 1: {
                QuestionBankFragment.ClickHandler presenter = this.presenter;
                if (presenter != null) {
                    position = 1;
                }
                if (position != 0) {
                    presenter.onBackClicked();
                    return;
                }
                break;
            }
            case 2: {
                QuestionBankFragment.ClickHandler presenter2 = this.presenter;
                if (presenter2 != null) {
                    position = 1;
                }
                if (position != 0) {
                    presenter2.onCollectClicked();
                    return;
                }
                break;
            }
            case 3: {
                QuestionBankFragment.ClickHandler presenter3 = this.presenter;
                if (presenter3 != null) {
                    position = 1;
                }
                if (position != 0) {
                    presenter3.onCollectClicked();
                    return;
                }
                break;
            }
            case 4: {
                QuestionBankFragment.ClickHandler presenter4 = this.presenter;
                if (presenter4 != null) {
                    position = 1;
                }
                if (position != 0) {
                    presenter4.onDeleteWrongClicked();
                    return;
                }
                break;
            }
            case 5: {
                QuestionBankFragment.ClickHandler presenter5 = this.presenter;
                if (presenter5 != null) {
                    position = 1;
                }
                if (position != 0) {
                    presenter5.onAnswerSheetClicked();
                    return;
                }
                break;
            }
            case 6: {
                QuestionBankFragment.ClickHandler presenter6 = this.presenter;
                if (presenter6 != null) {
                    position = 1;
                }
                if (position != 0) {
                    presenter6.onAnswerSheetClicked();
                    return;
                }
                break;
            }
            case 7: {
                QuestionBankFragment.ClickHandler presenter7 = this.presenter;
                if (presenter7 != null) {
                    position = 1;
                }
                if (position != 0) {
                    presenter7.onGestureHintDismissed();
                    return;
                }
                break;
            }
        }
    }
}
