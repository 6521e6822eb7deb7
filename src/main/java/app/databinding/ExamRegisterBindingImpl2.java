/*
 * Concrete binding for a layout with three tagged views (root, preview image, play button), which
 * it keeps, and four ID-mapped views, which go to the ActivityExamTabBinding superclass. Clicks on
 * the two image views pass through PositionClickListener instances into onItemClick, which
 * forwards to whichever presenter is set at that moment. Dirty state lives in mDirtyFlags:
 * invalidateAll raises 0x4 and setListener raises 0x2. executeBindings consumes the flags and
 * attaches the click listeners only on a full invalidation. No observable fields are tracked, so
 * data changes never trigger a rebind on their own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import app.exam.register.ExamRegisterFragment2;
import app.ui.click.PositionClickListener;
import androidx.databinding.DataBindingComponent;
import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.examregister.ExamRegisterViewModel;

public class ExamRegisterBindingImpl2 extends ActivityExamTabBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout IDs to slots of the mapBindings array; slots 3 to 6 are filled from this table,
     * and slots 0 to 2 hold the views found by their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_layout, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.close_button, 5);
        sViewsWithIds.put(R.id.pager_layout, 6);
    }
    // views
    @NonNull
    public final RelativeLayout mRoot;
    @NonNull
    public final ImageFilterView mPreviewImage;
    @NonNull
    public final ImageView mPlayButton;
    // listeners
    public final OnClickListener mPreviewClick;
    public final OnClickListener mPlayClick;

    public ExamRegisterBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 7-slot array with one slot per view this binding keeps, which the
        // three-argument constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ExamRegisterBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing in this layout observes a LiveData or observable
        // field, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.mRoot = (RelativeLayout) bindings[0];
        // setTag(null) removes the binding tag the view carried, once the view has been captured
        // from the array.
        this.mRoot.setTag(null);
        this.mPreviewImage = (ImageFilterView) bindings[1];
        this.mPreviewImage.setTag(null);
        this.mPlayButton = (ImageView) bindings[2];
        this.mPlayButton.setTag(null);
        setRootTag(root);
        // listeners
        mPreviewClick = new PositionClickListener(this, 1);
        // These ids are what onItemClick receives: 1 for the preview image's listener, 2 for the
        // play button's.
        mPlayClick = new PositionClickListener(this, 2);
        // Field initializers run right after super() returns, so mDirtyFlags is -1 here;
        // invalidateAll overwrites it with 0x4 and schedules the first executeBindings, which
        // attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including 0x2 from setListener, even though
            // executeBindings does no work for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock and then applied outside it, so a setter
        // that runs meanwhile sets its bit for the next pass instead of having it lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when the 0x4 full-invalidation bit is set; for example,
        // dirtyFlags 0x2 from setListener alone skips this block. That is enough because
        // onItemClick reads mPresenter at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mPreviewImage.setOnClickListener(mPreviewClick);
            this.mPlayButton.setOnClickListener(mPlayClick);
        }
    }
    // Listeners for bindings
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {

        // sourceId 1 comes from mPreviewClick and calls goBack, and 2 comes from mPlayClick and
        // calls loadConfig; any other id does nothing, and with no presenter set both clicks are
        // ignored.
        if (sourceId == 1) {
            // localize variables for thread safety
            ExamRegisterFragment2.ExamRegisterHandler viewModel = mPresenter;
            // viewModel.goBack()
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.goBack();
            }
        }
        else if (sourceId == 2) {
            // localize variables for thread safety
            ExamRegisterFragment2.ExamRegisterHandler viewModel = mPresenter;
            // viewModel.loadConfig()
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.loadConfig();
            }
        }
    }
    /* Dirty flags of the pending bindings */
    public long mDirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 routes to setViewModel and 2 to setListener; any other id returns false,
        // so the caller learns this layout does not use it.
        if (8 == variableId) {
            setViewModel((com.mirivan.cnc.viewmodel.examregister.ExamRegisterViewModel) variable);
        } else   if (2 == variableId) {
            setListener((app.exam.register.ExamRegisterFragment2.ExamRegisterHandler) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable ExamRegisterFragment2.ExamRegisterHandler Listener) {
        this.mPresenter = Listener;
        // Bit 0x2 records the presenter change and keeps hasPendingBindings true until the next
        // executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ExamRegisterViewModel ViewModel) {
        // Only stores the reference: no dirty bit, notification or rebind follows, and no binding
        // expression in this class reads it.
        this.mViewModel = ViewModel;
    }
}
