/*
 * Binds a question-detail layout's image and text buttons to a QuestionDetailFragment2.ClickProxy;
 * no view-model value is shown or observed. The constructor builds nine numbered click listeners
 * and calls invalidateAll, the next executeBindings attaches them, and each tap goes through
 * onItemClick, which reads the current proxy and calls the matching action. Several buttons share
 * an action, so an image and a text view often do the same thing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.question.QuestionBankViewModel;

import app.questionbank.ui.QuestionDetailFragment2;
import app.ui.click.PositionClickListener;

public class QuestionBankBinding2 extends QuestionBankBaseBinding implements PositionClickListener.ItemClickCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps eight view ids to slots 10 to 17 of the bindings array; for example, tv_questionTitle
   * lands in bindings[11].
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cn_questionTopBar, 10);
    sViewsWithIds.put(R.id.tv_questionTitle, 11);
    sViewsWithIds.put(R.id.tv_questionName, 12);
    sViewsWithIds.put(R.id.rv_question, 13);
    sViewsWithIds.put(R.id.tv_rightKey, 14);
    sViewsWithIds.put(R.id.tv_trueAnswer, 15);
    sViewsWithIds.put(R.id.tv_analysis, 16);
    sViewsWithIds.put(R.id.Gline, 17);
  }
  // views
  public final RelativeLayout mboundView0;
  // listeners
  public final View.OnClickListener mCallback2;
  /**
   * Listener numbers 1 to 9 match the cases in onItemClick.
   */
  public final View.OnClickListener mCallback8;
  public final View.OnClickListener mCallback5;
  public final View.OnClickListener mCallback3;
  public final View.OnClickListener mCallback1;
  public final View.OnClickListener mCallback9;
  public final View.OnClickListener mCallback7;
  public final View.OnClickListener mCallback6;
  public final View.OnClickListener mCallback4;

  public QuestionBankBinding2(DataBindingComponent bindingComponent, View root) {
    // 18 slots, bindings[0] to bindings[17]; the cast order in the next constructor must follow
    // the base class's parameter order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  public QuestionBankBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable fields, matching onFieldChange returning false for any input.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.Guideline) bindings[17]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
      , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[7]
      , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
      , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[3]
      , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[13]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[15]
      );
    // Tags are cleared on the root and on each view that gets a listener once it is held in a
    // field.
    this.imageA.setTag(null);
    this.imageB.setTag(null);
    this.imageC.setTag(null);
    this.imageD.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textB.setTag(null);
    this.textC.setTag(null);
    this.textD.setTag(null);
    this.textE.setTag(null);
    this.textF.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new app.ui.click.PositionClickListener(this, 2);
    mCallback8 = new app.ui.click.PositionClickListener(this, 8);
    mCallback5 = new app.ui.click.PositionClickListener(this, 5);
    mCallback3 = new app.ui.click.PositionClickListener(this, 3);
    mCallback1 = new app.ui.click.PositionClickListener(this, 1);
    mCallback9 = new app.ui.click.PositionClickListener(this, 9);
    mCallback7 = new app.ui.click.PositionClickListener(this, 7);
    mCallback6 = new app.ui.click.PositionClickListener(this, 6);
    mCallback4 = new app.ui.click.PositionClickListener(this, 4);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone triggers the listener block; bit 0x2 from setPresenter is not tested
        // there.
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
      setViewModel((QuestionBankViewModel) variable);
    }
    else if (2 == variableId) {
      setPresenter((QuestionDetailFragment2.ClickProxy) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(QuestionBankViewModel ViewModel) {
    // Stored without marking a dirty bit, since no binding reads the view model.
    this.viewModel = ViewModel;
  }
  public void setPresenter(QuestionDetailFragment2.ClickProxy Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      // The new proxy is not pushed to any view; onItemClick reads this.presenter on each tap.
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
        dirtyFlags = mDirtyFlags;
        // Clearing under the same lock as the read keeps a bit set mid-binding for the next pass.
        mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x4L) != 0) {
            // These pairs share an action: imageA (7) and textB (6) call confirmDelete, imageC (3)
            // and textC (2) call back, and imageD (5) and textD (4) call openSubList, while
            // imageB, textE and textF each have their own.
            this.imageA.setOnClickListener(mCallback7);
            this.imageB.setOnClickListener(mCallback1);
            this.imageC.setOnClickListener(mCallback3);
            this.imageD.setOnClickListener(mCallback5);
            this.textB.setOnClickListener(mCallback6);
            this.textC.setOnClickListener(mCallback2);
            this.textD.setOnClickListener(mCallback4);
            this.textE.setOnClickListener(mCallback9);
            this.textF.setOnClickListener(mCallback8);
    }
  }

  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // presenter
    QuestionDetailFragment2.ClickProxy presenter = this.presenter;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;

    presenterJavaLangObjectNull = (presenter) != (null);
    // With no proxy set, taps are ignored, and a sourceId outside 1 to 9 matches no case; for
    // example, tapping textF sends 8 and calls nextQuestion.
    if (presenterJavaLangObjectNull) {
        switch(sourceId) {
            case 1: {
                presenter.collectQuestion();
                break;
            }
            case 2: {
                presenter.back();
                break;
            }
            case 3: {
                presenter.back();
                break;
            }
            case 4: {
                presenter.openSubList();
                break;
            }
            case 5: {
                presenter.openSubList();
                break;
            }
            case 6: {
                presenter.confirmDelete();
                break;
            }
            case 7: {
                presenter.confirmDelete();
                break;
            }
            case 8: {
                presenter.nextQuestion();
                break;
            }
            case 9: {
                presenter.clearRecords();
                break;
            }
        }
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
