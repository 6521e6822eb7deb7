/*
 * Holds the 23 views of the lecturer detail layout and two bindable variables, a
 * TeacherDetailViewModel and a TeacherDetailFragment.Actions listener. TeacherDetailBinding fills
 * it in. Its setters write viewModel and listener, its executeBindings reads viewModel to fill the
 * text views, and its onItemClick reads listener at click time to dispatch taps. The constructor
 * does nothing but store the views and pass the observed field count to ViewDataBinding.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import app.buycourse.ui.TeacherDetailFragment;
import com.mirivan.cnc.viewmodel.TeacherDetailViewModel;

/**
 * 讲师信息
 */
public abstract class TeacherDetailBaseBinding extends ViewDataBinding {
  // variables
  public TeacherDetailViewModel viewModel;

  /**
   * Read on each tap by TeacherDetailBinding.onItemClick rather than captured, so replacing it
   * takes effect on the next tap without a rebind.
   */
  public TeacherDetailFragment.Actions listener;

  // views
  public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;

  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

  public final androidx.constraintlayout.widget.Guideline footerGuideline;

  public final androidx.constraintlayout.widget.Guideline headerGuideline;

  public final android.widget.ImageView backImage;

  public final android.widget.ImageView coverImage;

  public final android.widget.ImageView shareImage;

  public final android.widget.ImageView playImage;

  public final androidx.core.widget.NestedScrollView scrollView;

  public final androidx.recyclerview.widget.RecyclerView lectureList;

  /**
   * Filled from the detail bean's getLectuereDec value by TeacherDetailBinding.
   */
  public final android.widget.TextView descriptionText;

  /**
   * lecturerNameText and titleText are both given the lecturer name by TeacherDetailBinding.
   */
  public final android.widget.TextView lecturerNameText;

  public final android.widget.TextView titleText;

  public final android.widget.TextView followText;

  public final android.widget.TextView shareText;

  public final android.webkit.WebView webView;

  /**
   * In TeacherDetailBinding, taps on subscribeText and contactText both reach showDescTab, while
   * followText and shareText both reach showClassTab.
   */
  public final android.widget.TextView subscribeText;

  public final android.widget.TextView contactText;

  public final android.widget.TextView positionText;

  public final android.view.View dividerView;

  public final android.view.View bottomDivider;

  /**
   * The arguments are stored in the order received with no checks. Several views share a type, so
   * a caller that swaps two ConstraintLayouts or TextViews still compiles but binds the wrong
   * view.
   */
  public TeacherDetailBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout infoLayout,
        androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        androidx.constraintlayout.widget.ConstraintLayout headerLayout,
        androidx.constraintlayout.widget.ConstraintLayout bottomLayout,
        androidx.constraintlayout.widget.Guideline footerGuideline,
        androidx.constraintlayout.widget.Guideline headerGuideline,
        android.widget.ImageView backImage,
        android.widget.ImageView coverImage,
        android.widget.ImageView shareImage,
        android.widget.ImageView playImage,
        androidx.core.widget.NestedScrollView scrollView,
        androidx.recyclerview.widget.RecyclerView lectureList,
        android.widget.TextView descriptionText,
        android.widget.TextView lecturerNameText,
        android.widget.TextView titleText,
        android.widget.TextView followText,
        android.widget.TextView shareText,
        android.webkit.WebView webView,
        android.widget.TextView subscribeText,
        android.widget.TextView contactText,
        android.widget.TextView positionText,
        android.view.View dividerView,
        android.view.View bottomDivider) {
    // _localFieldCount sizes the base class's table of observed fields. TeacherDetailBinding
    // passes 1 for its single LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.infoLayout = infoLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.bottomLayout = bottomLayout;
    this.footerGuideline = footerGuideline;
    this.headerGuideline = headerGuideline;
    this.backImage = backImage;
    this.coverImage = coverImage;
    this.shareImage = shareImage;
    this.playImage = playImage;
    this.scrollView = scrollView;
    this.lectureList = lectureList;
    this.descriptionText = descriptionText;
    this.lecturerNameText = lecturerNameText;
    this.titleText = titleText;
    this.followText = followText;
    this.shareText = shareText;
    this.webView = webView;
    this.subscribeText = subscribeText;
    this.contactText = contactText;
    this.positionText = positionText;
    this.dividerView = dividerView;
    this.bottomDivider = bottomDivider;
  }
}
