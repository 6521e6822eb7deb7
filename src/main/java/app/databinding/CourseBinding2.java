/*
 * Binds a course detail layout to a CourseViewModel and sends taps to an ActionHandler. The
 * constructor takes views from an array filled by mapBindings, clears their tags, creates ten
 * click listeners keyed by id, and marks the whole binding dirty. Setting the view model or
 * handler, or a change in any of the seven observed LiveData fields, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits under the object lock,
 * re-registers the affected LiveData and writes only the changed values to views. Clicks come back
 * through _internalCallbackOnClick with the listener's id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.CourseViewModel;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.melbelix.baselib.bean.res.TrainingCampsBean;

import app.binding.ViewBindings;
import app.course.detail.CourseDetailFragment.ActionHandler;

/**
 * The Listener interface supplies _internalCallbackOnClick, which receives the id each listener
 * was built with in the constructor.
 */
public class CourseBinding2 extends CourseBinding implements app.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 17 to 35 of the 36-element bindings array. Slots 0 to 16 are the
        // views the constructor clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cn_buy, 17);
        sViewsWithIds.put(R.id.tv_price, 18);
        sViewsWithIds.put(R.id.tv_yuanjia, 19);
        sViewsWithIds.put(R.id.tv_price2, 20);
        sViewsWithIds.put(R.id.ncv_courseList, 21);
        sViewsWithIds.put(R.id.iv_courseListHead, 22);
        sViewsWithIds.put(R.id.view, 23);
        sViewsWithIds.put(R.id.cn_taber, 24);
        sViewsWithIds.put(R.id.gLine1, 25);
        sViewsWithIds.put(R.id.tv_teacherIns, 26);
        sViewsWithIds.put(R.id.rv_teacherIns, 27);
        sViewsWithIds.put(R.id.tv_courseInit, 28);
        sViewsWithIds.put(R.id.tv_classIns, 29);
        sViewsWithIds.put(R.id.tv_certificateName, 30);
        sViewsWithIds.put(R.id.iv_certificateType, 31);
        sViewsWithIds.put(R.id.cn_headBar, 32);
        sViewsWithIds.put(R.id.iv_courseCalendar, 33);
        sViewsWithIds.put(R.id.cn_taberTop, 34);
        sViewsWithIds.put(R.id.gLine2, 35);
    }
    // views
    public final RelativeLayout layoutRoot;
    /**
     * Slots 15 and 16 are kept here because the superclass constructor is not given them.
     */
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final View viewDivider;
    // click callbacks, numbered by their callback id
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback2;
    /**
     * Bits 0x1 to 0x40 follow localFieldId 0 to 6, 0x80 is the view model, 0x100 is the handler
     * and 0x200 is a full invalidation. The starting -1 lasts only until the constructor calls
     * invalidateAll, which overwrites it with 0x200.
     */
    public long mDirtyFlags = -1L;

    public CourseBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 36-slot array, using
        // sViewsWithIds to place the views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    public CourseBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, matching ids 0 to 6 in onFieldChange and
        // updateLiveDataRegistration. Each cast must match the superclass parameter at the same
        // position, or construction fails with a ClassCastException.
        super(bindingComponent, root, 7
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[32]
                , (ConstraintLayout) bindings[24]
                , (ConstraintLayout) bindings[34]
                , (Guideline) bindings[25]
                , (Guideline) bindings[35]
                , (ImageView) bindings[10]
                , (ImageView) bindings[31]
                , (ImageView) bindings[33]
                , (ImageView) bindings[22]
                , (ImageView) bindings[13]
                , (ImageView) bindings[14]
                , (ImageView) bindings[12]
                , (NestedScrollView) bindings[21]
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[27]
                , (TextView) bindings[1]
                , (TextView) bindings[30]
                , (BridgeWebView) bindings[29]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[28]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[18]
                , (TextView) bindings[20]
                , (TextView) bindings[26]
                , (TextView) bindings[11]
                , (TextView) bindings[19]
                , (View) bindings[23]
        );
        // Tags are cleared only on views taken from slots 0 to 16. The views from slots 17 to 35
        // are passed on unchanged.
        this.mLayoutTitle.setTag(null);
        this.mLayoutProgress.setTag(null);
        this.mImageCover.setTag(null);
        this.mImageFullscreen.setTag(null);
        this.mImageBack.setTag(null);
        this.mImageLock.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.mboundView6 = (TextView) bindings[15];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[16];
        this.mboundView7.setTag(null);
        this.viewDivider = (View) bindings[8];
        this.viewDivider.setTag(null);
        this.mRecyclerList.setTag(null);
        this.mTextTitle.setTag(null);
        this.mTextTime.setTag(null);
        this.mTextCount.setTag(null);
        this.mTextLeft.setTag(null);
        this.mTextRight.setTag(null);
        this.mTextTip.setTag(null);
        // Ties this binding to its root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new app.generated.callback.OnClickListener(this, 3);
        mCallback5 = new app.generated.callback.OnClickListener(this, 5);
        mCallback1 = new app.generated.callback.OnClickListener(this, 1);
        mCallback7 = new app.generated.callback.OnClickListener(this, 7);
        mCallback9 = new app.generated.callback.OnClickListener(this, 9);
        mCallback10 = new app.generated.callback.OnClickListener(this, 10);
        mCallback4 = new app.generated.callback.OnClickListener(this, 4);
        mCallback8 = new app.generated.callback.OnClickListener(this, 8);
        mCallback6 = new app.generated.callback.OnClickListener(this, 6);
        mCallback2 = new app.generated.callback.OnClickListener(this, 2);
        // Bit 0x200 is part of every mask in executeBindings, so the first pass reads every
        // LiveData and attaches every listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that writers use, so a bit set on another thread is
        // seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing: 0x200 matches every mask in
            // executeBindings, so the next pass refreshes everything anyway.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Variable ids 8 and 2 are the ones setViewModel and setHandler pass to
        // notifyPropertyChanged. Any other id returns false, so the caller knows this layout lacks
        // that variable.
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((CourseViewModel) variable);
        } else if (2 == variableId) {
            setHandler((ActionHandler) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slots 0 to 6 map to
        // bits 0x1 to 0x40. A true result tells the base class the binding is dirty, while unknown
        // slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelFlag1((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCamps((MutableLiveData<TrainingCampsBean>) object, fieldId);
            case 4 :
                return onChangeViewModelDesc((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelStatus((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelFlag2((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole LiveData value, sets bit 0x1. Mask 0x281 then rewrites
     * the text of mboundView6 and mTextCount.
     */
    public final boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is tested by mask 0x282, which rewrites the text of mboundView7 and mTextTime.
     */
    public final boolean onChangeViewModelSubtitle(MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is tested by mask 0x284, which updates mLayoutProgress through ViewBindings.setGone.
     */
    public final boolean onChangeViewModelFlag1(MutableLiveData<Boolean> ViewModelFlag1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is tested by mask 0x288, which refreshes the three texts read from the
     * TrainingCampsBean.
     */
    public final boolean onChangeViewModelCamps(MutableLiveData<TrainingCampsBean> ViewModelCamps, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is tested by mask 0x290, which recolors mboundView7 and mTextTime.
     */
    public final boolean onChangeViewModelDesc(MutableLiveData<String> ViewModelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 is tested by mask 0x2a0, which recolors mboundView6 and mTextCount.
     */
    public final boolean onChangeViewModelStatus(MutableLiveData<String> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 is tested by mask 0x2c0, which updates viewDivider and mRecyclerList through
     * ViewBindings.setGone.
     */
    public final boolean onChangeViewModelFlag2(MutableLiveData<Boolean> ViewModelFlag2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated sets fresh bits and triggers another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleGetValue = null;
        String viewModelSubtitleGetValue = null;
        boolean viewModelFlag1GetValue = false;
        String viewModelCampsIntroduction = null;
        String viewModelCampsTrainingName = null;
        String viewModelCampsCoursesName = null;
        // The view model is read once, so every field in this pass comes from the same instance
        // even if setViewModel runs at the same time.
        CourseViewModel viewModel = mViewModel;
        String viewModelDescGetValue = null;
        String viewModelStatusGetValue = null;
        boolean viewModelFlag2GetValue = false;

        // 0x2ff covers bits 0x1 to 0x80 plus 0x200 but leaves out the handler bit 0x100. For
        // example, setHandler alone gives 0x100 & 0x2ff = 0, so no LiveData is read.
        if ((dirtyFlags & 0x2ffL) != 0) {
                // Each mask is the field bit plus 0x80 and 0x200, for example 0x281 = 0x200 + 0x80
                // + 0x1. A new view model or a full invalidation refreshes every field, while a
                // single LiveData change refreshes only its own views.
                if ((dirtyFlags & 0x281L) != 0) {
                    LiveData<String> viewModelTitle = null;
                    if (viewModel != null) {
                        viewModelTitle = viewModel.getCourseTitle();
                    }
                    // Points observation slot 0 at the current LiveData, or clears it when that is
                    // null, so a replaced view model stops driving these views.
                    updateLiveDataRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
                }
                if ((dirtyFlags & 0x282L) != 0) {
                    LiveData<String> viewModelSubtitle = null;
                    if (viewModel != null) {
                        viewModelSubtitle = viewModel.getShareTitle();
                    }
                    updateLiveDataRegistration(1, viewModelSubtitle);

                    if (viewModelSubtitle != null) {
                        viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                    }
                }
                if ((dirtyFlags & 0x284L) != 0) {
                    LiveData<Boolean> viewModelFlag1 = null;
                    if (viewModel != null) {
                        viewModelFlag1 = viewModel.getLoadingVisible();
                    }
                    updateLiveDataRegistration(2, viewModelFlag1);

                    // safeUnbox turns a null Boolean into false, which covers both a missing view
                    // model and an unset value.
                    viewModelFlag1GetValue = ViewDataBinding.safeUnbox(viewModelFlag1 != null ? viewModelFlag1.getValue() : null);
                }
                if ((dirtyFlags & 0x288L) != 0) {
                    LiveData<TrainingCampsBean> viewModelCamps = null;
                    if (viewModel != null) {
                        viewModelCamps = viewModel.getCurrentCourse();
                    }
                    updateLiveDataRegistration(3, viewModelCamps);

                    TrainingCampsBean viewModelCampsGetValue = null;
                    if (viewModelCamps != null) {
                        viewModelCampsGetValue = viewModelCamps.getValue();
                    }


                    // When the bean or the view model is null, all three strings stay null and the
                    // three text views are given null.
                    if (viewModelCampsGetValue != null) {
                        viewModelCampsCoursesName = viewModelCampsGetValue.getCoursesName();
                        viewModelCampsTrainingName = viewModelCampsGetValue.getTrainingName();
                        viewModelCampsIntroduction = viewModelCampsGetValue.getIntroduction();
                    }
                }
                if ((dirtyFlags & 0x290L) != 0) {
                    LiveData<String> viewModelDesc = null;
                    if (viewModel != null) {
                        // This value is later passed to ViewBindings.setTextColorRes for
                        // mboundView7 and mTextTime.
                        viewModelDesc = viewModel.getPlaceholderTextColor();
                    }
                    updateLiveDataRegistration(4, viewModelDesc);

                    if (viewModelDesc != null) {
                        viewModelDescGetValue = viewModelDesc.getValue();
                    }
                }
                if ((dirtyFlags & 0x2a0L) != 0) {
                    LiveData<String> viewModelStatus = null;
                    if (viewModel != null) {
                        // This value is later passed to ViewBindings.setTextColorRes for
                        // mboundView6 and mTextCount.
                        viewModelStatus = viewModel.getPlaceholderColor();
                    }
                    updateLiveDataRegistration(5, viewModelStatus);

                    if (viewModelStatus != null) {
                        viewModelStatusGetValue = viewModelStatus.getValue();
                    }
                }
                if ((dirtyFlags & 0x2c0L) != 0) {
                    LiveData<Boolean> viewModelFlag2 = null;
                    if (viewModel != null) {
                        viewModelFlag2 = viewModel.getEmptyVisible();
                    }
                    updateLiveDataRegistration(6, viewModelFlag2);

                    viewModelFlag2GetValue = ViewDataBinding.safeUnbox(viewModelFlag2 != null ? viewModelFlag2.getValue() : null);
                }
        }
        // Listeners are attached only on a full invalidation and are never replaced. Because the
        // handler is read at click time, they can be attached before any handler is set.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mLayoutTitle.setOnClickListener(mCallback4);
            this.mImageCover.setOnClickListener(mCallback5);
            this.mImageFullscreen.setOnClickListener(mCallback7);
            this.mImageBack.setOnClickListener(mCallback8);
            this.mImageLock.setOnClickListener(mCallback6);
            // mboundView6 and mTextCount share text, color and the goToOrder action. mboundView7
            // and mTextTime likewise share text, color and toggleTabsOnBuy.
            this.mboundView6.setOnClickListener(mCallback9);
            this.mboundView7.setOnClickListener(mCallback10);
            this.mTextTitle.setOnClickListener(mCallback1);
            this.mTextTime.setOnClickListener(mCallback3);
            this.mTextCount.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            // Each view block below uses the same mask as the read block that produced its value,
            // so a view is written only when its source was re-read in this pass.
            ViewBindings.setGone(this.mLayoutProgress, viewModelFlag1GetValue);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            ViewBindings.setTextColorRes(this.mboundView6, viewModelStatusGetValue);
            ViewBindings.setTextColorRes(this.mTextCount, viewModelStatusGetValue);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelTitleGetValue);
            TextViewBindingAdapter.setText(this.mTextCount, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            ViewBindings.setTextColorRes(this.mboundView7, viewModelDescGetValue);
            ViewBindings.setTextColorRes(this.mTextTime, viewModelDescGetValue);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelSubtitleGetValue);
            TextViewBindingAdapter.setText(this.mTextTime, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            ViewBindings.setGone(this.viewDivider, viewModelFlag2GetValue);
            ViewBindings.setGone(this.mRecyclerList, viewModelFlag2GetValue);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            TextViewBindingAdapter.setText(this.mTextLeft, viewModelCampsIntroduction);
            TextViewBindingAdapter.setText(this.mTextRight, viewModelCampsCoursesName);
            TextViewBindingAdapter.setText(this.mTextTip, viewModelCampsTrainingName);
        }
    }

    // Dispatches a click by its callback id to the handler, if one is set.
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case copies mHandler into a local before the null check, so a concurrent
        // setHandler(null) cannot clear it between the check and the call. Unknown ids fall to
        // default and do nothing.
        switch (sourceId) {
            case 1: {
                final ActionHandler handler = mHandler;
                if (handler != null) {
                    handler.onBuyClick();
                }
                break;
            }
            case 2: {
                final ActionHandler handler = mHandler;
                if (handler != null) {
                    handler.goToOrder();
                }
                break;
            }
            case 3: {
                final ActionHandler handler = mHandler;
                if (handler != null) {
                    handler.toggleTabsOnBuy();
                }
                break;
            }
            case 4: {
                final ActionHandler handler = mHandler;
                if (handler != null) {
                    handler.toggleTabsOnPreview();
                }
                break;
            }
            case 5: {
                final ActionHandler handler = mHandler;
                if (handler != null) {
                    handler.showShareDialog();
                }
                break;
            }
            case 6: {
                final ActionHandler handler = mHandler;
                if (handler != null) {
                    handler.openUserAgreement();
                }
                break;
            }
            case 7: {
                final ActionHandler handler = mHandler;
                if (handler != null) {
                    handler.openPrivacyPolicy();
                }
                break;
            }
            case 8: {
                final ActionHandler handler = mHandler;
                if (handler != null) {
                    handler.goBack();
                }
                break;
            }
            case 9: {
                final ActionHandler handler = mHandler;
                if (handler != null) {
                    handler.goToOrder();
                }
                break;
            }
            case 10: {
                final ActionHandler handler = mHandler;
                if (handler != null) {
                    handler.toggleTabsOnBuy();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Bit 0x80 is part of every LiveData mask, so the next pass fetches all seven fields from the
     * new model and moves their registrations. notifyPropertyChanged(8) informs listeners on this
     * binding before the rebind is requested.
     */
    public void setViewModel(CourseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * No mask in executeBindings tests bit 0x100, so a new handler changes no view. It simply
     * takes effect on the next click.
     */
    public void setHandler(ActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
