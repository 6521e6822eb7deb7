/*
 * Declares the view fields and two bound variables for a course screen binding: a view model and a
 * ChapterNavigator presenter. A subclass resolves the views from the inflated layout, passes them
 * through this constructor, and later sets mViewModel and mPresenter through its setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.viewmodel.CourseViewModel;
import com.mirivan.cnc.weight.MyBridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.melbelix.baselib.weiget.CommonTopBarView;

public abstract class AbstractCourseBinding extends ViewDataBinding {

    public CourseViewModel mViewModel;
    public final BridgeWebView bridgeWebView;
    public final MyBridgeWebView webView;
    public final Button button;
    public final RelativeLayout rootLayout;
    public final CommonTopBarView topBar;
    public final TextView titleText;
    public app.course.detail.CourseDetailFragment2.ChapterNavigator mPresenter;

    /**
     * Arguments must come in this parameter order, which differs from the field order; each view
     * is assigned once and then stays fixed.
     */
    public AbstractCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout,
        CommonTopBarView topBar,
        MyBridgeWebView webView,
        TextView titleText,
        Button button,
        BridgeWebView bridgeWebView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.topBar = topBar;
        this.webView = webView;
        this.titleText = titleText;
        this.button = button;
        this.bridgeWebView = bridgeWebView;
    }
}
