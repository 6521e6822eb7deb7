/*
 * Holds the tab strip, pager, title and root layout of an exam tab layout, plus its view model and
 * ExamRegisterHandler presenter, for a data binding subclass to wire up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mirivan.cnc.viewmodel.examregister.ExamRegisterViewModel;
import com.google.android.material.tabs.TabLayout;

import app.exam.register.ExamRegisterFragment2.ExamRegisterHandler;

public abstract class ActivityExamTabBinding extends ViewDataBinding {

    public ExamRegisterViewModel mViewModel;

    public ExamRegisterHandler mPresenter;

    public final ConstraintLayout rootLayout;

    public final TabLayout titleTab;

    public final TextView title;

    public final ViewPager2 viewPager;

    /**
     * Each view argument is stored as given, in field order; the subclass picks which inflated
     * view fills each one.
     */
    public ActivityExamTabBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TabLayout titleTab, TextView title, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleTab = titleTab;
        this.title = title;
        this.viewPager = viewPager;
    }
}
