/*
 * Binds a question-bank screen to its view model and a navigation presenter. Two Boolean LiveData
 * values from the view model are observed as local fields 0 and 1, and they drive
 * ViewBindings.setGone for the recycler view and the first tab. Three views get click listeners
 * routed through onItemClick. Dirty bit 0x1 marks a list-flag change, 0x2 a tab-flag change, 0x4 a
 * new view model, 0x8 a new presenter and 0x10 a full invalidate. executeBindings redoes only the
 * parts whose masks intersect the copied bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.BR;
import com.mirivan.cnc.R;

public class QuestionBankListBindingImpl extends QuestionBankBinding5 implements app.ui.click.PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 12 are found by resource id. Slots 0 to 5 come from binding tags: the root
        // plus the five views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctb_questionBank, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.tv_wrongQuestionSet, 8);
        sViewsWithIds.put(R.id.tv_collectionQuestion, 9);
        sViewsWithIds.put(R.id.tv_wrongQuestionSetNum, 10);
        sViewsWithIds.put(R.id.tv_collectionQuestionNum, 11);
        sViewsWithIds.put(R.id.tv_cs, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener2;
    @Nullable
    public final android.view.View.OnClickListener clickListener3;
    @Nullable
    public final android.view.View.OnClickListener clickListener1;

    public QuestionBankListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 covers slot indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public QuestionBankListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are the two LiveData slots registered in executeBindings, and a
        // change on either comes back through onFieldChange.
        super(bindingComponent, root, 2
            , (com.melbelix.baselib.weiget.CommonTopBarView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[2]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.ivLeft.setTag(null);
        this.ivRight.setTag(null);
        this.layoutTab1.setTag(null);
        this.layoutTab2.setTag(null);
        this.constraintRoot =  (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener2 = new app.ui.click.PositionClickListener(this, 2);
        clickListener3 = new app.ui.click.PositionClickListener(this, 3);
        clickListener1 = new app.ui.click.PositionClickListener(this, 1);
        // The 0x10 bit alone meets every mask in executeBindings, so the first pass reads both
        // LiveData values, applies both visibilities and attaches the listeners.
        invalidateAll();
    }

    /**
     * The flags are assigned, not ORed, so any pending bits are replaced by 0x10, which every
     * branch of executeBindings already tests.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    /**
     * Variable ids 8 and 2 go to typed setters. Any other id returns false, and a value of the
     * wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.mirivan.cnc.viewmodel.question.QuestionBankViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((app.questionbank.ui.QuestionBankFragment2.QuestionBankNavHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x4, which is in both 0x15 and 0x16. The next pass therefore re-reads both LiveData
     * values from the new view model and re-registers slots 0 and 1. Listeners are not reattached,
     * because 0x10 is not set.
     */
    public void setViewModel(@Nullable com.mirivan.cnc.viewmodel.question.QuestionBankViewModel ViewModel) {
        this.homeViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in none of executeBindings' masks, so the rebind requested here changes no view.
     * onItemClick picks up the new presenter on the next click.
     */
    public void setPresenter(@Nullable app.questionbank.ui.QuestionBankFragment2.QuestionBankNavHandler Presenter) {
        this.navHandler = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Routes a LiveData change by the slot index given to updateLiveDataRegistration: slot 0 is
     * the list flag and slot 1 the tab flag. Any other slot reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListGone((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTabGone((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes are reported with BR._all. Setting only 0x1 makes the next pass recompute
     * the recycler view's flag and leave the tab's alone. Any other fieldId returns false and
     * marks nothing.
     */
    public final boolean onChangeListGone(androidx.lifecycle.MutableLiveData<java.lang.Boolean> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the list handler, but sets 0x2, which only the first tab's visibility uses.
     */
    public final boolean onChangeTabGone(androidx.lifecycle.MutableLiveData<java.lang.Boolean> observable, int fieldId) {
        if (fieldId == BR._all) {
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
        boolean listGone = false;
        boolean tabGone = false;
        boolean listGoneValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> listGoneData = null;
        boolean tabGoneValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> tabGoneData = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.mirivan.cnc.viewmodel.question.QuestionBankViewModel viewModel = this.homeViewModel;
        // 0x17 is 0x1, 0x2, 0x4 and 0x10 combined. For example, a change to the list flag alone
        // gives 0x1, which passes 0x17 and 0x15 but not 0x16, so only listGone is recomputed and
        // applied.
        if ((dirtyFlags & 0x17L) != 0) {

                // The list flag is read from getQuestionBankLoaded, and the tab flag further down
                // from getQuestionBankEmpty.
                if ((dirtyFlags & 0x15L) != 0) {

                        // read viewModel.getListGone()
                        listGoneData = ((viewModel != null) ? viewModel.getQuestionBankLoaded() : null);


                        // Registering slot 0 replaces any LiveData observed there before, and
                        // passing null only unregisters. Updates arrive only once a lifecycle
                        // owner is set on the binding.
                        updateLiveDataRegistration(0, listGoneData);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getListGone().getValue())
                        listGoneValue = androidx.databinding.ViewDataBinding.safeUnbox(((listGoneData != null) ? listGoneData.getValue() : null));
                    // safeUnbox turns a null view model, a null LiveData or a null value into
                    // false, so listGone is false in each of those cases.
                    listGone = listGoneValue;
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        // read viewModel.getTabGone()
                        tabGoneData = ((viewModel != null) ? viewModel.getQuestionBankEmpty() : null);


                        updateLiveDataRegistration(1, tabGoneData);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getTabGone().getValue())
                        tabGoneValue = androidx.databinding.ViewDataBinding.safeUnbox(((tabGoneData != null) ? tabGoneData.getValue() : null));
                    // The same null handling applies here, so tabGone defaults to false.
                    tabGone = tabGoneValue;
                }
        }
        // Only a full invalidate attaches listeners. ivLeft uses id 2 (openWrongQuestionSet),
        // ivRight id 1 (openCollectQuestions) and layoutTab2 id 3 (loadConfig). layoutTab1 gets no
        // listener and is bound only for visibility.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivLeft.setOnClickListener(this.clickListener2);
            this.ivRight.setOnClickListener(this.clickListener1);
            this.layoutTab2.setOnClickListener(this.clickListener3);
        }
        // Each visibility mask is contained in 0x17, so tabGone and listGone are computed above
        // before they are used here. A pass with only 0x8 set touches no view.
        if ((dirtyFlags & 0x16L) != 0) {

            app.binding.ViewBindings.setGone(this.layoutTab1, tabGone);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            app.binding.ViewBindings.setGone(this.recyclerView, listGone);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // navHandler
        app.questionbank.ui.QuestionBankFragment2.QuestionBankNavHandler navHandler = this.navHandler;
        // navHandler != null

        boolean navHandlerNotNull = false;



            // Uses a local copy of navHandler so a concurrent setPresenter cannot change it
            // between the check and the call. A null presenter, or an id other than 1 to 3, makes
            // the click a no-op.
            switch(sourceId) {
                case 1: {


                    navHandlerNotNull = (navHandler) != (null);
                    if (navHandlerNotNull) {





                        navHandler.openCollectQuestions();
                    }
                    break;
                }
                case 2: {


                    navHandlerNotNull = (navHandler) != (null);
                    if (navHandlerNotNull) {





                        navHandler.openWrongQuestionSet();
                    }
                    break;
                }
                case 3: {


                    navHandlerNotNull = (navHandler) != (null);
                    if (navHandlerNotNull) {





                        navHandler.loadConfig();
                    }
                    break;
                }
            }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
