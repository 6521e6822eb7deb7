/*
 * Holds the top bar, header image, scroll view, list and SmartRefreshLayout of a teacher group
 * layout, plus two bindable variables: a view model and a presenter. The constructor stores the
 * views, supplied by position from a subclass, in final fields. TeacherGroupBinding fills these
 * fields and sets the variables through setVariable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivan.cnc.viewmodel.TeacherGroupViewModels;
import com.melbelix.baselib.weiget.CommonTopBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.buycourse.ui.TeacherGroupFragment;

public abstract class TeacherGroupBaseBinding extends ViewDataBinding {
    @NonNull
    public final CommonTopBarView topBar;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * TeacherGroupBinding.setViewModel stores the view model here, under this name.
     */
    @Bindable
    public TeacherGroupViewModels teacherGroupModels;

    @Bindable
    public TeacherGroupFragment.TeacherGroupHelper presenter;

    /**
     * The argument order must match the casts in TeacherGroupBinding. Swapping two views of the
     * same type would still compile but bind the wrong view.
     */
    public TeacherGroupBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonTopBarView topBar,
        ImageView imageView,
        NestedScrollView scrollView,
        RecyclerView recyclerView,
        SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
