/*
 * Binds a question screen's 18 views and routes taps on seven of them to an ActionHandler. The
 * constructor maps the views, clears tags on eight of them, creates seven PositionClickListener
 * objects with ids 1 to 7, and calls invalidateAll. executeBindings only attaches those listeners
 * on a full refresh; onItemClick then maps each id to a handler method, reading the listener field
 * on every tap. The view model is stored but not read here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.questionbank.ui.SubjectQuestionFragment;
import app.ui.click.PositionClickListener;
import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.question.QuestionBankViewModel;

public class QuestionBankBinding7 extends QuestionBankBinding6  implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts  sIncludes  = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds  = new SparseIntArray();

    static {
        // Ten ids fill slots 8 to 17; slots 0 to 7 are filled without this table.
        sViewsWithIds.put(R.id.cn_questionTopBar, 8);
        sViewsWithIds.put(R.id.tv_questionTitle, 9);
        sViewsWithIds.put(R.id.tv_deleteWrong, 10);
        sViewsWithIds.put(R.id.iv_deleteWrong, 11);
        sViewsWithIds.put(R.id.tv_questionName, 12);
        sViewsWithIds.put(R.id.rv_question, 13);
        sViewsWithIds.put(R.id.tv_rightKey, 14);
        sViewsWithIds.put(R.id.tv_trueAnswer, 15);
        sViewsWithIds.put(R.id.tv_analysis, 16);
        sViewsWithIds.put(R.id.Gline, 17);

    }

    // listeners
    @NonNull
    public final View.OnClickListener clickListenerSix;

    /**
     * Id 4, attached to textView2, calls showAnswerSheet.
     */
    @NonNull
    public final View.OnClickListener clickListenerFour;

    /**
     * Id 2, attached to textView3, calls collect.
     */
    @NonNull
    public final View.OnClickListener clickListenerTwo;

    /**
     * Id 7, attached to textView5, calls nextQuestion.
     */
    @NonNull
    public final View.OnClickListener clickListenerSeven;

    /**
     * Id 5, attached to imageFilter1, calls showAnswerSheet.
     */
    @NonNull
    public final View.OnClickListener clickListenerFive;

    /**
     * Id 3, attached to imageFilter3, calls collect.
     */
    @NonNull
    public final View.OnClickListener clickListenerThree;

    /**
     * Id 1, attached to imageFilter2, calls goBack.
     */
    @NonNull
    public final View.OnClickListener clickListenerOne;

    // Dirty Flag
    public long mDirtyFlags = -1L;



    /**
     * Builds the 18-slot array, indices 0 to 17, then defers to the three-argument constructor.
     */
    public QuestionBankBinding7(@Nullable DataBindingComponent bindingComponent , @NonNull View root)  {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18,
                sIncludes, sViewsWithIds));
    }

    public QuestionBankBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings)  {
        // Passes 0 observable slots; all 18 array entries go to the base class, with slot 0 as the
        // RelativeLayout.
        super(bindingComponent, root , 0

                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[5]
                , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
                , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[3]
                , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[11]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]

        );

        // Eight views have their tags cleared; seven of them are the clickable views wired in
        // executeBindings, the eighth is rootLayout.
        imageFilter1.setTag(null);

        imageFilter2.setTag(null);

        imageFilter3.setTag(null);

        rootLayout.setTag(null);

        textView2.setTag(null);

        textView3.setTag(null);

        textView5.setTag(null);

        textView6.setTag(null);

        setRootTag(root);

        // listeners
        clickListenerSix = new PositionClickListener(this, 6);

        clickListenerFour = new PositionClickListener(this, 4);

        clickListenerTwo = new PositionClickListener(this, 2);

        clickListenerSeven = new PositionClickListener(this, 7);

        clickListenerFive = new PositionClickListener(this, 5);

        clickListenerThree = new PositionClickListener(this, 3);

        clickListenerOne = new PositionClickListener(this, 1);
        // Runs last, after all seven listener fields are set, so the first pass never attaches a
        // null listener.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if(mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
        // 0x4 is the full-refresh bit and 0x2 comes from setListener; executeBindings tests only
        // 0x4.
        mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots, so there is nothing to route.
        return false;
    }


    // variable ids: 8 is the view model, 2 the listener
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.mirivan.cnc.viewmodel.question.QuestionBankViewModel) variable);
        }
        else if (2 == variableId) {
            setListener((app.questionbank.ui.SubjectQuestionFragment.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // imageFilter2 gets id 1, textView3 id 2, imageFilter3 id 3, textView2 id 4, imageFilter1
        // id 5, textView6 id 6 and textView5 id 7. This runs only on a full refresh since the
        // listener objects are fixed.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageFilter1.setOnClickListener(clickListenerFive);
            this.imageFilter2.setOnClickListener(clickListenerOne);
            this.imageFilter3.setOnClickListener(clickListenerThree);
            this.textView2.setOnClickListener(clickListenerFour);
            this.textView3.setOnClickListener(clickListenerTwo);
            this.textView5.setOnClickListener(clickListenerSeven);
            this.textView6.setOnClickListener(clickListenerSix);
        }
    }

    /**
     * Stores the view model with no dirty bit or notification, so no rebind follows.
     */
    public void setViewModel(@Nullable QuestionBankViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Bit 0x2 marks a pending binding, but the new listener takes effect through onItemClick,
     * which reads the field on each tap.
     */
    public void setListener(@Nullable SubjectQuestionFragment.ActionHandler listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int clickId, android.view.View view) {
        // Ids 2 and 3 both call collect, and 4 and 5 both call showAnswerSheet, so two views share
        // each of those actions; 1 goes back, 6 refreshes and 7 moves to the next question. Any
        // other id, or a null listener, does nothing.
        switch(clickId) {
            case 1: {
            boolean dataOneJavaLangObjectNull = false;
            app.questionbank.ui.SubjectQuestionFragment.ActionHandler listener = this.listener;
            dataOneJavaLangObjectNull = (listener) != (null);
            if (dataOneJavaLangObjectNull) {

                listener.goBack();
            }
            break;
        }
            case 2: {
            boolean dataOneJavaLangObjectNull = false;
            app.questionbank.ui.SubjectQuestionFragment.ActionHandler listener = this.listener;
            dataOneJavaLangObjectNull = (listener) != (null);
            if (dataOneJavaLangObjectNull) {

                listener.collect();
            }
            break;
        }
            case 3: {
            boolean dataOneJavaLangObjectNull = false;
            app.questionbank.ui.SubjectQuestionFragment.ActionHandler listener = this.listener;
            dataOneJavaLangObjectNull = (listener) != (null);
            if (dataOneJavaLangObjectNull) {

                listener.collect();
            }
            break;
        }
            case 4: {
            boolean dataOneJavaLangObjectNull = false;
            app.questionbank.ui.SubjectQuestionFragment.ActionHandler listener = this.listener;
            dataOneJavaLangObjectNull = (listener) != (null);
            if (dataOneJavaLangObjectNull) {

                listener.showAnswerSheet();
            }
            break;
        }
            case 5: {
            boolean dataOneJavaLangObjectNull = false;
            app.questionbank.ui.SubjectQuestionFragment.ActionHandler listener = this.listener;
            dataOneJavaLangObjectNull = (listener) != (null);
            if (dataOneJavaLangObjectNull) {

                listener.showAnswerSheet();
            }
            break;
        }
            case 6: {
            boolean dataOneJavaLangObjectNull = false;
            app.questionbank.ui.SubjectQuestionFragment.ActionHandler listener = this.listener;
            dataOneJavaLangObjectNull = (listener) != (null);
            if (dataOneJavaLangObjectNull) {

                listener.refresh();
            }
            break;
        }
            case 7: {
            boolean dataOneJavaLangObjectNull = false;
            app.questionbank.ui.SubjectQuestionFragment.ActionHandler listener = this.listener;
            dataOneJavaLangObjectNull = (listener) != (null);
            if (dataOneJavaLangObjectNull) {

                listener.nextQuestion();
            }
            break;
        }
        }
    }
}
