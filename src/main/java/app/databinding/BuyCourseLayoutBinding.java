/*
 * Holds typed references to the views of a course purchase layout, including a list, a top bar and
 * two payment option rows, together with a handler and a view model variable. The class has no
 * binding logic of its own: subclasses pass the views in, and the two variables stay null until
 * something assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.course.detail.BuyCourseFragment.PayActions;
import com.mirivan.cnc.viewmodel.BuyCourseViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;

public abstract class BuyCourseLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout mLayout;
    public final CommonTopBarView mTopBar;
    public final ImageView mImageOne;
    public final ImageView mImageTwo;
    public final RecyclerView mCourseList;
    public final TextView submitButton;
    public final TextView mTextTwo;
    public final TextView trainingNameText;
    public final TextView trainingHighlightsText;
    public final TextView mTextFive;
    public final TextView mTextSix;
    public final TextView mTextSeven;
    public final TextView mTextEight;
    public final View mDivider;
    public final ImageView mImageThree;
    public final LinearLayout wechatItem;
    public final ImageView alipayOptionView;
    public final LinearLayout alipayItem;
    /**
     * Not final and never set here, so code reading handler or viewModel must allow for null.
     */
    public PayActions handler;
    public BuyCourseViewModel viewModel;

    /**
     * Stores the eighteen views in parameter order. Eight TextView parameters sit side by side, so
     * a caller that swaps two of them still compiles but puts the wrong view in each field. The
     * int goes to the base class as the count of observed fields.
     */
    public BuyCourseLayoutBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, CommonTopBarView commonTopBarView, ImageView imageView, ImageView imageView2, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, View view2, ImageView imageView3, LinearLayout linearLayout, ImageView imageView4, LinearLayout linearLayout2) {
        super(obj, view, i);
        this.mLayout = constraintLayout;
        this.mTopBar = commonTopBarView;
        this.mImageOne = imageView;
        this.mImageTwo = imageView2;
        this.mCourseList = recyclerView;
        this.submitButton = textView;
        this.mTextTwo = textView2;
        this.trainingNameText = textView3;
        this.trainingHighlightsText = textView4;
        this.mTextFive = textView5;
        this.mTextSix = textView6;
        this.mTextSeven = textView7;
        this.mTextEight = textView8;
        this.mDivider = view2;
        this.mImageThree = imageView3;
        this.wechatItem = linearLayout;
        this.alipayOptionView = imageView4;
        this.alipayItem = linearLayout2;
    }
}
