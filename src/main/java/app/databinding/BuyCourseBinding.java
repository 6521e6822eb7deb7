/*
 * Abstract data-binding base that keeps final references to thirteen views of one layout: a
 * ConstraintLayout, a top bar, three ImageViews, a RecyclerView, six TextViews and a divider. It
 * also has two mutable variable slots, a view model and a presenter. A concrete subclass resolves
 * the views from the inflated layout and passes each one to the constructor. The constructor
 * forwards the framework arguments to ViewDataBinding and then stores the views; nothing here
 * reads the variables or drives rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BuyCourseBinding extends ViewDataBinding {
    // variables
    public com.mirivan.cnc.viewmodel.BuyCourseViewModel mViewModel;
    /**
     * Both variable slots are plain public fields with no setter in this class, so assigning them
     * neither marks bindings dirty nor requests a rebind; they stay null until a subclass or
     * caller sets them.
     */
    public app.buycourse.ui.BuyCourseFragment.ActionHandler mPresenter;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mLayout;
    @NonNull
    public final com.melbelix.baselib.weiget.CommonTopBarView mTopBar;
    @NonNull
    public final android.widget.ImageView mImageOne;
    @NonNull
    public final android.widget.ImageView mImageTwo;
    @NonNull
    public final android.widget.ImageView mImageThree;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mCourseList;
    @NonNull
    public final android.widget.TextView mTextOne;
    @NonNull
    public final android.widget.TextView mTextTwo;
    @NonNull
    public final android.widget.TextView mTextThree;
    @NonNull
    public final android.widget.TextView mTextFour;
    @NonNull
    public final android.widget.TextView mTextFive;
    @NonNull
    public final android.widget.TextView mTextSix;
    @NonNull
    public final View mDivider;

    public BuyCourseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout Layout
        , com.melbelix.baselib.weiget.CommonTopBarView TopBar
        , android.widget.ImageView ImageOne
        , android.widget.ImageView ImageTwo
        , android.widget.ImageView ImageThree
        , androidx.recyclerview.widget.RecyclerView CourseList
        , android.widget.TextView TextOne
        , android.widget.TextView TextTwo
        , android.widget.TextView TextThree
        , android.widget.TextView TextFour
        , android.widget.TextView TextFive
        , android.widget.TextView TextSix
        , View Divider
        ) {
        // super() has to run first, and the final view fields can be assigned only once, here.
        super(bindingComponent, root, localFieldCount);
        this.mLayout = Layout;
        this.mTopBar = TopBar;
        this.mImageOne = ImageOne;
        this.mImageTwo = ImageTwo;
        this.mImageThree = ImageThree;
        this.mCourseList = CourseList;
        this.mTextOne = TextOne;
        this.mTextTwo = TextTwo;
        this.mTextThree = TextThree;
        this.mTextFour = TextFour;
        this.mTextFive = TextFive;
        this.mTextSix = TextSix;
        this.mDivider = Divider;
    }
}
