/*
 * Binds a course screen: the shareEnabled LiveData of a CourseViewModel drives the button's
 * visibility, and a click on the button calls the ChapterNavigator presenter's onNavigate. Setting
 * the view model, a change in shareEnabled, or invalidateAll sets a dirty bit and requests a
 * rebind. executeBindings then re-reads the LiveData, re-registers it in slot 0 and updates the
 * button. The presenter is read only at click time, so its bit needs no view work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindings;

import com.mirivan.cnc.R;

public class CourseBindingImpl extends AbstractCourseBinding implements app.ui.click.PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids 2 to 6 fill those slots of the objects array. Slot 0 is the root and slot 1 the tagged
     * button, so mapBindings is sized 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ctb_courseDetail, 2);
        sViewsWithIds.put(R.id.cn_doWork, 3);
        sViewsWithIds.put(R.id.tv_con, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.web_view, 6);
    }

    // views
    public final RelativeLayout rootLayout3;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    public CourseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public CourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Declares one observable slot, for shareEnabled. The superclass's rootLayout gets slot 3,
        // not the root in slot 0, which goes to rootLayout3.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) objects[3]
                , (com.melbelix.baselib.weiget.CommonTopBarView) objects[2]
                , (com.mirivan.cnc.weight.MyBridgeWebView) objects[4]
                , (android.widget.TextView) objects[5]
                , (android.widget.Button) objects[1]
                , (com.github.lzyzsd.jsbridge.BridgeWebView) objects[6]
        );
        this.rootLayout3 = (RelativeLayout) objects[0];
        this.rootLayout3.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new app.ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the only bit that attaches the click listener, and it also falls in 0xb, so
            // the first pass sets both the visibility and the listener.
            mDirtyFlags = 0x8L;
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
            setViewModel((com.mirivan.cnc.viewmodel.CourseViewModel) variable);
        }
        else if (2 == variableId) {
            // Any id other than 8 or 2 returns false.
            setPresenter((app.course.detail.CourseDetailFragment2.ChapterNavigator) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.mirivan.cnc.viewmodel.CourseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setPresenter(app.course.detail.CourseDetailFragment2.ChapterNavigator Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x4 is outside both masks in executeBindings, so a presenter change triggers a
            // pass that updates no view; the new presenter takes effect on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        // Only field id 0 sets 0x1 and returns true, which tells the base class to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean ChapterViewmodelShareEnabledGone = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> chapterViewmodelShareEnabled = null;
        java.lang.Boolean chapterViewmodelShareEnabledJavaLangBoolean = null;
        // Reads and zeroes the flags together, so bits set during this pass wait for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mirivan.cnc.viewmodel.CourseViewModel chapterViewmodel = mViewModel;
        // 0xb covers shareEnabled, the view model and invalidateAll. For example, a view model
        // swap sets 0x2, so the new shareEnabled is fetched and registered and the old one's
        // observer is dropped.
        if ((dirtyFlags & 0xbL) != 0) {

                if (chapterViewmodel != null) {
                    // read chapterViewmodel.shareEnabled
                    chapterViewmodelShareEnabled = chapterViewmodel.getShareEnabled();
                }
                updateLiveDataRegistration(0, chapterViewmodelShareEnabled);


                if (chapterViewmodelShareEnabled != null) {
                    // read chapterViewmodel.shareEnabled.getValue()
                    chapterViewmodelShareEnabledJavaLangBoolean = chapterViewmodelShareEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(chapterViewmodel.shareEnabled.getValue())
                ChapterViewmodelShareEnabledGone = androidx.databinding.ViewDataBinding.safeUnbox(chapterViewmodelShareEnabledJavaLangBoolean);
        }
        // safeUnbox above turns a null Boolean into false, so without a view model, a LiveData or
        // a value, setGone receives true.
        if ((dirtyFlags & 0xbL) != 0) {
            // The flag hides the button when true; ViewBindings.setGone takes visibility.
            ViewBindings.setGone(this.button, !ChapterViewmodelShareEnabledGone);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View v) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        app.course.detail.CourseDetailFragment2.ChapterNavigator presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        // A null presenter makes the click do nothing, and the position argument is not consulted.
        if (presenterJavaLangObjectNull) {




            presenter.onNavigate();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.shareEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
