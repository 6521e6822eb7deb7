/*
 * Holds the views of one layout as final references supplied once through the constructor, plus a
 * course view model and a callbacks object that stay null until assigned. Because the class is
 * abstract, it is only instantiated through a subclass, which must find the views and pass them in
 * the constructor's parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirivan.cnc.fragment.course.ClassFragment;
import com.mirivan.cnc.viewmodel.ClassViewModel;

public abstract class ClassBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayoutCompat linearContainer;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerView2;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    /**
     * These are plain fields with no setter here, so assigning them marks no binding dirty and
     * schedules no rebind.
     */
    public ClassViewModel viewModel;
    public ClassFragment.CourseCallbacks listener;

    /**
     * This constructor will create a real object.
     */
    public ClassBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView,
            LinearLayoutCompat linearContainer, NestedScrollView scrollView, RecyclerView recyclerView,
            RecyclerView recyclerView2, TextView textView1, TextView textView2, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.linearContainer = linearContainer;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

}
