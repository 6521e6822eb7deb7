/*
 * Declares the view fields and bound variables of an exam register layout for a data binding
 * subclass to fill. The constructor copies each view into the field named after its parameter; the
 * subclass chooses which inflated view goes into each. mViewModel and mPresenter are set through
 * the subclass's setters, which mark the binding dirty and request a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.viewmodel.examregister.ExamRegisterViewModel;

import app.exam.register.ExamDetailFragment;

public abstract class ActivityExamRegisterBinding extends ViewDataBinding {

    /**
     * Read in the subclass's executeBindings for its loading and refreshing LiveData; with a null
     * model, both bound flags become false.
     */
    public ExamRegisterViewModel mViewModel;

    /**
     * Read by the subclass's onItemClick when a click happens, so replacing it takes effect on the
     * next click without any view update.
     */
    public ExamDetailFragment.ExamDetailActions mPresenter;

    public final TextView title;

    public final TextView title2;

    public final ConstraintLayout contentLayout;

    public final Guideline guideline;

    public final ImageFilterView image1;

    public final ImageFilterView image2;

    public final ImageFilterView image3;

    public final ImageFilterView image4;

    public final TextView title3;

    /**
     * Shown or hidden from the refreshing LiveData by the subclass.
     */
    public final LinearLayoutCompat twoButtonLayout;

    public final TextView tv2;

    public final TextView tv3;

    public final TextView tv4;

    public final TextView tv5;

    public final TextView tv6;

    public final TextView tv7;

    public final TextView tv1Right;

    public final TextView tv2Right;

    public final TextView tv3Right;

    public final TextView tv4Right;

    public final TextView tv5Right;

    public final TextView tv6Right;

    public final TextView tv7Right;

    /**
     * The argument order is fixed because the subclass passes bindings-array slots by position.
     * Many parameters share the TextView type, so swapping two of them still compiles and puts
     * views into the wrong fields.
     */
    public ActivityExamRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView title2, ConstraintLayout contentLayout, Guideline guideline, ImageFilterView image1, ImageFilterView image2, ImageFilterView image3, ImageFilterView image4, TextView title3, LinearLayoutCompat twoButtonLayout, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tv7, TextView tv1Right, TextView tv2Right, TextView tv3Right, TextView tv4Right, TextView tv5Right, TextView tv6Right, TextView tv7Right) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.title2 = title2;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.title3 = title3;
        this.twoButtonLayout = twoButtonLayout;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv1Right = tv1Right;
        this.tv2Right = tv2Right;
        this.tv3Right = tv3Right;
        this.tv4Right = tv4Right;
        this.tv5Right = tv5Right;
        this.tv6Right = tv6Right;
        this.tv7Right = tv7Right;
    }
}
