/*
 * Holds the views of the course list layout plus two bindable variables, a
 * HomeworkFragment.BackPressHandler listener and a CourseViewModel, for a concrete subclass to
 * bind. The constructor only stores the nine views it is given and passes the observed field count
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.buycourse.ui.HomeworkFragment;
import com.mirivan.cnc.viewmodel.CourseViewModel;

/**
 * 课程信息列表
 */
public abstract class CourseListBinding extends ViewDataBinding {
  /**
   * Neither variable is assigned in this class, so both stay null until set from outside the
   * constructor.
   */
  public HomeworkFragment.BackPressHandler listener;

  public final com.melbelix.baselib.weiget.CommonTopBarView topBar;
  public CourseViewModel viewModel;

  public final androidx.core.widget.NestedScrollView scrollView;

  public final androidx.recyclerview.widget.RecyclerView courseList;

  public final android.widget.TextView countText;

  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  public final android.widget.ImageView backImage;

  public final android.widget.TextView titleText;

  public final android.widget.TextView descriptionText;

  public final android.widget.ImageView coverImage;

  /**
   * The parameter order differs from the field order above, so subclasses must pass views in this
   * order. Swapping two same-typed views, such as titleText and descriptionText, would still
   * compile and bind text to the wrong view.
   */
  public CourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView coverImage,
        androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        com.melbelix.baselib.weiget.CommonTopBarView topBar,
        android.widget.ImageView backImage,
        androidx.core.widget.NestedScrollView scrollView,
        androidx.recyclerview.widget.RecyclerView courseList,
        android.widget.TextView titleText,
        android.widget.TextView descriptionText,
        android.widget.TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.contentLayout = contentLayout;
    this.topBar = topBar;
    this.backImage = backImage;
    this.scrollView = scrollView;
    this.courseList = courseList;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.countText = countText;
  }
}
