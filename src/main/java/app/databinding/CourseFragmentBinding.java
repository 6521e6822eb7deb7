/*
 * Bundles final references to the views of one layout: six ConstraintLayouts, two Guidelines,
 * seven ImageViews, a NestedScrollView, two RecyclerViews, a jsbridge BridgeWebView, twelve
 * TextViews and a divider View. It also has two mutable slots, for a
 * CourseDetailFragment3.Presenter and a CourseViewModel. The constructor is the only place the
 * view fields are set, and the class is abstract, so a subclass supplies the actual views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.course.detail.CourseDetailFragment3;

import com.mirivan.cnc.viewmodel.CourseViewModel;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public abstract class CourseFragmentBinding extends ViewDataBinding {

    public final ConstraintLayout layoutA;
    public final ConstraintLayout layoutB;
    public final ConstraintLayout layoutC;
    public final ConstraintLayout layoutD;
    public final ConstraintLayout layoutE;
    public final ConstraintLayout layoutF;
    public final Guideline guidelineA;
    public final Guideline guidelineB;
    public final ImageView imageA;
    public final ImageView imageB;
    public final ImageView imageC;
    public final ImageView imageD;
    public final ImageView imageE;
    public final ImageView imageF;
    public final ImageView imageG;
    public final NestedScrollView scrollContainer;
    public final RecyclerView recyclerA;
    public final RecyclerView recyclerB;
    public final TextView textA;
    public final TextView textB;
    public final BridgeWebView webView;
    public final TextView textC;
    public final TextView textD;
    public final TextView textE;
    public final TextView textF;
    public final TextView textG;
    public final TextView textH;
    public final TextView textI;
    public final TextView textJ;
    public final TextView textK;
    public final TextView textL;
    public final View divider;

    /**
     * After the first three arguments, the 32 view parameters fill the fields purely by position.
     * The order is the declaration order, except that webview sits between the second and third
     * TextView. Inserting or reordering a parameter of the same type still compiles but silently
     * points a field at the wrong view.
     */
    public CourseFragmentBinding(Object packageName, View view, int packageName2, ConstraintLayout courseLayout, ConstraintLayout courseObjective, ConstraintLayout content, ConstraintLayout layoutFour, ConstraintLayout capacity, ConstraintLayout otherInfo, Guideline guideline, Guideline guideline2, ImageView img, ImageView img2, ImageView img3, ImageView img4, ImageView img5, ImageView img6, ImageView img7, NestedScrollView scroll, RecyclerView chapterList, RecyclerView sectionList, TextView courseTitle, TextView courseInfo, BridgeWebView webview, TextView objectiveOne, TextView objectiveTwo, TextView objectiveThree, TextView content2, TextView capacityOne, TextView capacityTwo, TextView capacityThree, TextView otherOne, TextView otherTwo, TextView otherThree, View divider2) {
        // ViewDataBinding is set up before any field is stored. The first three arguments are
        // passed through unchanged.
        super(packageName, view, packageName2);
        this.layoutA = courseLayout;
        this.layoutB = courseObjective;
        this.layoutC = content;
        this.layoutD = layoutFour;
        this.layoutE = capacity;
        this.layoutF = otherInfo;
        this.guidelineA = guideline;
        this.guidelineB = guideline2;
        this.imageA = img;
        this.imageB = img2;
        this.imageC = img3;
        this.imageD = img4;
        this.imageE = img5;
        this.imageF = img6;
        this.imageG = img7;
        this.scrollContainer = scroll;
        this.recyclerA = chapterList;
        this.recyclerB = sectionList;
        this.textA = courseTitle;
        this.textB = courseInfo;
        this.webView = webview;
        this.textC = objectiveOne;
        this.textD = objectiveTwo;
        this.textE = objectiveThree;
        this.textF = content2;
        this.textG = capacityOne;
        this.textH = capacityTwo;
        this.textI = capacityThree;
        this.textJ = otherOne;
        this.textK = otherTwo;
        this.textL = otherThree;
        this.divider = divider2;
    }

    /**
     * Unlike the view fields, these two are neither final nor set by the constructor. They stay
     * null until assigned, and assigning them here triggers no rebind by itself.
     */
    public CourseDetailFragment3.Presenter mPresenter;
    public CourseViewModel mViewModel;
}
