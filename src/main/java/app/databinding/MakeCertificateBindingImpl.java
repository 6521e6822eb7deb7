/*
 * Binds a certificate screen. Two Boolean LiveData on MakeCertificateViewModel decide what is
 * passed to setGone for two ConstraintLayouts, and three buttons route clicks to the
 * CertificateActions presenter. A change in either LiveData, a new view model or invalidateAll
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits,
 * re-reads and re-registers only the affected LiveData, and updates the matching layout. The click
 * listeners are attached only on the invalidateAll bit, and the presenter is read at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindings;

import com.mirivan.cnc.R;

public class MakeCertificateBindingImpl extends AbstractMakeCertificateBinding implements app.ui.click.PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 6 to 17 of the objects array. Slots 0 to 5 hold the root, two layouts and
     * three buttons found by tag, so mapBindings is sized 18.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ctb_makeCertificate, 6);
        sViewsWithIds.put(R.id.cn_content, 7);
        sViewsWithIds.put(R.id.bg_heard, 8);
        sViewsWithIds.put(R.id.iv_certificate, 9);
        sViewsWithIds.put(R.id.tv_sign, 10);
        sViewsWithIds.put(R.id.et_name, 11);
        sViewsWithIds.put(R.id.tv_tips, 12);
        sViewsWithIds.put(R.id.tv_tipContent, 13);
        sViewsWithIds.put(R.id.gLine, 14);
        sViewsWithIds.put(R.id.cn_certificateGet, 15);
        sViewsWithIds.put(R.id.iv_certificateGet, 16);
        sViewsWithIds.put(R.id.tv_CertificateGetName, 17);
    }

    // views
    public final RelativeLayout rootLayout;
    /**
     * These two layouts are slots 1 and 3, separate from the superclass's firstLayout and
     * secondLayout, which come from slots 15 and 7. Only these two are passed to setGone by the
     * bindings.
     */
    public final ConstraintLayout firstLayout2;
    public final ConstraintLayout secondLayout2;
    public final Button nextButton;
    // listeners
    public final android.view.View.OnClickListener secondClickListener;
    public final android.view.View.OnClickListener firstClickListener;
    public final android.view.View.OnClickListener thirdClickListener;

    public MakeCertificateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public MakeCertificateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Declares two observable slots: 0 for the busy LiveData and 1 for the enabled one.
        // Arguments follow the superclass parameter order, so the slot indexes do not run in
        // sequence.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) objects[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[7]
                , (com.melbelix.baselib.weiget.CommonTopBarView) objects[6]
                , (android.widget.EditText) objects[11]
                , (androidx.constraintlayout.widget.Guideline) objects[14]
                , (android.widget.ImageView) objects[9]
                , (android.widget.ImageView) objects[16]
                , (android.widget.TextView) objects[17]
                , (android.widget.Button) objects[4]
                , (android.widget.TextView) objects[10]
                , (android.widget.TextView) objects[13]
                , (android.widget.TextView) objects[12]
                , (android.widget.Button) objects[2]
        );
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.firstLayout2 = (ConstraintLayout) objects[1];
        this.firstLayout2.setTag(null);
        this.secondLayout2 = (ConstraintLayout) objects[3];
        this.secondLayout2.setTag(null);
        this.nextButton = (Button) objects[5];
        this.nextButton.setTag(null);
        // submitButton and saveButton are superclass fields from slots 4 and 2; their tags are
        // cleared like those of the local views.
        this.submitButton.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        this.secondClickListener = new app.ui.click.PositionClickListener(this, 2);
        this.firstClickListener = new app.ui.click.PositionClickListener(this, 1);
        this.thirdClickListener = new app.ui.click.PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in 0x15, in 0x16 and in the listener check, so the first pass sets both
            // layouts and all three listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.mirivan.cnc.viewmodel.MakeCertificateViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((app.buycourse.ui.MakeCertificateFragment.CertificateActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.mirivan.cnc.viewmodel.MakeCertificateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in both 0x15 and 0x16, so a new view model re-reads and re-registers both
            // LiveData sources.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setPresenter(app.buycourse.ui.MakeCertificateFragment.CertificateActions Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // 0x8 is outside every mask in executeBindings, so the new presenter is used on the
            // next click without any view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds getBusy() and slot 1 holds getEnabled(), as registered in executeBindings,
        // so case 0 marks 0x1 and case 1 marks 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSecondFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFirstFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FirstFlag, int fieldId) {
        // Only field id 0 marks the bit and returns true, which makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SecondFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> secondFlag = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> firstFlag = null;
        boolean secondFlagJavaLangBooleanSafeUnbox = false;
        boolean firstFlagJavaLangBooleanSafeUnbox = false;
        java.lang.Boolean secondFlagJavaLangBoolean = null;
        java.lang.Boolean firstFlagJavaLangBoolean = null;
        // Reading and zeroing the flags together keeps a change made during this pass for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mirivan.cnc.viewmodel.MakeCertificateViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x17L) != 0) {



                // Example: the busy LiveData changes and onFieldChange case 0 sets 0x1. Then 0x1 &
                // 0x15 is nonzero and 0x1 & 0x16 is zero, so only busy is re-read and only
                // secondLayout2 is updated.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.busy
                            secondFlag = viewModel.getBusy();
                        }
                        // Passing null here, when there is no view model, removes the observer
                        // from any earlier busy LiveData.
                        updateLiveDataRegistration(0, secondFlag);


                        if (secondFlag != null) {
                            // read viewModel.busy.getValue()
                            secondFlagJavaLangBoolean = secondFlag.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.secondFlag.getValue())
                        secondFlagJavaLangBooleanSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(secondFlagJavaLangBoolean);
                }
                // Same pattern for getEnabled() in slot 1, covering bits 0x2, 0x4 and 0x10 and
                // feeding firstLayout2.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.enabled
                            firstFlag = viewModel.getEnabled();
                        }
                        updateLiveDataRegistration(1, firstFlag);


                        if (firstFlag != null) {
                            // read viewModel.enabled.getValue()
                            firstFlagJavaLangBoolean = firstFlag.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.firstFlag.getValue())
                        firstFlagJavaLangBooleanSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(firstFlagJavaLangBoolean);
                }
        }
        // safeUnbox maps a null Boolean to false, so a missing view model, LiveData or value
        // passes false to setGone.
        if ((dirtyFlags & 0x16L) != 0) {
            ViewBindings.setGone(this.firstLayout2, firstFlagJavaLangBooleanSafeUnbox);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindings.setGone(this.secondLayout2, secondFlagJavaLangBooleanSafeUnbox);
        }
        // Only invalidateAll sets 0x10, so listeners are attached on the first pass and after
        // later full invalidations, not on data changes.
        if ((dirtyFlags & 0x10L) != 0) {
            // nextButton gets position 3, submitButton position 2 and saveButton position 1.
            // onItemClick maps 1 to issueCertificate, 2 to saveCertificate and 3 to
            // shareCertificate.
            this.nextButton.setOnClickListener(this.thirdClickListener);
            this.submitButton.setOnClickListener(this.secondClickListener);
            this.saveButton.setOnClickListener(this.firstClickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View v) {
        // Each case copies mPresenter to a local and skips the call when it is null, so a click
        // before setPresenter does nothing. A position outside 1 to 3 matches no case and does
        // nothing.
        switch(position) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                app.buycourse.ui.MakeCertificateFragment.CertificateActions presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // Reached from saveButton through firstClickListener.
                    presenter.issueCertificate();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                app.buycourse.ui.MakeCertificateFragment.CertificateActions presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // Reached from submitButton through secondClickListener.
                    presenter.saveCertificate();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                app.buycourse.ui.MakeCertificateFragment.CertificateActions presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // Reached from nextButton through thirdClickListener.
                    presenter.shareCertificate();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.secondFlag
        flag 1 (0x2L): viewModel.firstFlag
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
}
