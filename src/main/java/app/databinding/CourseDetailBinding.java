/*
 * Binds a course-detail layout of 36 views to a CourseViewModel and a
 * CourseDetailFragment3.Presenter. Seven MutableLiveData values from the view model are observed
 * under local field ids 0 to 6. A change to one of them sets its own bit in mDirtyFlags, and
 * executeBindings later reads only the values whose bits are set and pushes them into text,
 * text-color and visibility setters. Ten numbered click listeners are attached on a full refresh,
 * and every tap goes through onItemClick to a presenter method, with the presenter read at tap
 * time. Setters and change handlers update mDirtyFlags under a lock on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.CourseViewModel;
import com.melbelix.baselib.bean.res.TrainingCampsBean;

import app.course.detail.CourseDetailFragment3;
import app.ui.click.PositionClickListener;
import app.binding.ViewBindings;

public class CourseDetailBinding extends CourseFragmentBinding implements PositionClickListener.ItemClickCallback {
  /**
   * Null because the layout includes no other layouts, so mapBindings has no included bindings to
   * create.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each entry maps a view id to its slot in the bindings array handed to the second constructor,
   * so the casts there must use the same numbers; for example, the view with id tv_price lands in
   * bindings[18].
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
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
  public final RelativeLayout mboundView0;
  /**
   * Shows the same title text and title color as textD, and like textD it calls presenter.initTabs
   * when tapped; mboundView16 mirrors textC the same way with the subtitle and switchTab.
   */
  public final TextView mboundView15;
  public final TextView mboundView16;
  /**
   * Its visibility comes from the empty flag, which is passed to ViewBindings.setGone together
   * with recyclerA.
   */
  public final View mboundView8;
  // listeners
  public final View.OnClickListener mCallback7;
  /**
   * The number given to each listener in the constructor matches a case in onItemClick; for
   * example, mCallback4 sits on layoutA and leads to presenter.onBuyClick.
   */
  public final View.OnClickListener mCallback6;
  public final View.OnClickListener mCallback1;
  public final View.OnClickListener mCallback8;
  public final View.OnClickListener mCallback2;
  public final View.OnClickListener mCallback9;
  public final View.OnClickListener mCallback3;
  public final View.OnClickListener mCallback10;
  public final View.OnClickListener mCallback5;
  public final View.OnClickListener mCallback4;

  public CourseDetailBinding(DataBindingComponent bindingComponent, View root) {
    // 36 is the size of the bindings array, one slot per view from bindings[0] to bindings[35].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }
  public CourseDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 7 is the count of observable fields, matching local field ids 0 to 6 used by onFieldChange
    // and updateLiveDataRegistration; the casts below must follow the base class's constructor
    // parameter order.
    super(bindingComponent, root, 7
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
      , (androidx.constraintlayout.widget.Guideline) bindings[25]
      , (androidx.constraintlayout.widget.Guideline) bindings[35]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.ImageView) bindings[31]
      , (android.widget.ImageView) bindings[33]
      , (android.widget.ImageView) bindings[22]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.ImageView) bindings[12]
      , (androidx.core.widget.NestedScrollView) bindings[21]
      , (androidx.recyclerview.widget.RecyclerView) bindings[7]
      , (androidx.recyclerview.widget.RecyclerView) bindings[27]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[30]
      , (com.github.lzyzsd.jsbridge.BridgeWebView) bindings[29]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[28]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[26]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[19]
      , (android.view.View) bindings[23]
      );
    // Binding tags are only needed while mapBindings finds the views, so each tagged view's tag is
    // cleared once the view is held in a field.
    this.layoutA.setTag(null);
    this.layoutC.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView15 = (TextView) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView16 = (TextView) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView8 = (View) bindings[8];
    this.mboundView8.setTag(null);
    this.textA.setTag(null);
    this.textC.setTag(null);
    this.textD.setTag(null);
    this.textF.setTag(null);
    this.textG.setTag(null);
    this.textK.setTag(null);
    this.imageA.setTag(null);
    this.imageE.setTag(null);
    this.imageF.setTag(null);
    this.imageG.setTag(null);
    this.recyclerA.setTag(null);
    // Stores this binding on the root view so that the root can later be mapped back to it.
    setRootTag(root);
    // listeners
    mCallback7 = new app.ui.click.PositionClickListener(this, 7);
    mCallback6 = new app.ui.click.PositionClickListener(this, 6);
    mCallback1 = new app.ui.click.PositionClickListener(this, 1);
    mCallback8 = new app.ui.click.PositionClickListener(this, 8);
    mCallback2 = new app.ui.click.PositionClickListener(this, 2);
    mCallback9 = new app.ui.click.PositionClickListener(this, 9);
    mCallback3 = new app.ui.click.PositionClickListener(this, 3);
    mCallback10 = new app.ui.click.PositionClickListener(this, 10);
    mCallback5 = new app.ui.click.PositionClickListener(this, 5);
    mCallback4 = new app.ui.click.PositionClickListener(this, 4);
    // Starts with the full-refresh bit, so the first executeBindings attaches the listeners and
    // reads every view-model value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x200 is part of every mask that executeBindings tests, so the next pass runs all
        // blocks, including the listener block that only 0x200 triggers; any other pending bits
        // are replaced rather than kept.
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any dirty bit is still waiting for executeBindings to consume it.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // The known ids are 8 for the view model and 2 for the presenter; any other id returns false,
    // so the caller knows this layout has no such variable.
    boolean variableSet = true;
    if (8 == variableId) {
      setViewModel((CourseViewModel) variable);
    }
    else if (2 == variableId) {
      setPresenter((CourseDetailFragment3.Presenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(CourseViewModel ViewModel) {
    // Sets bit 0x80, which is part of every view-model mask in executeBindings, so swapping the
    // view model re-registers all seven LiveData and rewrites every bound view while leaving the
    // listener block untouched.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  public void setPresenter(CourseDetailFragment3.Presenter Presenter) {
    // Sets bit 0x100, which no block in executeBindings tests; a new presenter takes effect
    // because onItemClick reads mPresenter on each tap.
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a change from an observed LiveData to its handler by the local field id it was
    // registered under in executeBindings; an unknown id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelCampsBean((androidx.lifecycle.MutableLiveData<com.melbelix.baselib.bean.res.TrainingCampsBean>) object, fieldId);
      case 4 :
        return onChangeViewModelSubtitleColor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelTitleColor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeViewModelEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
    // Only fieldId 0, a change of the LiveData value itself, marks bit 0x1, and returning true
    // lets the caller schedule a rebind; the six handlers below do the same with bits 0x2 to 0x40.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8 refreshes three views at once (textF, textG and textK), because all three are derived
   * from the one TrainingCampsBean value.
   */
  public final boolean onChangeViewModelCampsBean(androidx.lifecycle.MutableLiveData<com.melbelix.baselib.bean.res.TrainingCampsBean> ViewModelCampsBean, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelSubtitleColor(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitleColor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelTitleColor(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleColor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Takes and clears the flags in one locked step, so a change that arrives while binding runs
    // sets a fresh bit for the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // These defaults reach the views when the view model or a LiveData is null: text becomes null
    // and both Boolean flags become false.
    String viewModelTitleGet = null;
    String viewModelSubtitleGet = null;
    boolean viewModelLoadingGet = false;
    TrainingCampsBean viewModelCampsBeanGet = null;
    String viewModelCoursesName = null;
    String viewModelIntroduction = null;
    String viewModelSubtitleColorGet = null;
    String viewModelTitleColorGet = null;
    boolean viewModelEmptyGet = false;
    MutableLiveData<String> viewModelTitle = null;
    MutableLiveData<String> viewModelSubtitle = null;
    MutableLiveData<Boolean> viewModelLoading = null;
    MutableLiveData<TrainingCampsBean> viewModelCampsBean = null;
    MutableLiveData<String> viewModelSubtitleColor = null;
    MutableLiveData<String> viewModelTitleColor = null;
    MutableLiveData<Boolean> viewModelEmpty = null;
    CourseViewModel viewModel = mViewModel;

    // 0x2ff is every bit except the presenter bit 0x100, so a presenter-only change skips all
    // reads. Each inner mask is one value's own bit plus 0x80 and 0x200; for example, a title
    // change leaves dirtyFlags at 0x1, which passes 0x281 but none of the other six masks.
    if ((dirtyFlags & 0x2ffL) != 0) {
        if ((dirtyFlags & 0x281L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getCourseTitle();
                }
                // Registering under local id 0 observes the current title LiveData in place of any
                // earlier one; passing null when the view model is null removes the observation.
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGet = viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x282L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getShareTitle();
                }
                updateLiveDataRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleGet = viewModelSubtitle.getValue();
                }
        }
        if ((dirtyFlags & 0x284L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoadingVisible();
                }
                updateLiveDataRegistration(2, viewModelLoading);


                // read safeUnbox(viewModel.loading.getValue())
                viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
        }
        if ((dirtyFlags & 0x288L) != 0) {
                if (viewModel != null) {
                    // read viewModel.campsBean
                    viewModelCampsBean = viewModel.getCurrentCourse();
                }
                updateLiveDataRegistration(3, viewModelCampsBean);


                if (viewModelCampsBean != null) {
                    // read viewModel.campsBean.getValue()
                    viewModelCampsBeanGet = viewModelCampsBean.getValue();
                }


                // Both strings stay null when no bean is set, which clears the text of textF,
                // textG and textK.
                if (viewModelCampsBeanGet != null) {
                    // read viewModel.campsBean.getValue().getCoursesName()
                    viewModelCoursesName = viewModelCampsBeanGet.getCoursesName();
                    // read viewModel.campsBean.getValue().getIntroduction()
                    viewModelIntroduction = viewModelCampsBeanGet.getIntroduction();
                }
        }
        if ((dirtyFlags & 0x290L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitleColor
                    viewModelSubtitleColor = viewModel.getPlaceholderTextColor();
                }
                updateLiveDataRegistration(4, viewModelSubtitleColor);


                if (viewModelSubtitleColor != null) {
                    // read viewModel.subtitleColor.getValue()
                    viewModelSubtitleColorGet = viewModelSubtitleColor.getValue();
                }
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleColor
                    viewModelTitleColor = viewModel.getPlaceholderColor();
                }
                updateLiveDataRegistration(5, viewModelTitleColor);


                if (viewModelTitleColor != null) {
                    // read viewModel.titleColor.getValue()
                    viewModelTitleColorGet = viewModelTitleColor.getValue();
                }
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmpty = viewModel.getEmptyVisible();
                }
                updateLiveDataRegistration(6, viewModelEmpty);


                // read safeUnbox(viewModel.empty.getValue())
                viewModelEmptyGet = ViewDataBinding.safeUnbox(viewModelEmpty != null ? viewModelEmpty.getValue() : null);
        }
    }

        // Within this class only invalidateAll sets 0x200, so listeners are attached on a full
        // refresh and not re-set on later value changes.
        if ((dirtyFlags & 0x200L) != 0) {
            this.layoutA.setOnClickListener(mCallback4);
            this.imageA.setOnClickListener(mCallback5);
            this.imageE.setOnClickListener(mCallback7);
            this.imageF.setOnClickListener(mCallback8);
            this.imageG.setOnClickListener(mCallback6);
            this.mboundView15.setOnClickListener(mCallback9);
            this.mboundView16.setOnClickListener(mCallback10);
            this.textA.setOnClickListener(mCallback1);
            this.textC.setOnClickListener(mCallback3);
            this.textD.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            ViewBindings.setGone(this.layoutC, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            // The title color goes to both views that show the title, so mboundView15 and textD
            // stay matched, just as the 0x281 block below gives them the same text.
            ViewBindings.setTextColorRes(this.mboundView15, viewModelTitleColorGet);
            ViewBindings.setTextColorRes(this.textD, viewModelTitleColorGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, viewModelTitleGet);
            TextViewBindingAdapter.setText(this.textD, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            ViewBindings.setTextColorRes(this.mboundView16, viewModelSubtitleColorGet);
            ViewBindings.setTextColorRes(this.textC, viewModelSubtitleColorGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, viewModelSubtitleGet);
            TextViewBindingAdapter.setText(this.textC, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            // Both views get the same flag. Whether they show or hide depends on
            // ViewBindings.setGone.
            ViewBindings.setGone(this.mboundView8, viewModelEmptyGet);
            ViewBindings.setGone(this.recyclerA, viewModelEmptyGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            TextViewBindingAdapter.setText(this.textF, viewModelIntroduction);
            TextViewBindingAdapter.setText(this.textG, viewModelCoursesName);
            TextViewBindingAdapter.setText(this.textK, viewModelCoursesName);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        CourseDetailFragment3.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // A tap with no presenter set is ignored, and a sourceId outside 1 to 10 matches no case
        // and has no effect.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // Cases pair up by view: 2 and 9 (textD and mboundView15) both call initTabs, and 3
            // and 10 (textC and mboundView16) both call switchTab; for example, tapping imageA
            // sends 5 and calls goBack.
            switch(sourceId) {
                case 1: {
                    presenter.openOrder();
                    break;
                }
                case 2: {
                    presenter.initTabs();
                    break;
                }
                case 3: {
                    presenter.switchTab();
                    break;
                }
                case 4: {
                    presenter.onBuyClick();
                    break;
                }
                case 5: {
                    presenter.goBack();
                    break;
                }
                case 6: {
                    presenter.showShareDialog();
                    break;
                }
                case 7: {
                    presenter.showSecondConfig();
                    break;
                }
                case 8: {
                    presenter.showFirstConfig();
                    break;
                }
                case 9: {
                    presenter.initTabs();
                    break;
                }
                case 10: {
                    presenter.switchTab();
                    break;
                }
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
