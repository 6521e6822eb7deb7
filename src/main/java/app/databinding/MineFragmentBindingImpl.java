/*
 * Concrete binding that wires fifteen click targets and two LiveData-driven views of one layout.
 * The view model's vipStatus and version LiveData are observed in local slots 0 and 1. A change
 * arrives through onFieldChange and sets a dirty bit, and the next executeBindings re-reads that
 * LiveData and updates only the view that depends on it. Clicks go through fifteen
 * PositionClickListener instances with distinct ids 1 to 15 into onItemClick, which maps each id
 * to a ClickHandler method. setViewModel, setHandler and invalidateAll each set their own bit, and
 * executeBindings picks from the bit mask which blocks to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindings;
import app.ui.click.PositionClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.core.BR;
import com.mirivan.cnc.R;
import com.mirivan.cnc.fragment.mine.MineFragment;
import com.mirivan.cnc.viewmodel.MineViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;
import com.melbelix.baselib.weiget.SettingItemView;

public class MineFragmentBindingImpl extends FragmentMineBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 18 to 21 of the 22-slot mapBindings array come from this table; slots 0 to 17 are the
     * tagged views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsl_mine, 18);
        sViewsWithIds.put(R.id.member_layout, 19);
        sViewsWithIds.put(R.id.member_top, 20);
        sViewsWithIds.put(R.id.ctb_mine, 21);
    }
    // views
    @NonNull
    public final RelativeLayout mRoot;
    // listeners
    public final OnClickListener privacyPolicyClick;
    public final OnClickListener secondCourseClick;
    public final OnClickListener accountClick;
    public final OnClickListener ordersClick;
    public final OnClickListener profileClick;
    public final OnClickListener productClick;
    public final OnClickListener examNoticeClick;
    public final OnClickListener testClick;
    public final OnClickListener thirdCourseClick;
    public final OnClickListener firstCourseClick;
    public final OnClickListener userAgreementClick;
    public final OnClickListener loadConfigClick;
    public final OnClickListener fourthCourseClick;
    public final OnClickListener addressesClick;
    public final OnClickListener preTestClick;

    public MineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots in all: the root, seventeen tagged views and four ID-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves the two observable slots that executeBindings registers with
        // updateLiveDataRegistration(0, …) and (1, …) and that onFieldChange dispatches on.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (CommonTopBarView) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (SettingItemView) bindings[11]
            , (SettingItemView) bindings[6]
            , (SettingItemView) bindings[10]
            , (SettingItemView) bindings[9]
            , (SettingItemView) bindings[7]
            , (SettingItemView) bindings[8]
            , (SettingItemView) bindings[13]
            , (SettingItemView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            );
        // Each tagged view's binding tag is cleared once it is captured; phoneText and versionText
        // are tagged even though they get no click listener, because executeBindings writes data
        // to them.
        this.avatarImage.setTag(null);
        this.vipImage.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.orderItem.setTag(null);
        this.collectItem.setTag(null);
        this.settingsItem.setTag(null);
        this.logoutItem.setTag(null);
        this.feedbackItem.setTag(null);
        this.aboutItem.setTag(null);
        this.privacyItem.setTag(null);
        this.agreementItem.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.levelText.setTag(null);
        this.pointsText.setTag(null);
        this.couponText.setTag(null);
        this.balanceText.setTag(null);
        this.versionText.setTag(null);
        setRootTag(root);
        // listeners
        privacyPolicyClick = new PositionClickListener(this, 12);
        // The id given to each PositionClickListener is what onItemClick switches on. Ids 1 to 15
        // are each used once, and ids 1, 2, 3 and 6 all lead to openCourses.
        secondCourseClick = new PositionClickListener(this, 2);
        accountClick = new PositionClickListener(this, 10);
        ordersClick = new PositionClickListener(this, 9);
        profileClick = new PositionClickListener(this, 7);
        productClick = new PositionClickListener(this, 15);
        examNoticeClick = new PositionClickListener(this, 5);
        testClick = new PositionClickListener(this, 13);
        thirdCourseClick = new PositionClickListener(this, 3);
        firstCourseClick = new PositionClickListener(this, 1);
        userAgreementClick = new PositionClickListener(this, 11);
        loadConfigClick = new PositionClickListener(this, 8);
        fourthCourseClick = new PositionClickListener(this, 6);
        addressesClick = new PositionClickListener(this, 4);
        preTestClick = new PositionClickListener(this, 14);
        // Overwrites the -1 field initializer with 0x10, so the first executeBindings attaches all
        // listeners and reads both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-invalidation bit; it is part of the masks 0x17, 0x15 and 0x16 and
            // of the listener check, so one invalidation refreshes every block.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit counts as pending, including 0x8 from setHandler, even though no block of
        // executeBindings tests 0x8.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 is vipStatus and 1
        // is version; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                result = onChangeVipStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
                break;
            case 1 :
                result = onChangeVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
                break;
        }
        return result;
    }
    public final boolean onChangeVipStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VipStatus, int fieldId) {
        // Only a whole-object change (BR._all), which is how a LiveData update is reported, sets
        // bit 0x1; returning true tells ViewDataBinding to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVersion(androidx.lifecycle.MutableLiveData<java.lang.String> Version, int fieldId) {
        // Same rule for version, with bit 0x2; other field ids are ignored and return false.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a LiveData change during this pass sets its
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local; a null view model leaves both LiveData locals
        // null and their values null.
        com.mirivan.cnc.viewmodel.MineViewModel viewModel = mViewModel;
        java.lang.String viewModelVersionGetValue = null;
        java.lang.Boolean viewModelVipStatusGetValue = null;
        boolean viewModelVipStatusGetValueJavaLangBooleanFalse = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVipStatus = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelVersion = null;

        // 0x17 covers every bit that needs view-model data: 0x1 vipStatus, 0x2 version, 0x4 new
        // view model and 0x10 full invalidation. A pass carrying only 0x8 skips this block.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 leaves out the version bit: for dirtyFlags 0x2, 0x2 & 0x15 = 0, so a version
            // change does not re-read vipStatus.
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.vipStatus
                    viewModelVipStatus = viewModel.getVipStatus();
                }
                // Runs whether or not the LiveData is null, keeping slot 0 in step with the
                // current view model's vipStatus.
                updateLiveDataRegistration(0, viewModelVipStatus);


                // A null LiveData or null value stays null here, and safeUnbox then turns it into
                // false, so the phone text step gets false whenever the status is unknown.
                if (viewModelVipStatus != null) {
                    // read viewModel.vipStatus.getValue()
                    viewModelVipStatusGetValue = viewModelVipStatus.getValue();
                }


                // read safeUnbox(viewModel.vipStatus.getValue())
                viewModelVipStatusGetValueJavaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelVipStatusGetValue);
            }
            // 0x16 is the version counterpart: 0x2, 0x4 or 0x10 trigger it, while 0x1 alone does
            // not.
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.version
                    viewModelVersion = viewModel.getVersion();
                }
                // Same registration step for slot 1, following the current view model's version
                // LiveData.
                updateLiveDataRegistration(1, viewModelVersion);


                // With no LiveData or no value, versionText receives null.
                if (viewModelVersion != null) {
                    // read viewModel.version.getValue()
                    viewModelVersionGetValue = viewModelVersion.getValue();
                }
            }
        }
        // Listeners are attached only on full invalidation; a new handler (0x8) needs nothing here
        // because onItemClick reads mPresenter on each click.
        if ((dirtyFlags & 0x10L) != 0) {

            // Traced through onItemClick, the clicks route as follows: avatarImage via id 1 to
            // openCourses, vipImage via 4 to openAddresses, orderItem via 10 to openAccount,
            // collectItem via 5 to openExamNotice, settingsItem via 9 to openOrders, logoutItem
            // via 8 to loadConfig, feedbackItem via 6 to openCourses and aboutItem via 7 to
            // openProfile.
            this.avatarImage.setOnClickListener(firstCourseClick);
            this.vipImage.setOnClickListener(addressesClick);
            this.orderItem.setOnClickListener(accountClick);
            this.collectItem.setOnClickListener(examNoticeClick);
            this.settingsItem.setOnClickListener(ordersClick);
            this.logoutItem.setOnClickListener(loadConfigClick);
            this.feedbackItem.setOnClickListener(fourthCourseClick);
            this.aboutItem.setOnClickListener(profileClick);
            this.privacyItem.setOnClickListener(privacyPolicyClick);
            this.agreementItem.setOnClickListener(userAgreementClick);
            // Further routes: nameText via 2 to openCourses, levelText via 14 to switchToPreTest,
            // pointsText via 15 to switchToProduct, couponText via 3 to openCourses and
            // balanceText via 13 to switchToTest. phoneText and versionText get no listener.
            this.nameText.setOnClickListener(secondCourseClick);
            this.levelText.setOnClickListener(preTestClick);
            this.pointsText.setOnClickListener(productClick);
            this.couponText.setOnClickListener(thirdCourseClick);
            this.balanceText.setOnClickListener(testClick);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Gets the unboxed status flag whenever vipStatus, the view model or everything was
            // invalidated.
            ViewBindings.setGone(this.phoneText, viewModelVipStatusGetValueJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Rewritten whenever version, the view model or everything was invalidated.
            TextViewBindingAdapter.setText(this.versionText, viewModelVersionGetValue);
        }
    }
    // Listeners for bindings
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {

        // The branches test ids in no sorted order, but each id appears once, so the order has no
        // effect; any id outside 1 to 15 does nothing.
        if (sourceId == 1) {
            // localize variables for thread safety
            MineFragment.ClickHandler clickHandler = this.mPresenter;
            // clickHandler.openCourses()
            boolean clickHandlerJavaLangObjectNull = false;



            // The presenter is read once into a local and null-checked, so a click before
            // setHandler is silently dropped; every branch repeats this pattern.
            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull) {


                clickHandler.openCourses();
            }
        }
        else if (sourceId == 13) {
            // localize variables for thread safety
            MineFragment.ClickHandler clickHandler = this.mPresenter;
            // clickHandler.switchToTest()
            boolean clickHandlerJavaLangObjectNull = false;



            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull) {


                clickHandler.switchToTest();
            }
        }
        else if (sourceId == 3) {
            // localize variables for thread safety
            MineFragment.ClickHandler clickHandler = this.mPresenter;
            // clickHandler.openCourses()
            boolean clickHandlerJavaLangObjectNull = false;



            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull) {


                clickHandler.openCourses();
            }
        }
        else if (sourceId == 15) {
            // localize variables for thread safety
            MineFragment.ClickHandler clickHandler = this.mPresenter;
            // clickHandler.switchToProduct()
            boolean clickHandlerJavaLangObjectNull = false;



            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull) {


                clickHandler.switchToProduct();
            }
        }
        else if (sourceId == 5) {
            // localize variables for thread safety
            MineFragment.ClickHandler clickHandler = this.mPresenter;
            // clickHandler.openExamNotice()
            boolean clickHandlerJavaLangObjectNull = false;



            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull) {


                clickHandler.openExamNotice();
            }
        }
        else if (sourceId == 11) {
            // localize variables for thread safety
            MineFragment.ClickHandler clickHandler = this.mPresenter;
            // clickHandler.openUserAgreement()
            boolean clickHandlerJavaLangObjectNull = false;



            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull) {


                clickHandler.openUserAgreement();
            }
        }
        else if (sourceId == 4) {
            // localize variables for thread safety
            MineFragment.ClickHandler clickHandler = this.mPresenter;
            // clickHandler.openAddresses()
            boolean clickHandlerJavaLangObjectNull = false;



            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull) {


                clickHandler.openAddresses();
            }
        }
        else if (sourceId == 6) {
            // localize variables for thread safety
            MineFragment.ClickHandler clickHandler = this.mPresenter;
            // clickHandler.openCourses()
            boolean clickHandlerJavaLangObjectNull = false;



            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull) {


                clickHandler.openCourses();
            }
        }
        else if (sourceId == 14) {
            // localize variables for thread safety
            MineFragment.ClickHandler clickHandler = this.mPresenter;
            // clickHandler.switchToPreTest()
            boolean clickHandlerJavaLangObjectNull = false;



            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull) {


                clickHandler.switchToPreTest();
            }
        }
        else if (sourceId == 7) {
            // localize variables for thread safety
            MineFragment.ClickHandler clickHandler = this.mPresenter;
            // clickHandler.openProfile()
            boolean clickHandlerJavaLangObjectNull = false;



            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull) {


                clickHandler.openProfile();
            }
        }
        else if (sourceId == 2) {
            // localize variables for thread safety
            MineFragment.ClickHandler clickHandler = this.mPresenter;
            // clickHandler.openCourses()
            boolean clickHandlerJavaLangObjectNull = false;



            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull) {


                clickHandler.openCourses();
            }
        }
        else if (sourceId == 9) {
            // localize variables for thread safety
            MineFragment.ClickHandler clickHandler = this.mPresenter;
            // clickHandler.openOrders()
            boolean clickHandlerJavaLangObjectNull = false;



            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull) {


                clickHandler.openOrders();
            }
        }
        else if (sourceId == 10) {
            // localize variables for thread safety
            MineFragment.ClickHandler clickHandler = this.mPresenter;
            // clickHandler.openAccount()
            boolean clickHandlerJavaLangObjectNull = false;



            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull) {


                clickHandler.openAccount();
            }
        }
        else if (sourceId == 8) {
            // localize variables for thread safety
            MineFragment.ClickHandler clickHandler = this.mPresenter;
            // clickHandler.loadConfig()
            boolean clickHandlerJavaLangObjectNull = false;



            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull) {


                clickHandler.loadConfig();
            }
        }
        else if (sourceId == 12) {
            // localize variables for thread safety
            MineFragment.ClickHandler clickHandler = this.mPresenter;
            // clickHandler.openPrivacyPolicy()
            boolean clickHandlerJavaLangObjectNull = false;



            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull) {


                clickHandler.openPrivacyPolicy();
            }
        }
    }
    /* Dirty flags of the pending bindings */
    public long mDirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 routes to setViewModel and 2 to setHandler; other ids return false.
        if (8 == variableId) {
            setViewModel((com.mirivan.cnc.viewmodel.MineViewModel) variable);
        } else   if (2 == variableId) {
            setHandler((MineFragment.ClickHandler) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable MineFragment.ClickHandler Handler) {
        this.mPresenter = Handler;
        synchronized(this) {
            // Bit 0x8 only marks the binding as pending; no block of executeBindings tests it.
            mDirtyFlags |= 0x8L;
        }
        // Property-change observers of this binding are notified of id 2 before the rebind is
        // requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside both the 0x15 and 0x16 masks (0x4 & 0x15 = 0x4), so the next
            // pass re-reads vipStatus and version from the new view model and moves both LiveData
            // registrations to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
}
