/*
 * Wires a home screen layout to a click presenter. Twelve views get listeners with fixed ids 1 to
 * 12, and onItemClick routes each id to one of the presenter's exam, score, record, course or
 * openPage methods. The constructor maps the 33-slot view tree once, clears the lookup tags,
 * creates the listeners and calls invalidateAll. The 0x4 bit that invalidateAll sets makes the
 * first executeBindings attach the listeners. Dirty flags are read and cleared under the object
 * lock, so setters and the bind pass may run on different threads. The presenter is read at click
 * time rather than bound, and the view model is stored but never read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.R;

public class HomeCncBindingImpl extends HomeCncBinding implements app.ui.click.PositionClickListener.ItemClickCallback {

    /**
     * The layout has no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are found by resource id into slots 13 to 32. Slots 0 to
     * 12 are found by mapBindings through binding tags, and these are the thirteen views whose
     * tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_homeTitle, 13);
        sViewsWithIds.put(R.id.nsv_home, 14);
        sViewsWithIds.put(R.id.gLine, 15);
        sViewsWithIds.put(R.id.cv_head, 16);
        sViewsWithIds.put(R.id.iv_heard, 17);
        sViewsWithIds.put(R.id.ll_section, 18);
        sViewsWithIds.put(R.id.gLineSection, 19);
        sViewsWithIds.put(R.id.tv_courseTitle, 20);
        sViewsWithIds.put(R.id.tv_courseStatus, 21);
        sViewsWithIds.put(R.id.btn_course, 22);
        sViewsWithIds.put(R.id.vCourseLine, 23);
        sViewsWithIds.put(R.id.tv_industryConsult, 24);
        sViewsWithIds.put(R.id.ivNotice, 25);
        sViewsWithIds.put(R.id.tv_notice, 26);
        sViewsWithIds.put(R.id.iv_reporting_conditions, 27);
        sViewsWithIds.put(R.id.tv_reporting_conditions, 28);
        sViewsWithIds.put(R.id.tv_policyVane, 29);
        sViewsWithIds.put(R.id.vPolicyVane, 30);
        sViewsWithIds.put(R.id.rv_policyVane, 31);
        sViewsWithIds.put(R.id.iv_cns, 32);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView textView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener10;
    @Nullable
    public final android.view.View.OnClickListener clickListener8;
    @Nullable
    public final android.view.View.OnClickListener clickListener6;
    @Nullable
    public final android.view.View.OnClickListener clickListener4;
    @Nullable
    public final android.view.View.OnClickListener clickListener12;
    @Nullable
    public final android.view.View.OnClickListener clickListener1;
    @Nullable
    public final android.view.View.OnClickListener clickListener9;
    @Nullable
    public final android.view.View.OnClickListener clickListener7;
    @Nullable
    public final android.view.View.OnClickListener clickListener5;
    @Nullable
    public final android.view.View.OnClickListener clickListener3;
    @Nullable
    public final android.view.View.OnClickListener clickListener2;
    @Nullable
    public final android.view.View.OnClickListener clickListener11;

    public HomeCncBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 33 is one more than the highest slot index, 32, used in sViewsWithIds and
        // in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public HomeCncBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange returning false: nothing observable is
        // tracked. The casts are positional, so each slot must hold the view type the layout
        // declares there, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.lihang.ShadowLayout) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.ImageView) bindings[32]
            , (com.mirivan.cnc.weight.BannerView) bindings[17]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[25]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[30]
            );
        // Clears the binding tag that mapBindings used to locate the view.
        this.layoutTop.setTag(null);
        this.layoutMiddle.setTag(null);
        this.layoutBottom.setTag(null);
        this.layoutFooter.setTag(null);
        this.constraintRoot =  (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.textView1 =  (android.widget.TextView) bindings[1];
        this.textView1.setTag(null);
        this.textView2 =  (android.widget.TextView) bindings[2];
        this.textView2.setTag(null);
        this.textView3 =  (android.widget.TextView) bindings[3];
        this.textView3.setTag(null);
        this.textView4 =  (android.widget.TextView) bindings[4];
        this.textView4.setTag(null);
        this.tvDate.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTime.setTag(null);
        this.tvScore.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // listeners
        clickListener10 = new app.ui.click.PositionClickListener(this, 10);
        // Each listener holds this binding as its callback and a fixed id. onItemClick switches on
        // that id, so which view triggers which action is decided by the assignments in
        // executeBindings.
        clickListener8 = new app.ui.click.PositionClickListener(this, 8);
        clickListener6 = new app.ui.click.PositionClickListener(this, 6);
        clickListener4 = new app.ui.click.PositionClickListener(this, 4);
        clickListener12 = new app.ui.click.PositionClickListener(this, 12);
        clickListener1 = new app.ui.click.PositionClickListener(this, 1);
        clickListener9 = new app.ui.click.PositionClickListener(this, 9);
        clickListener7 = new app.ui.click.PositionClickListener(this, 7);
        clickListener5 = new app.ui.click.PositionClickListener(this, 5);
        clickListener3 = new app.ui.click.PositionClickListener(this, 3);
        clickListener2 = new app.ui.click.PositionClickListener(this, 2);
        clickListener11 = new app.ui.click.PositionClickListener(this, 11);
        // Replaces the all-ones initial flags with 0x4 and requests the first rebind, and that
        // pass attaches the listeners.
        invalidateAll();
    }

    /**
     * The flags are assigned rather than ORed. Since 0x4 is the only bit executeBindings tests, a
     * pending 0x2 from setPresenter is dropped without any lost effect.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including 0x2, which no bind step acts on until
     * executeBindings clears it.
     */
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
     * Dispatches the numeric variable ids 8 and 2 to typed setters. A value of the wrong type
     * fails the cast with ClassCastException, and any other id returns false so the caller can
     * tell the layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.mirivan.cnc.viewmodel.home.HomeCncViewModel) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.mirivan.cnc.fragment.home2.HomeCncFragment.HomeClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the view model. It sets no dirty bit, requests no rebind, and executeBindings
     * reads nothing from it.
     */
    public void setViewModel(@Nullable com.mirivan.cnc.viewmodel.home.HomeCncViewModel ViewModel) {
        this.homeViewModel = ViewModel;
    }
    /**
     * Sets bit 0x2 and requests a rebind, but that pass changes nothing because executeBindings
     * tests only 0x4. The new handler still takes effect, because onItemClick reads the field on
     * every click.
     */
    public void setPresenter(@Nullable com.mirivan.cnc.fragment.home2.HomeCncFragment.HomeClickHandler Presenter) {
        this.handler = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * With no observed local fields, there is never a change to report.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps any bits another thread sets during
        // this pass for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate attaches listeners, and since the listener fields are final, a
        // later pass reattaches the same instances.
        if ((dirtyFlags & 0x4L) != 0) {

            // The four containers use ids 9 to 12. layoutTop calls onCourseClick, and the other
            // three call openPage with 0, 7 and 8 respectively.
            this.layoutTop.setOnClickListener(this.clickListener9);
            this.layoutMiddle.setOnClickListener(this.clickListener10);
            this.layoutBottom.setOnClickListener(this.clickListener11);
            this.layoutFooter.setOnClickListener(this.clickListener12);
            this.textView1.setOnClickListener(this.clickListener1);
            this.textView2.setOnClickListener(this.clickListener2);
            this.textView3.setOnClickListener(this.clickListener3);
            this.textView4.setOnClickListener(this.clickListener4);
            // tvScore, tvDate, tvTime and tvStatus use ids 5 to 8, which call the same four
            // methods as textView1 to textView4 (ids 1 to 4). For example, tvDate has id 6 and,
            // like textView2, calls onScoreQueryClick.
            this.tvDate.setOnClickListener(this.clickListener6);
            this.tvStatus.setOnClickListener(this.clickListener8);
            this.tvTime.setOnClickListener(this.clickListener7);
            this.tvScore.setOnClickListener(this.clickListener5);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // handler
        com.mirivan.cnc.fragment.home2.HomeCncFragment.HomeClickHandler handler = this.handler;
        // handler != null

        boolean handlerNotNull = false;



            // Works on a local copy of the handler, so a concurrent setPresenter cannot change it
            // between the null check and the call. With no handler set, or an id outside 1 to 12,
            // the click does nothing.
            switch(sourceId) {
                case 1: {


                    handlerNotNull = (handler) != (null);
                    if (handlerNotNull) {





                        handler.onExamNoticeClick();
                    }
                    break;
                }
                case 2: {


                    handlerNotNull = (handler) != (null);
                    if (handlerNotNull) {





                        handler.onScoreQueryClick();
                    }
                    break;
                }
                case 3: {


                    handlerNotNull = (handler) != (null);
                    if (handlerNotNull) {





                        handler.onExamListClick();
                    }
                    break;
                }
                case 4: {


                    handlerNotNull = (handler) != (null);
                    if (handlerNotNull) {





                        handler.onRecordClick();
                    }
                    break;
                }
                case 5: {


                    handlerNotNull = (handler) != (null);
                    if (handlerNotNull) {





                        handler.onExamNoticeClick();
                    }
                    break;
                }
                case 6: {


                    handlerNotNull = (handler) != (null);
                    if (handlerNotNull) {





                        handler.onScoreQueryClick();
                    }
                    break;
                }
                case 7: {


                    handlerNotNull = (handler) != (null);
                    if (handlerNotNull) {





                        handler.onExamListClick();
                    }
                    break;
                }
                case 8: {


                    handlerNotNull = (handler) != (null);
                    if (handlerNotNull) {





                        handler.onRecordClick();
                    }
                    break;
                }
                case 9: {


                    handlerNotNull = (handler) != (null);
                    if (handlerNotNull) {





                        handler.onCourseClick();
                    }
                    break;
                }
                case 10: {


                    handlerNotNull = (handler) != (null);
                    if (handlerNotNull) {





                        handler.openPage(0);
                    }
                    break;
                }
                case 11: {


                    handlerNotNull = (handler) != (null);
                    if (handlerNotNull) {





                        handler.openPage(7);
                    }
                    break;
                }
                case 12: {


                    handlerNotNull = (handler) != (null);
                    if (handlerNotNull) {





                        handler.openPage(8);
                    }
                    break;
                }
            }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
