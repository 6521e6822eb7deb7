/*
 * Wires three tab buttons of the main layout to a MainFragment.TabSwitchListener and observes no
 * values. Each tab gets a numbered click listener on the executeBindings pass that follows
 * invalidateAll, and onItemClick turns that number into a tab index for whatever listener is set
 * at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.R;
import com.mirivan.cnc.fragment.main.MainFragment;
import com.mirivan.cnc.viewmodel.MainViewModel;

import app.ui.click.PositionClickListener;

public class MainBinding extends MainFragmentBinding implements PositionClickListener.ItemClickCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids main_btngroup and fl to bindings slots 4 and 5, which the constructor casts to
   * the RadioGroup and the FrameLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.main_btngroup, 4);
    sViewsWithIds.put(R.id.fl, 5);
  }
  // views
  public final RelativeLayout mboundView0;
  // listeners
  public final View.OnClickListener mCallback3;
  public final View.OnClickListener mCallback1;
  public final View.OnClickListener mCallback2;

  public MainBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable fields, which is why onFieldChange returns false; the array holds 6 views,
    // bindings[0] to bindings[5].
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[5]
      , (android.widget.RadioGroup) bindings[4]
      , (android.widget.RadioButton) bindings[2]
      , (android.widget.RadioButton) bindings[1]
      , (android.widget.RadioButton) bindings[3]
      );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tabOne.setTag(null);
    this.tabTwo.setTag(null);
    this.tabThree.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new app.ui.click.PositionClickListener(this, 3);
    mCallback1 = new app.ui.click.PositionClickListener(this, 1);
    mCallback2 = new app.ui.click.PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only bit executeBindings tests, so this is what attaches the tab listeners.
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
      setMainViewModel((MainViewModel) variable);
    }
    else if (2 == variableId) {
      setListener((MainFragment.TabSwitchListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMainViewModel(MainViewModel MainViewModel) {
    // Only stored: no dirty bit or rebind follows, since no binding reads the view model.
    this.mainViewModel = MainViewModel;
  }
  public void setListener(MainFragment.TabSwitchListener Listener) {
    this.presenter = Listener;
    synchronized(this) {
      // Bit 0x2 is not tested in executeBindings; onItemClick picks up the new listener on the
      // next tap.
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
    synchronized(this) {
        // The flags are read and cleared under one lock, so a bit set during binding survives for
        // the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x4L) != 0) {
            // tabOne carries number 2, tabTwo 1 and tabThree 3, so through onItemClick tabOne
            // selects index 1, tabTwo index 0 and tabThree index 2.
            this.tabOne.setOnClickListener(mCallback2);
            this.tabTwo.setOnClickListener(mCallback1);
            this.tabThree.setOnClickListener(mCallback3);
    }
  }

  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // presenter
    MainFragment.TabSwitchListener presenter = this.presenter;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;

    presenterJavaLangObjectNull = (presenter) != (null);
    // Without a listener a tap does nothing; for ids 1 to 3 the index passed is sourceId minus
    // one.
    if (presenterJavaLangObjectNull) {
        switch(sourceId) {
            case 1: {
                presenter.onTabSelected(0);
                break;
            }
            case 2: {
                presenter.onTabSelected(1);
                break;
            }
            case 3: {
                presenter.onTabSelected(2);
                break;
            }
        }
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
