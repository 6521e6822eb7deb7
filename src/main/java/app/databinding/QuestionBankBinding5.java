/*
 * Declares the views and two variables of a question bank screen binding. A concrete subclass's
 * constructor passes in a top bar, a guideline, two image views, two tab layouts, a list and five
 * text views, stored in final fields. homeViewModel and navHandler are plain public fields, and
 * nothing in this class triggers a rebind when they are assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.viewmodel.question.QuestionBankViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;

import app.questionbank.ui.QuestionBankFragment2;

public abstract class QuestionBankBinding5 extends ViewDataBinding {
  public QuestionBankViewModel homeViewModel;

  /**
   * Navigation handler type nested in QuestionBankFragment2. It may be null until assigned.
   */
  public QuestionBankFragment2.QuestionBankNavHandler navHandler;

  public final CommonTopBarView topBar;

  /**
   * Declared with fully qualified names even though Guideline is also imported, so both forms
   * refer to the same class.
   */
  public final androidx.constraintlayout.widget.Guideline guideline;
  public final androidx.constraintlayout.utils.widget.ImageFilterView ivLeft;
  public final androidx.constraintlayout.utils.widget.ImageFilterView ivRight;
  public final androidx.appcompat.widget.LinearLayoutCompat layoutTab1;

  public final androidx.appcompat.widget.LinearLayoutCompat layoutTab2;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final TextView tvItem1;
  public final TextView tvItem2;
  public final TextView tvItem3;
  public final TextView tvItem4;
  public final TextView tvItem5;

  /**
   * _localFieldCount goes to ViewDataBinding and sets the number of observable slots. The twelve
   * views are stored by position, so the argument order must match the parameter list exactly.
   */
  public QuestionBankBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                                 CommonTopBarView topBar,
                                 Guideline guideline,
                                 androidx.constraintlayout.utils.widget.ImageFilterView ivLeft,
                                 androidx.constraintlayout.utils.widget.ImageFilterView ivRight,
                                 androidx.appcompat.widget.LinearLayoutCompat layoutTab1,
                                 androidx.appcompat.widget.LinearLayoutCompat layoutTab2,
                                 androidx.recyclerview.widget.RecyclerView recyclerView,
                                 TextView tvItem1,
                                 TextView tvItem2,
                                 TextView tvItem3,
                                 TextView tvItem4,
                                 TextView tvItem5


  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.guideline = guideline;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.layoutTab1 = layoutTab1;
    this.layoutTab2 = layoutTab2;
    this.recyclerView = recyclerView;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvItem5 = tvItem5;
  }

}
