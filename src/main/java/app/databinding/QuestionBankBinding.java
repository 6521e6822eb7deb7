/*
 * Declares the question bank layout's binding: a constraint layout, four image tabs with four
 * title views, a tab bar and a ViewPager, plus a QuestionBankViewModel and a
 * QuestionBankFragment.ClickHandler as bound variables. QuestionBankBindingImpl supplies the views
 * from the inflated tree and assigns the variables through its setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.questionbank.ui.QuestionBankFragment;

import com.mirivan.cnc.viewmodel.question.QuestionBankViewModel;

public abstract class QuestionBankBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final ImageFilterView firstTab;
    /**
     * Stays null until setPresenter runs, and the subclass ignores clicks made before that.
     */
    public QuestionBankFragment.ClickHandler presenter;
    public final ImageFilterView secondTab;
    public final ImageFilterView thirdTab;
    public final ImageFilterView fourthTab;
    public final LinearLayoutCompat tabBar;
    public final TextView firstTitle;
    public final TextView secondTitle;
    public QuestionBankViewModel questionBankViewModel;
    public final TextView thirdTitle;
    public final TextView fourthTitle;
    public final ViewPager viewPager;

    /**
     * The subclass passes the views already cast, and they are stored once. _localFieldCount tells
     * ViewDataBinding how many observables the subclass may register.
     */
    public QuestionBankBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, ImageFilterView firstTab, ImageFilterView secondTab, ImageFilterView thirdTab, ImageFilterView fourthTab, LinearLayoutCompat tabBar, TextView firstTitle, TextView secondTitle, TextView thirdTitle, TextView fourthTitle, ViewPager viewPager) {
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
