/*
 * Declares the typed view fields for a question layout with a guideline, a constraint layout, four
 * image views, a list and ten text views, plus fields for a question view model and a
 * QuestionActions listener. The constructor passes the component, root and observable slot count
 * to ViewDataBinding and copies each view argument into its field in the order given. A subclass
 * supplies the views from its bindings array and writes viewModel and listener; this class sets
 * neither.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, with no executeBindings or setVariable of its own, so a concrete subclass supplies
 * them.
 */
public abstract class QuestionBankItemBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView iconOne;
    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView iconTwo;
    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView iconThree;
    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView iconFour;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView labelOne;
    @NonNull
    public final android.widget.TextView labelTwo;
    @NonNull
    public final android.widget.TextView labelThree;
    @NonNull
    public final android.widget.TextView labelFour;
    @NonNull
    public final android.widget.TextView labelFive;
    @NonNull
    public final android.widget.TextView labelSix;
    @NonNull
    public final android.widget.TextView labelSeven;
    @NonNull
    public final android.widget.TextView labelEight;
    @NonNull
    public final android.widget.TextView labelNine;
    @NonNull
    public final android.widget.TextView labelTen;
    // variables
    public com.mirivan.cnc.viewmodel.question.QuestionBankViewModel viewModel;
    // listeners
    public app.questionbank.ui.QuestionDetailFragment.QuestionActions listener;

    /**
     * Parameters map one to one onto the final fields by name, so a subclass that swaps two
     * arguments of the same type, such as two TextViews, stores the views under the other's field
     * with no error.
     */
    public QuestionBankItemBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.utils.widget.ImageFilterView iconOne
        , androidx.constraintlayout.utils.widget.ImageFilterView iconTwo
        , androidx.constraintlayout.utils.widget.ImageFilterView iconThree
        , androidx.constraintlayout.utils.widget.ImageFilterView iconFour
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView labelOne
        , android.widget.TextView labelTwo
        , android.widget.TextView labelThree
        , android.widget.TextView labelFour
        , android.widget.TextView labelFive
        , android.widget.TextView labelSix
        , android.widget.TextView labelSeven
        , android.widget.TextView labelEight
        , android.widget.TextView labelNine
        , android.widget.TextView labelTen
        ) {
        // localFieldCount fixes how many observable slots a subclass may register.
        super(bindingComponent, root, localFieldCount);
            this.guideline = guideline;
            this.contentLayout = contentLayout;
            this.iconOne = iconOne;
            this.iconTwo = iconTwo;
            this.iconThree = iconThree;
            this.iconFour = iconFour;
            this.recyclerView = recyclerView;
            this.labelOne = labelOne;
            this.labelTwo = labelTwo;
            this.labelThree = labelThree;
            this.labelFour = labelFour;
            this.labelFive = labelFive;
            this.labelSix = labelSix;
            this.labelSeven = labelSeven;
            this.labelEight = labelEight;
            this.labelNine = labelNine;
            this.labelTen = labelTen;
    }
}
