/*
 * Binds one picked-image item: an image view is passed to setGone with the picker's added flag
 * and, when tapped, asks the listener to remove that picker. setPicker and setListener set dirty
 * bits, notify and request a rebind; executeBindings takes the bits and applies the visibility and
 * the click listener. The tap path reads both the picker and the listener at tap time rather than
 * from the last pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;
import com.mirivan.cnc.R;

public class ImagePickerBinding2 extends ImagePickerBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts  sIncludes  = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds  = new SparseIntArray();

    static {
        // Only slot 2 of the three slots is found by id.
        sViewsWithIds.put(R.id.image, 2);

    }

    //  views
    @NonNull
    public final ConstraintLayout rootLayout ;

    // listeners
    @NonNull
    public final View.OnClickListener clickListener;

    // Dirty Flag
    public long mDirtyFlags = -1L;



    public ImagePickerBinding2(@Nullable DataBindingComponent bindingComponent , @NonNull View root)  {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public ImagePickerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings)  {
        // No observable slots, so onFieldChange always returns false.
        super(bindingComponent, root , 0

                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]

        );

        imageView2.setTag(null);

        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);

        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Runs after the listener exists, so the first pass, driven by bit 0x4, attaches a
        // non-null listener.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if(mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
        // Bits: 0x1 picker, 0x2 listener, 0x4 full refresh. Setting 0x4 alone makes the next pass
        // run both branches below.
        mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    // variable ids: 4 is the picker, 2 the listener
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setPicker((com.mirivan.cnc.bean.ImagePicker) variable);
        }
        else if (2 == variableId) {
            setListener((app.feedback.ui.FeedbackFragment.ImagePickClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean pickerGetAdded = false;
        com.mirivan.cnc.bean.ImagePicker picker = this.mImagePicker;

        // 0x5 means the picker bit or the full bit; with a null picker, pickerGetAdded stays false
        // and setGone receives false.
        if ((dirtyFlags & 0x5L) != 0) {

            if (picker != null) {
                pickerGetAdded = picker.getAdded();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            app.binding.ViewBindings.setGone(this.imageView2, pickerGetAdded);
        }
        // Attached only on a full refresh because the listener object never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageView2.setOnClickListener(clickListener);
        }
    }

    public void setPicker(@Nullable com.mirivan.cnc.bean.ImagePicker picker) {
        this.mImagePicker = picker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setListener(@Nullable app.feedback.ui.FeedbackFragment.ImagePickClick listener) {
        this.mPresenter = listener;
        synchronized(this) {
            // 0x2 is in no mask. The click path reads this.mPresenter on demand.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int clickId, android.view.View view) {
        // clickId is not checked because only one listener, id 1, exists. The picker is passed as
        // it is, even if null; with no listener the tap does nothing.
        boolean dataOneJavaLangObjectNull = false;
        com.mirivan.cnc.bean.ImagePicker picker = this.mImagePicker;
        app.feedback.ui.FeedbackFragment.ImagePickClick listener = this.mPresenter;

        dataOneJavaLangObjectNull = (listener) != (null);
        if (dataOneJavaLangObjectNull) {

            listener.removeImage(picker);
        }
    }
}
