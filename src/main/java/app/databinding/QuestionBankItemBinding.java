/*
 * Declares a question bank layout binding with the same views as QuestionBankBinding: a constraint
 * layout, four image tabs, four titles, a tab bar and a ViewPager. Its handler variable is a
 * QuestionBankFragment3.QuestionBankActions instead. The constructor stores the views once, and
 * the handler and the QuestionBankViewModel stay null until something assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.questionbank.ui.QuestionBankFragment3;

import com.mirivan.cnc.viewmodel.question.QuestionBankViewModel;

public abstract class QuestionBankItemBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final ImageFilterView firstTab;
    /**
     * Not final, unlike the views, so it can be set after inflation and replaced later.
     */
    public QuestionBankFragment3.QuestionBankActions presenter;
    public final ImageFilterView secondTab;
    public final ImageFilterView thirdTab;
    public final ImageFilterView fourthTab;
    public final LinearLayoutCompat tabBar;
    public final TextView firstTitle;
    public final TextView secondTitle;
    public final TextView thirdTitle;
    public final TextView fourthTitle;
    public final ViewPager viewPager;
    public QuestionBankViewModel questionBankViewModel;

    /**
     * Stores the views in parameter order. _localFieldCount goes to ViewDataBinding, which sizes
     * its observer slots from it.
     */
    public QuestionBankItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, ImageFilterView firstTab, ImageFilterView secondTab, ImageFilterView thirdTab, ImageFilterView fourthTab, LinearLayoutCompat tabBar, TextView firstTitle, TextView secondTitle, TextView thirdTitle, TextView fourthTitle, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.fourthTab = fourthTab;
        this.tabBar = tabBar;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        this.thirdTitle = thirdTitle;
        this.fourthTitle = fourthTitle;
        this.viewPager = viewPager;
    }
}
