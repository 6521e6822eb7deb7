/*
 * Connects a small layout to a presenter: three text views get click listeners whose fixed ids
 * route through onItemClick to the presenter's goBack or showLoginSuccess. The constructor maps
 * the view tree once, clears the lookup tags, builds the listeners and calls invalidateAll.
 * executeBindings then attaches the listeners only when bit 0x4 is set. The presenter is read at
 * click time, so replacing it needs no re-wiring, and the view model is only stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.R;

public class MainBindingImpl extends MainBinding2 implements app.ui.click.PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 and 5 are found by resource id. Slots 0 to 3 are found by mapBindings through
        // the binding tags on the root and on the three views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.tv_num, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener3;
    @Nullable
    public final android.view.View.OnClickListener clickListener1;
    @Nullable
    public final android.view.View.OnClickListener clickListener2;

    public MainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 covers slot indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout =  (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvValue.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(root);
        // listeners
        clickListener3 = new app.ui.click.PositionClickListener(this, 3);
        // Each listener gets this binding as its callback and a fixed id, and onItemClick acts on
        // that id, not on which view was tapped.
        clickListener1 = new app.ui.click.PositionClickListener(this, 1);
        clickListener2 = new app.ui.click.PositionClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x4 and requests the first rebind, and that
        // pass attaches the three listeners.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Variable ids 8 and 2 go to typed setters, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.mirivan.cnc.viewmodel.MainViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((app.buycourse.ui.BindPhoneFragment.BindPhoneHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the view model: it sets no dirty bit, requests no rebind, and executeBindings
     * never reads it.
     */
    public void setViewModel(@Nullable com.mirivan.cnc.viewmodel.MainViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
    /**
     * Sets 0x2 and requests a rebind, but executeBindings acts only on 0x4, so no view changes.
     * The new presenter is used because onItemClick reads the field at each click.
     */
    public void setPresenter(@Nullable app.buycourse.ui.BindPhoneFragment.BindPhoneHelper Presenter) {
        this.handler = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set by another thread mid-pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // tvName uses id 3 and tvValue id 1, and both reach goBack; tvLabel's id 2 reaches
            // showLoginSuccess.
            this.tvName.setOnClickListener(this.clickListener3);
            this.tvValue.setOnClickListener(this.clickListener1);
            this.tvLabel.setOnClickListener(this.clickListener2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // handler
        app.buycourse.ui.BindPhoneFragment.BindPhoneHelper handler = this.handler;
        // handler != null

        boolean handlerNotNull = false;



            // Uses a local copy of the handler so a concurrent setPresenter cannot change it
            // between the check and the call. A null presenter, or an id other than 1 to 3, makes
            // the click a no-op.
            switch(sourceId) {
                case 1: {


                    handlerNotNull = (handler) != (null);
                    if (handlerNotNull) {





                        handler.goBack();
                    }
                    break;
                }
                case 2: {


                    handlerNotNull = (handler) != (null);
                    if (handlerNotNull) {





                        handler.showLoginSuccess();
                    }
                    break;
                }
                case 3: {


                    handlerNotNull = (handler) != (null);
                    if (handlerNotNull) {





                        handler.goBack();
                    }
                    break;
                }
            }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
