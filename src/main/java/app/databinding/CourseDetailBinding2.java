/*
 * Binds a layout whose back image sends clicks to a back-press handler. The two-argument
 * constructor gathers the layout's views into an array. It passes most of them to the superclass,
 * keeps the root here and creates one click callback, which executeBindings later attaches to the
 * back image. mDirtyFlags is guarded by the instance lock: invalidateAll and setClickHandler set
 * bits in it, and executeBindings reads and clears them. A click ends in onItemClick, which calls
 * goBack on whatever handler is stored at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.buycourse.ui.HomeworkFragment;
import app.ui.click.PositionClickListener;

import com.mirivan.cnc.R;

public class CourseDetailBinding2 extends CourseListBinding
    implements PositionClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to their slot in the bindings array. The root (slot 0) and the back image
     * (slot 1) are not listed here, so mapBindings has to find those two through their view tags.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.nsv_homework, 2);
        viewsWithIds.put(R.id.bg_heard, 3);
        viewsWithIds.put(R.id.tv_finishHwTitle, 4);
        viewsWithIds.put(R.id.tv_totalHw, 5);
        viewsWithIds.put(R.id.tv_trueNum, 6);
        viewsWithIds.put(R.id.cn_homeworkContent, 7);
        viewsWithIds.put(R.id.rv_homeworkList, 8);
        viewsWithIds.put(R.id.ctb_home, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CourseDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the array length, covering slots 0 through 9. It must stay one above the
        // highest slot used in viewsWithIds and in the constructor's casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a bit set by another thread after this
            // point is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x4, so the listener is attached on the first pass after
        // construction and after any later full invalidation. Bit 0x2 from setClickHandler is
        // cleared with no further work here.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backImage.setOnClickListener(mCallback3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Right after construction the flags hold 0x4 from invalidateAll, so this returns true
            // until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 8 selects the view model and id 2 the click handler. A value of the wrong type throws
        // ClassCastException at the cast, while null passes through.
        if (8 == variableId) {
                    this.setViewModel((com.mirivan.cnc.viewmodel.CourseViewModel) variable);
        }
        else if (2 == variableId) {
                    this.setClickHandler((HomeworkFragment.BackPressHandler) variable);
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * Sets bit 0x2, notifies observers of property 2 and schedules a rebind. onItemClick reads the
     * field on every click, so the new handler takes effect even before the rebind runs.
     */
    public void setClickHandler(@Nullable HomeworkFragment.BackPressHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.mirivan.cnc.viewmodel.CourseViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View v) {
        // localize variables for thread safety
        HomeworkFragment.BackPressHandler listenerGetListener = listener;
        boolean listenerGetListenerJavaLangObjectNull = false;

        // With no handler stored, the click does nothing. The position and view arguments are not
        // used.
        listenerGetListenerJavaLangObjectNull = (listenerGetListener) != (null);
        if (listenerGetListenerJavaLangObjectNull) {
            listenerGetListener.goBack();
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    public CourseDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Local field count 0 means nothing observable is watched, which matches onFieldChange
        // always returning false. Each cast picks a view by its slot, so the argument order must
        // match the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.melbelix.baselib.weiget.CommonTopBarView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag that mapBindings used to locate this view.
        this.backImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new app.ui.click.PositionClickListener(this, 1);
        // Runs after mCallback3 is assigned, so the pass scheduled here has a listener to attach.
        // The field initializer's -1 is replaced by 0x4.
        invalidateAll();
    }

    /**
     * Created once per binding in the constructor, with this binding as its callback and the
     * number 1; it is never replaced.
     */
    public final android.view.View.OnClickListener mCallback3;

}
