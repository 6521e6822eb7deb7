/*
 * Declares the typed view fields for a list layout with a top bar, a LinearLayoutCompat container,
 * a list and a title, plus a question view model field. The constructor hands the component, root
 * and observable slot count to ViewDataBinding and stores the four views; viewModel stays unset
 * for a subclass to write.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class QuestionBankListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.melbelix.baselib.weiget.CommonTopBarView topBar;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat contentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    public com.mirivan.cnc.viewmodel.question.QuestionBankViewModel viewModel;

    public QuestionBankListBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.melbelix.baselib.weiget.CommonTopBarView topBar
        , androidx.appcompat.widget.LinearLayoutCompat contentLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
            this.topBar = topBar;
            this.contentLayout = contentLayout;
            this.recyclerView = recyclerView;
            this.titleText = titleText;
    }
}
