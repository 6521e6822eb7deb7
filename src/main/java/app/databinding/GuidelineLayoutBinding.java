package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.feedback.ui.FeedbackHistoryFragment.BackClick;
import com.melbelix.baselib.weiget.CommonTopBarView;

/**
 * Base binding for the guideline screen; guidelineHandler stays null until a subclass or caller
 * sets it.
 */
public abstract class GuidelineLayoutBinding extends ViewDataBinding {

    public BackClick guidelineHandler;
    public final CommonTopBarView topBar;
    public final Guideline guideline;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;

    public GuidelineLayoutBinding(Object obj, View view, int i, CommonTopBarView commonTopBarView, Guideline guideline, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.topBar = commonTopBarView;
        this.guideline = guideline;
        this.iconImage = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }


}
