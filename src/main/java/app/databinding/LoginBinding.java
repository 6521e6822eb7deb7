/*
 * Declares the view references and bound variables of the login layout's data binding, which
 * LoginBindingImpl fills from the inflated view tree and then keeps updated. The views are final
 * fields set once in the constructor. The view model and the action handler are plain fields that
 * the subclass's setters assign later and read when binding or handling clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.client.core.ui.login.LoginFragment;

import com.mirivan.cnc.viewmodel.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
    public final EditText accountInput;
    public final EditText passwordInput;
    public final EditText codeInput;
    public final Guideline guideline;
    public final ImageView avatarView;
    /**
     * These stay null until setViewModel or setPresenter runs. The subclass ignores any click that
     * arrives before a presenter is set.
     */
    public LoginViewModel loginViewModel;
    public LoginFragment.LoginActions presenter;
    public final ImageView logoView;
    public final ConstraintLayout rootLayout;
    public final TextView hintOne;
    public final TextView hintTwo;
    public final TextView hintThree;
    public final TextView hintFour;
    public final Button loginButton;
    public final TextView linkOne;
    public final TextView linkTwo;
    public final TextView linkThree;
    public final ImageView closeIcon;

    /**
     * Passes the binding component, the root view and the number of observed local fields to
     * ViewDataBinding, then stores each view. The rootLayout2 argument is stored in the rootLayout
     * field.
     */
    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText accountInput, EditText passwordInput, EditText codeInput, Guideline guideline, ImageView avatarView, ImageView logoView, ConstraintLayout rootLayout2, TextView hintOne, TextView hintTwo, TextView hintThree, TextView hintFour, Button loginButton, TextView linkOne, TextView linkTwo, TextView linkThree, ImageView closeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.codeInput = codeInput;
        this.guideline = guideline;
        this.avatarView = avatarView;
        this.logoView = logoView;
        this.rootLayout = rootLayout2;
        this.hintOne = hintOne;
        this.hintTwo = hintTwo;
        this.hintThree = hintThree;
        this.hintFour = hintFour;
        this.loginButton = loginButton;
        this.linkOne = linkOne;
        this.linkTwo = linkTwo;
        this.linkThree = linkThree;
        this.closeIcon = closeIcon;
    }
}
