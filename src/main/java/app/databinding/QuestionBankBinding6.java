/*
 * Holds eighteen non-null views of a question-bank layout, fixed once through the constructor,
 * plus listener and view-model fields that start null. The class is abstract, so it is built only
 * through a subclass that passes the views positionally.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivan.cnc.viewmodel.question.QuestionBankViewModel;

import app.questionbank.ui.SubjectQuestionFragment;

public abstract class QuestionBankBinding6 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageFilterView imageFilter1;
    @NonNull
    public final ImageFilterView imageFilter2;
    @NonNull
    public final ImageFilterView imageFilter3;
    @NonNull
    public final ImageFilterView imageFilter4;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView tvDownload3;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView tvDownload6;
    @NonNull
    public final TextView tvDownload7;
    @NonNull
    public final TextView tvDownload8;
    @NonNull
    public final TextView tvDownload9;
    /**
     * These are public fields with no setter here, so direct assignment schedules no rebind.
     */
    public SubjectQuestionFragment.ActionHandler listener;
    public QuestionBankViewModel viewModel;

    /**
     * This constructor will create a real object.
     */
    public QuestionBankBinding6(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guideline, ConstraintLayout constraintRoot, ImageFilterView imageFilter1,
            ImageFilterView imageFilter2, ImageFilterView imageFilter3, ImageFilterView imageFilter4,
            RelativeLayout rootRelativeLayout, RecyclerView rv, TextView tv1, TextView tvDownload1,
            TextView tvDownload2, TextView tvDownload3, TextView tvDownload4, TextView tvDownload5,
            TextView tvDownload6, TextView tvDownload7, TextView tvDownload8, TextView tvDownload9) {
        // Parameter order differs from field order, and several names differ. guideline comes
        // before constraintRoot, and rootRelativeLayout is stored in rootLayout. tvDownload1,
        // tvDownload2, tvDownload4 and tvDownload5 land in textView2, textView3, textView5 and
        // textView6. So the TextView passed right after tv1 is read back as textView2, and the
        // fifth TextView argument as textView5. A caller must follow the parameter order, not the
        // field declarations.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintRoot = constraintRoot;
        this.guideline = guideline;
        this.imageFilter1 = imageFilter1;
        this.imageFilter2 = imageFilter2;
        this.imageFilter3 = imageFilter3;
        this.imageFilter4 = imageFilter4;
        this.rootLayout = rootRelativeLayout;
        this.rv = rv;
        this.tv1 = tv1;
        this.textView2 = tvDownload1;
        this.textView3 = tvDownload2;
        this.tvDownload3 = tvDownload3;
        this.textView5 = tvDownload4;
        this.textView6 = tvDownload5;
        this.tvDownload6 = tvDownload6;
        this.tvDownload7 = tvDownload7;
        this.tvDownload8 = tvDownload8;
        this.tvDownload9 = tvDownload9;
    }

}
