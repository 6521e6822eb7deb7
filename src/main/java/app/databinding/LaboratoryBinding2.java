/*
 * Turns taps on two container views into tab selections on a TabSelectionHandler presenter. The
 * constructor resolves the inflated views into an index-based array and passes them to the parent
 * binding. It then creates two PositionClickListener objects that report back to this object with
 * ids 2 and 1, and calls invalidateAll so that the first executeBindings attaches them. A tap
 * arrives in onItemClick, which reads the presenter at that moment and calls onTabSelected with 1
 * for contentLayout or 0 for listLayout. Setters and executeBindings share only dirtyFlags, and
 * every access to it locks on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.PositionClickListener;
import app.ui.click.PositionClickListener.ItemClickCallback;
import laboratory.ui.LaboratoryListFragment.TabSelectionHandler;

import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.LaboratoryViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LaboratoryBinding2 extends LaboratoryBinding implements ItemClickCallback {

  public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    // Each entry maps a view id to its slot in the bindings array. Slots 0 to 2 are the root,
    // listLayout and contentLayout, so 7 slots are requested below.
    VIEWS_WITH_IDS.put(R.id.ctb_labora, 3);
    VIEWS_WITH_IDS.put(R.id.srf, 4);
    VIEWS_WITH_IDS.put(R.id.layout_gl_guide, 5);
    VIEWS_WITH_IDS.put(R.id.rv_laboratory, 6);
  }

  // views
  public final RelativeLayout root;

  // listeners
  public final View.OnClickListener mboundView1;
  public final View.OnClickListener mboundView2;

  /**
   * executeBindings reads and clears this under the same lock, so a bit set while a pass is
   * running is kept for the next pass.
   */
  public long dirtyFlags = -1L;

  public LaboratoryBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.
        mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
  }

  public LaboratoryBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the number of observable fields tracked, which is why onFieldChange has nothing to
    // handle.
    super(bindingComponent, root, 0
        , (Guideline) bindings[5]
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (CommonTopBarView) bindings[3]
        , (RecyclerView) bindings[6]
        , (SmartRefreshLayout) bindings[4]
        );
    this.contentLayout.setTag(null);
    this.listLayout.setTag(null);
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // listeners
    mboundView1 = new PositionClickListener(this, 2);
    mboundView2 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This replaces the flags rather than adding to them, leaving only the bit that
      // executeBindings checks.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any id other than 2 or 8 returns false so the caller knows this layout has no such variable.
    // A value of the wrong type fails at the cast.
    if (2 == variableId) {
      setPresenter((TabSelectionHandler) variable);
    }
    else if (8 == variableId) {
      setViewModel((LaboratoryViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(TabSelectionHandler Presenter) {
    this.listener = Presenter;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    // The 0x2 bit set here triggers no work in executeBindings; a new presenter takes effect
    // because onItemClick reads listener at click time.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  public void setViewModel(LaboratoryViewModel ViewModel) {
    // This only stores the reference: no dirty bit is set and no rebind is requested.
    this.viewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The listeners are final and look up the presenter lazily, so they only need attaching on a
    // full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {
        this.contentLayout.setOnClickListener(this.mboundView1);
        this.listLayout.setOnClickListener(this.mboundView2);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // presenter  != null
    boolean presenterJavaLangObjectNull = false;
    // The presenter is read once per click, and while it is null a tap does nothing.
    TabSelectionHandler presenter = listener;



    switch(sourceId) {
      case 2: {

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onTabSelected(0x1);
        }
        break;
      }
      case 1: {

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onTabSelected(0x0);
        }
        break;
      }
    }
  }

  /* flag mapping
      flag 1 (0x2L): presenter
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
