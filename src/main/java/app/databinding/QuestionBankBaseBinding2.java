/*
 * Holds the top bar, filter container, question list and empty-state text of a question bank
 * layout, plus a bindable question bank view model. The constructor hands the binding component,
 * root and observable-field count to ViewDataBinding, then stores the views, passed by position
 * from a subclass, in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivan.cnc.viewmodel.question.QuestionBankViewModel;
import com.melbelix.baselib.weiget.CommonTopBarView;

public abstract class QuestionBankBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final CommonTopBarView topBar;

    @NonNull
    public final LinearLayoutCompat filterLayout;

    @NonNull
    public final RecyclerView questionList;

    @NonNull
    public final TextView emptyText;

    /**
     * Assigning this field directly changes no view and triggers no rebind by itself.
     */
    @Bindable
    public QuestionBankViewModel viewModel;

    public QuestionBankBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        CommonTopBarView topBar,
        LinearLayoutCompat filterLayout,
        RecyclerView questionList,
        TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.filterLayout = filterLayout;
        this.questionList = questionList;
        this.emptyText = emptyText;
    }
}
