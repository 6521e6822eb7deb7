/*
 * Declares the submit button, the bridge web view and the two bound variables for an exam
 * registration binding; a subclass fills them from the inflated layout and from its setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.viewmodel.examregister.ExamRegisterViewModel;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public abstract class AbstractExamRegisterBinding extends ViewDataBinding {

    public ExamRegisterViewModel mViewModel;
    public final BridgeWebView bridgeWebView;
    public final Button submitButton;
    public app.exam.register.ExamNoticeFragment.RegisterClickHandler mPresenter;

    public AbstractExamRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button submitButton,
        BridgeWebView bridgeWebView
    ) {
        // The button comes before the web view here, so a subclass must pass them in that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.bridgeWebView = bridgeWebView;
    }
}
