/*
 * Concrete binding for the home layout: it finds the views of an inflated root, wires four click
 * listeners to four TextViews, and routes their clicks to the current HomeFragment.QuickActions
 * handler. State moves through mDirtyFlags: setters and invalidateAll set bits under the binding's
 * lock, requestRebind schedules executeBindings, and executeBindings takes and clears the bits
 * before acting. Only bit 0x4, set by invalidateAll, attaches the listeners. The click handler is
 * read at click time in onItemClick, so replacing it needs no rebind. The MainViewModel is stored,
 * but no view reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.PositionClickListener;

import com.mirivan.cnc.R;
import com.mirivan.cnc.weight.BannerView;
import com.melbelix.baselib.weiget.CommonTopBarView;
import com.lihang.ShadowLayout;

public class HomeBindingImpl extends HomeBinding implements app.ui.click.PositionClickListener.ItemClickCallback {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the 24-entry bindings array. Slots 0 to 4 are not listed here;
     * the constructor reads them as the root layout and textView1, textView4, textView6 and
     * textView10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nsv_home, 5);
        sViewsWithIds.put(R.id.bg_heard, 6);
        sViewsWithIds.put(R.id.cv_head, 7);
        sViewsWithIds.put(R.id.iv_heard, 8);
        sViewsWithIds.put(R.id.iv_home_logo, 9);
        sViewsWithIds.put(R.id.tv_nearClasses, 10);
        sViewsWithIds.put(R.id.iv_nearClasses, 11);
        sViewsWithIds.put(R.id.rv_nearClasses, 12);
        sViewsWithIds.put(R.id.tv_dietClasses, 13);
        sViewsWithIds.put(R.id.rv_dietClasses, 14);
        sViewsWithIds.put(R.id.tv_tutorGroup, 15);
        sViewsWithIds.put(R.id.rv_tutorGroup, 16);
        sViewsWithIds.put(R.id.tv_studentStyle, 17);
        sViewsWithIds.put(R.id.rv_studentStyle, 18);
        sViewsWithIds.put(R.id.tv_laboratory, 19);
        sViewsWithIds.put(R.id.rv_laboratory, 20);
        sViewsWithIds.put(R.id.tv_zx, 21);
        sViewsWithIds.put(R.id.tv_homeTitle, 22);
        sViewsWithIds.put(R.id.ctb_home, 23);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final android.view.View.OnClickListener onClickListener3;
    public final android.view.View.OnClickListener onClickListener1;
    public final android.view.View.OnClickListener onClickListener4;
    public final android.view.View.OnClickListener onClickListener2;

    /**
     * All bits are set at construction; the constructor's call to invalidateAll then narrows this
     * to 0x4.
     */
    public long mDirtyFlags = -1L;
    public HomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable values are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (CommonTopBarView) bindings[23]
            , (ShadowLayout) bindings[7]
            , (BannerView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (NestedScrollView) bindings[5]
            , (RecyclerView) bindings[14]
            , (RecyclerView) bindings[20]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[18]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[22]
            , (TextView) bindings[2]
            , (TextView) bindings[19]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[21]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Resets the tag of each view the layout marked for binding, before setRootTag attaches
        // this binding to the root.
        this.rootLayout.setTag(null);
        this.textView1.setTag(null);
        this.textView4.setTag(null);
        this.textView6.setTag(null);
        this.textView10.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener3 = new PositionClickListener(this, 3);
        onClickListener1 = new PositionClickListener(this, 1);
        onClickListener4 = new PositionClickListener(this, 4);
        onClickListener2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, leaving only 0x4, which executeBindings treats as the full pass
        // that attaches the listeners.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.mirivan.cnc.viewmodel.MainViewModel) variable);
        }
        else if (2 == variableId) {
            setClickHandler((com.mirivan.cnc.fragment.home.HomeFragment.QuickActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(com.mirivan.cnc.fragment.home.HomeFragment.QuickActions ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // executeBindings never tests bit 0x2; the bit only keeps hasPendingBindings true
            // until the next pass, while the new handler takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(com.mirivan.cnc.viewmodel.MainViewModel ViewModel) {
        // Sets no dirty bit and sends no notification, so assigning a view model schedules no
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setClickHandler alone the flags are 0x2, and 0x2 & 0x4 is 0, so the
        // listeners are left as they are.
        if ((dirtyFlags & 0x4L) != 0) {

            this.textView1.setOnClickListener(onClickListener1);
            this.textView4.setOnClickListener(onClickListener2);
            this.textView6.setOnClickListener(onClickListener3);
            this.textView10.setOnClickListener(onClickListener4);
        }
    }

    // dispatches a click by the position each listener was created with
    @Override
    public final void onItemClick(int position, android.view.View view) {
        com.mirivan.cnc.fragment.home.HomeFragment.QuickActions clickHandler = this.mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // With no handler set, every click is dropped.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {



            // Position n is the one given to onClickListenerN, and executeBindings sets listeners
            // 1 to 4 on textView1, textView4, textView6 and textView10 respectively. Any other
            // position falls through with no action.
            switch(position) {
                case 1: {
                    clickHandler.openMemberList();
                    break;
                }
                case 2: {
                    clickHandler.openCourseList();
                    break;
                }
                case 3: {
                    clickHandler.openStudyCenter();
                    break;
                }
                case 4: {
                    clickHandler.openShop();
                    break;
                }
            }
        }
    }
}
