/*
 * Abstract data-binding base for a question bank screen. It keeps final references to the root, a
 * tab row of four icon views and four texts, and a ViewPager, each set once by the constructor. It
 * also holds two public variables, a QuestionBankFragment4.QuestionActionHandler and a
 * QuestionBankViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.questionbank.ui.QuestionBankFragment4;

import com.mirivan.cnc.viewmodel.question.QuestionBankViewModel;

public abstract class QuestionBankBinding3 extends ViewDataBinding  {

    // variables
    public QuestionBankFragment4.QuestionActionHandler mQuestionAdapter;
    public QuestionBankViewModel mViewModel;

    public final ConstraintLayout rootLayout;
    public final ImageFilterView tabIcon1;
    public final ImageFilterView tabIcon2;
    public final ImageFilterView tabIcon3;
    public final ImageFilterView tabIcon4;
    public final LinearLayoutCompat tabLayout;
    public final TextView tabText1;
    public final TextView tabText2;
    public final TextView tabText3;
    public final TextView tabText4;
    public final ViewPager viewPager;

    /**
     * The icons come first as 1 to 4, then the texts as 1 to 4. Same-typed parameters are
     * positional, so swapping two of them compiles but stores the wrong view in a field.
     */
    public QuestionBankBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageFilterView tabIcon1
        , ImageFilterView tabIcon2
        , ImageFilterView tabIcon3
        , ImageFilterView tabIcon4
        , LinearLayoutCompat tabLayout
        , TextView tabText1
        , TextView tabText2
        , TextView tabText3
        , TextView tabText4
        , ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tabIcon1 = tabIcon1;
        this.tabIcon2 = tabIcon2;
        this.tabIcon3 = tabIcon3;
        this.tabIcon4 = tabIcon4;
        this.tabLayout = tabLayout;
        this.tabText1 = tabText1;
        this.tabText2 = tabText2;
        this.tabText3 = tabText3;
        this.tabText4 = tabText4;
        this.viewPager = viewPager;
    }
}
