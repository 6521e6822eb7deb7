/*
 * Holds final references to a Guideline, a ConstraintLayout, four ImageFilterViews, a RecyclerView
 * and ten TextViews, all on top of ViewDataBinding. It also has slots for a
 * QuestionDetailFragment2.ClickProxy and a QuestionBankViewModel. The class is abstract, so it
 * only takes effect through a subclass that supplies these views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.questionbank.ui.QuestionDetailFragment2;

import com.mirivan.cnc.viewmodel.question.QuestionBankViewModel;

public abstract class QuestionBankBaseBinding extends ViewDataBinding {

    public final Guideline guideline;
    public final ConstraintLayout layoutA;
    public final ImageFilterView imageA;
    public final ImageFilterView imageB;
    public final ImageFilterView imageC;
    public final ImageFilterView imageD;
    public final RecyclerView recyclerView;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;
    public final TextView textD;
    public final TextView textE;
    public final TextView textF;
    public final TextView textG;
    public final TextView textH;
    public final TextView textI;
    public final TextView textJ;

    /**
     * After the three arguments handed to ViewDataBinding, the seventeen views are stored in
     * parameter order. Ten of them share the TextView type, so swapping two of those still
     * compiles but routes text to the wrong view.
     */
    public QuestionBankBaseBinding(Object packageName, View view, int packageName2, Guideline guideline2, ConstraintLayout layoutA2, ImageFilterView imageA2, ImageFilterView imageB2, ImageFilterView imageC2, ImageFilterView imageD2, RecyclerView recyclerView2, TextView textA2, TextView textB2, TextView textC2, TextView textD2, TextView textE2, TextView textF2, TextView textG2, TextView textH2, TextView textI2, TextView textJ2) {
        super(packageName, view, packageName2);
        this.guideline = guideline2;
        this.layoutA = layoutA2;
        this.imageA = imageA2;
        this.imageB = imageB2;
        this.imageC = imageC2;
        this.imageD = imageD2;
        this.recyclerView = recyclerView2;
        this.textA = textA2;
        this.textB = textB2;
        this.textC = textC2;
        this.textD = textD2;
        this.textE = textE2;
        this.textF = textF2;
        this.textG = textG2;
        this.textH = textH2;
        this.textI = textI2;
        this.textJ = textJ2;
    }

    /**
     * These slots are not final and start null. Writing them directly notifies nothing and
     * schedules no rebind.
     */
    public QuestionDetailFragment2.ClickProxy presenter;
    public QuestionBankViewModel viewModel;
}
