/*
 * Binds a screen's views to a view model that exposes four Boolean LiveData values and to a
 * callbacks object, and turns taps on three views into callback calls. The constructor fills an
 * 11-slot view array, creates three PositionClickListener objects with ids 1 to 3, and calls
 * invalidateAll. Setters, LiveData changes routed through onFieldChange, and invalidateAll all set
 * bits in mDirtyFlags under a lock. executeBindings later takes and clears those bits and touches
 * only the views whose bits are set. Taps arrive in onItemClick, which reads the listener field at
 * tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;
import com.mirivan.cnc.R;

public class ClassBinding2 extends ClassBinding  implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts  sIncludes  = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds  = new SparseIntArray();

    static {
        // Maps resource ids to slots in the bindings array, so mapBindings puts stateView at index
        // 9 and scrollView at index 10 of the 11 slots (0 to 10).
        sViewsWithIds.put(R.id.stateView, 9);
        sViewsWithIds.put(R.id.scrollView, 10);

    }

    //  views
    @NonNull
    public final ConstraintLayout rootLayout ;

    /**
     * Taken from slot 3 and given clickListenerTwo, so a tap reaches onItemClick with id 2.
     */
    @NonNull
    public final ImageView iconView ;

    /**
     * Taken from slot 8; its taps go through clickListenerThree to onItemClick id 3, which calls
     * the same callback as id 2.
     */
    @NonNull
    public final TextView classTitle ;

    // listeners
    public final android.view.View.OnClickListener clickListenerTwo;

    /**
     * Id 1, attached to imageView; a tap ends in openDefaultPage.
     */
    public final android.view.View.OnClickListener clickListenerOne;

    /**
     * Id 3, attached to classTitle.
     */
    public final android.view.View.OnClickListener clickListenerThree;

    // Dirty Flag
    public long mDirtyFlags = -1L;



    /**
     * Fills an 11-slot array from the inflated root, using sViewsWithIds for slots 9 and 10, then
     * hands it to the three-argument constructor.
     */
    public ClassBinding2(@Nullable DataBindingComponent bindingComponent , @NonNull View root)  {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }

    /**
     * The 4 passed up is the number of observable slots, matching local field ids 0 to 3 in
     * onFieldChange and the four updateLiveDataRegistration calls.
     */
    public ClassBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings)  {
        super(bindingComponent, root , 4

                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
                , (androidx.core.widget.NestedScrollView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]

        );

        imageView.setTag(null);

        linearContainer.setTag(null);

        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        iconView = (android.widget.ImageView) bindings[3];
        iconView.setTag(null);

        classTitle = (android.widget.TextView) bindings[8];
        classTitle.setTag(null);

        recyclerView.setTag(null);

        recyclerView2.setTag(null);

        textView2.setTag(null);

        textView3.setTag(null);

        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);

        // listeners
        clickListenerTwo = new PositionClickListener(this, 2);

        clickListenerOne = new PositionClickListener(this, 1);

        clickListenerThree = new PositionClickListener(this, 3);
        // Runs after all three listener fields are assigned, so the first pass, which attaches
        // them because bit 0x40 is set, never reads a null field.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including 0x20 from setListener, which executeBindings acts on with
        // no view but still clears.
        synchronized (this){
            if(mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
        // 0x40 is the full-refresh bit: every mask tested in executeBindings includes it, so the
        // next pass rereads all four LiveData values and reattaches the listeners. It replaces the
        // -1 start value rather than OR-ing into it.
        mDirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 is getLoadingVisible, 1
     * getContentVisible, 2 getUnreadFlag and 3 getErrorVisible. Any other slot returns false, so
     * no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataOne((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDataTwo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDataThree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDataFour((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }


    // variable ids: 8 is the view model, 2 the listener
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false so the caller knows the variable is not part of this layout;
        // a value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.mirivan.cnc.viewmodel.ClassViewModel) variable);
        }
        else if (2 == variableId) {
            setListener((com.mirivan.cnc.fragment.course.ClassFragment.CourseCallbacks) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot 1 sets bit 0x2, but only when fieldId is 0; any other field id returns false and leaves
     * the flags alone.
     */
    public final boolean onChangeDataTwo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 sets bit 0x1, read back by mask 0x51.
     */
    public final boolean onChangeDataOne(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, read back by mask 0x58.
     */
    public final boolean onChangeDataFour(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataFour, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, read back by mask 0x54.
     */
    public final boolean onChangeDataThree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that lands during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataOneJavaLangBooleanBoolean0 = false;
        boolean dataTwoJavaLangBooleanBoolean1 = false;
        boolean dataFourJavaLangBooleanBoolean2 = false;
        boolean dataThreeJavaLangBooleanBoolean3 = false;
        com.mirivan.cnc.viewmodel.ClassViewModel viewModel = this.viewModel;

        // 0x5f covers bits 0x1 to 0x8, the view model bit 0x10 and the full bit 0x40, but not the
        // listener bit 0x20, so setting only the listener reads no LiveData.
        if ((dirtyFlags & 0x5fL) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelListGone = null;
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSecondListGone = null;
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHintGone = null;
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelContainerGone = null;

                // 0x51 is slot 0's own bit plus 0x10 and 0x40. For example, after setViewModel
                // only 0x10 is set; it matches this mask and the next three, so all four values
                // are reread and their registrations moved to the new view model's LiveData.
                if ((dirtyFlags & 0x51L) != 0) {

                        if (viewModel != null) {
                            viewModelListGone = viewModel.getLoadingVisible();
                        }
                        // Called whether or not the view model is null, so slot 0 tracks whatever
                        // the current view model returns.
                        updateLiveDataRegistration(0, viewModelListGone);

                    // safeUnbox turns a null Boolean into false, so a missing view model or an
                    // unset value yields false.
                    dataOneJavaLangBooleanBoolean0 = ViewDataBinding.safeUnbox(viewModelListGone != null ? viewModelListGone.getValue() : null);
                }
                if ((dirtyFlags & 0x52L) != 0) {

                        if (viewModel != null) {
                            viewModelSecondListGone = viewModel.getContentVisible();
                        }
                        updateLiveDataRegistration(1, viewModelSecondListGone);

                    dataTwoJavaLangBooleanBoolean1 = ViewDataBinding.safeUnbox(viewModelSecondListGone != null ? viewModelSecondListGone.getValue() : null);
                }
                // Slot 2 (bit 0x4) feeds textView2 below.
                if ((dirtyFlags & 0x54L) != 0) {

                        if (viewModel != null) {
                            viewModelHintGone = viewModel.getUnreadFlag();
                        }
                        updateLiveDataRegistration(2, viewModelHintGone);

                    dataFourJavaLangBooleanBoolean2 = ViewDataBinding.safeUnbox(viewModelHintGone != null ? viewModelHintGone.getValue() : null);
                }
                // Slot 3 (bit 0x8) feeds linearContainer below.
                if ((dirtyFlags & 0x58L) != 0) {

                        if (viewModel != null) {
                            viewModelContainerGone = viewModel.getErrorVisible();
                        }
                        updateLiveDataRegistration(3, viewModelContainerGone);

                    dataThreeJavaLangBooleanBoolean3 = ViewDataBinding.safeUnbox(viewModelContainerGone != null ? viewModelContainerGone.getValue() : null);
            }
        }
        // The listener objects never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {

            this.imageView.setOnClickListener(clickListenerOne);
            this.iconView.setOnClickListener(clickListenerTwo);
            this.classTitle.setOnClickListener(clickListenerThree);
        }
        // Each view is updated only under the same mask that computed its value, so an unread
        // false default is never written. For example, a change in slot 3 sets 0x8, only 0x58
        // matches, and only linearContainer is touched.
        if ((dirtyFlags & 0x58L) != 0) {

            app.binding.ViewBindings.setGone(this.linearContainer, dataThreeJavaLangBooleanBoolean3);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            app.binding.ViewBindings.setGone(this.recyclerView, dataOneJavaLangBooleanBoolean0);
        }
        // Slot 1's value drives two views at once.
        if ((dirtyFlags & 0x52L) != 0) {

            app.binding.ViewBindings.setGone(this.recyclerView2, dataTwoJavaLangBooleanBoolean1);
            app.binding.ViewBindings.setGone(this.textView3, dataTwoJavaLangBooleanBoolean1);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            app.binding.ViewBindings.setGone(this.textView2, dataFourJavaLangBooleanBoolean2);
        }
    }

    /**
     * Bit 0x10 makes the next pass reread all four LiveData values; notifyPropertyChanged(8)
     * reports the change under the id setVariable uses.
     */
    public void setViewModel(@Nullable com.mirivan.cnc.viewmodel.ClassViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }


    /**
     * The listener is not read in executeBindings; onItemClick reads it on each tap, so a new
     * listener takes effect on the next tap without a rebind.
     */
    public void setListener(@Nullable com.mirivan.cnc.fragment.course.ClassFragment.CourseCallbacks listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    public final void onItemClick(int clickId, android.view.View view) {
        // Id 1 (imageView) calls openDefaultPage, and ids 2 (iconView) and 3 (classTitle) both
        // call fetchConfigByType. With no listener set, or any other id, a tap does nothing.
        switch(clickId) {
            case 1: {
            boolean dataOneJavaLangObjectNull = false;
            // The local copy keeps the null check and the call on the same object if the field is
            // replaced between them.
            com.mirivan.cnc.fragment.course.ClassFragment.CourseCallbacks fragmentListener = this.listener;

            dataOneJavaLangObjectNull = (fragmentListener) != (null);
            if (dataOneJavaLangObjectNull) {

                fragmentListener.openDefaultPage();
            }
            break;
        }
            case 2: {
            boolean dataOneJavaLangObjectNull = false;
            com.mirivan.cnc.fragment.course.ClassFragment.CourseCallbacks fragmentListener = this.listener;

            dataOneJavaLangObjectNull = (fragmentListener) != (null);
            if (dataOneJavaLangObjectNull) {

                fragmentListener.fetchConfigByType();
            }
            break;
        }
            case 3: {
            boolean dataOneJavaLangObjectNull = false;
            com.mirivan.cnc.fragment.course.ClassFragment.CourseCallbacks fragmentListener = this.listener;

            dataOneJavaLangObjectNull = (fragmentListener) != (null);
            if (dataOneJavaLangObjectNull) {

                fragmentListener.fetchConfigByType();
            }
            break;
        }
        }
    }
}
