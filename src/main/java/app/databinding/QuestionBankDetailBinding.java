/*
 * Routes taps on seven icons and labels of a question detail layout to a QuestionActions
 * presenter. The constructor resolves 18 view slots and passes most of them to the parent binding.
 * It then creates seven PositionClickListener objects with ids 1 to 7 and calls invalidateAll, so
 * that executeBindings attaches each listener to its view. onItemClick switches on the id and
 * calls one presenter method. Some actions are reachable from two views: ids 4 and 5 both call
 * notifyListRefresh, and ids 2 and 3 both call goBack.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.PositionClickListener;
import app.ui.click.PositionClickListener.ItemClickCallback;
import app.questionbank.ui.QuestionDetailFragment.QuestionActions;

import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.question.QuestionBankViewModel;

public class QuestionBankDetailBinding extends QuestionBankItemBinding2 implements ItemClickCallback {

  public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    // Slots 0 to 7 are the root and the seven tap targets, so these ids fill slots 8 to 17 of 18.
    VIEWS_WITH_IDS.put(R.id.cn_questionTopBar, 8);
    VIEWS_WITH_IDS.put(R.id.tv_questionTitle, 9);
    VIEWS_WITH_IDS.put(R.id.tv_deleteWrong, 10);
    VIEWS_WITH_IDS.put(R.id.iv_deleteWrong, 11);
    VIEWS_WITH_IDS.put(R.id.tv_questionName, 12);
    VIEWS_WITH_IDS.put(R.id.rv_question, 13);
    VIEWS_WITH_IDS.put(R.id.tv_rightKey, 14);
    VIEWS_WITH_IDS.put(R.id.tv_trueAnswer, 15);
    VIEWS_WITH_IDS.put(R.id.tv_analysis, 16);
    VIEWS_WITH_IDS.put(R.id.Gline, 17);
  }

  // views
  public final RelativeLayout root;

  // listeners
  public final View.OnClickListener mboundView6;
  public final View.OnClickListener mboundView4;
  public final View.OnClickListener mboundView2;
  public final View.OnClickListener mboundView7;
  public final View.OnClickListener mboundView5;
  public final View.OnClickListener mboundView3;
  public final View.OnClickListener mboundView1;

  public long dirtyFlags = -1L;

  public QuestionBankDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.
        mapBindings(bindingComponent, root, 18, INCLUDES, VIEWS_WITH_IDS));
  }

  public QuestionBankDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are cast by slot index in the order the parent constructor declares them. The 0
    // means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (Guideline) bindings[17]
        , (ConstraintLayout) bindings[8]
        , (ImageFilterView) bindings[5]
        , (ImageFilterView) bindings[1]
        , (ImageFilterView) bindings[3]
        , (ImageFilterView) bindings[11]
        , (RecyclerView) bindings[13]
        , (TextView) bindings[16]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[10]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[12]
        , (TextView) bindings[9]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        );
    this.iconOne.setTag(null);
    this.iconTwo.setTag(null);
    this.iconThree.setTag(null);
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.labelTwo.setTag(null);
    this.labelThree.setTag(null);
    this.labelFive.setTag(null);
    this.labelSix.setTag(null);
    setRootTag(root);
    // listeners
    mboundView6 = new PositionClickListener(this, 6);
    mboundView4 = new PositionClickListener(this, 4);
    mboundView2 = new PositionClickListener(this, 2);
    mboundView7 = new PositionClickListener(this, 7);
    mboundView5 = new PositionClickListener(this, 5);
    mboundView3 = new PositionClickListener(this, 3);
    mboundView1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0x4 attaches listeners, and it is set here by replacement rather than by adding
      // to the existing bits.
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
    // Ids 2 and 8 are accepted. Other ids return false, and a value of the wrong type fails at the
    // cast.
    if (2 == variableId) {
      setPresenter((QuestionActions) variable);
    }
    else if (8 == variableId) {
      setViewModel((QuestionBankViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(QuestionActions Presenter) {
    this.listener = Presenter;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    // executeBindings ignores bit 0x2, so a presenter change takes effect through onItemClick
    // reading listener at click time.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  public void setViewModel(QuestionBankViewModel ViewModel) {
    // Only the reference is stored: no dirty bit is set and no rebind is requested.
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
    // The resulting pairs are iconOne with id 5, iconTwo with 1, iconThree with 3, labelTwo with
    // 4, labelThree with 2, labelFive with 7 and labelSix with 6.
    if ((dirtyFlags & 0x4L) != 0) {
        this.iconOne.setOnClickListener(this.mboundView5);
        this.iconTwo.setOnClickListener(this.mboundView1);
        this.iconThree.setOnClickListener(this.mboundView3);
        this.labelTwo.setOnClickListener(this.mboundView4);
        this.labelThree.setOnClickListener(this.mboundView2);
        this.labelFive.setOnClickListener(this.mboundView7);
        this.labelSix.setOnClickListener(this.mboundView6);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // presenter  != null
    boolean presenterJavaLangObjectNull = false;
    // The presenter is read once per tap, and a null presenter makes every case a no-op.
    QuestionActions presenter = listener;



    switch(sourceId) {
      // Id 6 comes from labelSix.
      case 6: {

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.submitAnswer();
        }
        break;
      }
      // Id 4 comes from labelTwo; iconOne, with id 5, triggers the same call.
      case 4: {

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.notifyListRefresh();
        }
        break;
      }
      // Id 2 comes from labelThree; iconThree, with id 3, also calls goBack.
      case 2: {

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.goBack();
        }
        break;
      }
      // Id 7 comes from labelFive.
      case 7: {

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.showAnswerSheet();
        }
        break;
      }
      case 5: {

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.notifyListRefresh();
        }
        break;
      }
      case 3: {

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.goBack();
        }
        break;
      }
      // Id 1 comes from iconTwo.
      case 1: {

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.toggleCollect();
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
