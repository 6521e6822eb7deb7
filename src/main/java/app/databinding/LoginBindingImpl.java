/*
 * Binds the login layout to a LoginViewModel and a LoginFragment.LoginActions handler.
 * Construction maps the views into an array, wires six PositionClickListener objects back to this
 * class and marks a full rebind. Setters and LiveData changes set bits in dirtyFlags and request a
 * rebind. executeBindings consumes those bits under a lock, attaches the listeners on a full
 * rebind, and shows or hides views from the view model's loading state. Clicks come back through
 * onItemClick by listener id and go to the current handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.client.core.ui.login.LoginFragment;
import app.ui.click.PositionClickListener;

import com.mirivan.cnc.R;
import com.mirivan.cnc.viewmodel.LoginViewModel;

import app.binding.ViewBindings;

public class LoginBindingImpl extends LoginBinding implements PositionClickListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots 8 to 17 of the bindings array. Slots 0 to 7 are filled by
     * mapBindings from the views' binding tags.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final View.OnClickListener callback1;
    public final View.OnClickListener callback2;
    public final View.OnClickListener callback3;
    public final View.OnClickListener callback4;
    public final View.OnClickListener callback5;
    public final View.OnClickListener callback6;
    /**
     * Bit set of pending work: 1 when the loading LiveData changed, 2 after setViewModel, 4 after
     * setPresenter and 8 for a full rebind. Starting at -1 sets every bit until the constructor's
     * invalidateAll narrows it to 8.
     */
    public long dirtyFlags = -1;
    public final RelativeLayout rootLayout2;
    public final TextView titleView;

    static {
        viewsWithIds.put(R.id.guideline, 8);
        viewsWithIds.put(R.id.logo_view, 9);
        viewsWithIds.put(R.id.title_view, 10);
        viewsWithIds.put(R.id.hint_two, 11);
        viewsWithIds.put(R.id.hint_one, 12);
        viewsWithIds.put(R.id.account_input, 13);
        viewsWithIds.put(R.id.password_input, 14);
        viewsWithIds.put(R.id.code_input, 15);
        viewsWithIds.put(R.id.link_three, 16);
        viewsWithIds.put(R.id.link_two, 17);
    }

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (EditText) bindings[13], (EditText) bindings[14], (EditText) bindings[15], (Guideline) bindings[8], (ImageView) bindings[1], (ImageView) bindings[9], (ConstraintLayout) bindings[16], (TextView) bindings[17], (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[2], (Button) bindings[3], (TextView) bindings[6], (TextView) bindings[11], (TextView) bindings[4], (ImageView) bindings[7]);
        // Clears the tags that mapBindings matched on, and setRootTag then ties the root view to
        // this binding.
        this.avatarView.setTag((Object) null);
        this.rootLayout2 = (RelativeLayout) bindings[0];
        this.rootLayout2.setTag((Object) null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag((Object) null);
        this.hintFour.setTag((Object) null);
        this.loginButton.setTag((Object) null);
        this.linkOne.setTag((Object) null);
        this.linkThree.setTag((Object) null);
        this.closeIcon.setTag((Object) null);
        setRootTag(root);
        // Each listener carries the id that onItemClick switches on. Going by the wiring in
        // executeBindings, 1 is the avatar, 2 hintFour, 3 the login button, 4 linkThree, 5 linkOne
        // and 6 the close icon.
        this.callback6 = new PositionClickListener(this, 6);
        this.callback4 = new PositionClickListener(this, 4);
        this.callback2 = new PositionClickListener(this, 2);
        this.callback1 = new PositionClickListener(this, 1);
        this.callback5 = new PositionClickListener(this, 5);
        this.callback3 = new PositionClickListener(this, 3);
        // Sets bit 8, so the first executeBindings both attaches the listeners and reads the
        // loading state.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 8 and 2 match the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, telling the caller that this binding has no such variable.
        if (8 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else if (2 != variableId) {
            return false;
        } else {
            setPresenter((LoginFragment.LoginActions) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the loading LiveData registered in executeBindings, and no
                // other field is observed.
                return onChangeModel((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeModel(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        // Returning true tells ViewDataBinding to schedule a rebind, and bit 1 marks that the
        // loading state must be read again.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public void setPresenter(LoginFragment.LoginActions presenter) {
        // The click path reads this field at click time, so changing the handler needs no new
        // listeners.
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(LoginViewModel viewModel) {
        this.loginViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean model;
        long dirtyFlags2;
        synchronized (this) {
            // Because the flags are copied and zeroed inside the lock, a change that arrives
            // during binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginViewModel loginViewModel = this.loginViewModel;
        // Mask 11 keeps bits 1, 2 and 8. For example, a presenter-only change gives 4 & 11 = 0 and
        // skips this work, while setViewModel gives 2 & 11 = 2 and reads the loading state again.
        long j = dirtyFlags2 & 11;
        if (j != 0) {
            LiveData<Boolean> loadingState = loginViewModel != null ? loginViewModel.getLoadingState() : null;
            // Observes the current LiveData as local field 0 and replaces any earlier one. With a
            // null view model it registers null.
            updateLiveDataRegistration(0, loadingState);
            Boolean value = loadingState != null ? loadingState.getValue() : null;
            // safeUnbox turns a null value into false.
            model = ViewDataBinding.safeUnbox(value);
        } else {
            model = false;
        }
        // Listeners are attached only on a full rebind (bit 8), because they are final and look up
        // the handler when clicked.
        if ((dirtyFlags2 & 8) != 0) {
            this.avatarView.setOnClickListener(this.callback1);
            this.hintFour.setOnClickListener(this.callback2);
            this.loginButton.setOnClickListener(this.callback3);
            this.linkOne.setOnClickListener(this.callback5);
            this.linkThree.setOnClickListener(this.callback4);
            this.closeIcon.setOnClickListener(this.callback6);
        }
        if (j != 0) {
            ViewBindings.setInvisible(this.titleView, model);
            ViewBindings.setInvisible(this.linkOne, model);
        }
    }

    @Override
    public final void onItemClick(int id, View view) {
        // Each case calls the matching handler method only when a handler is set. With no handler,
        // or with an id outside 1 to 6, the click does nothing.
        int position = 0;
        switch(id) {
            case 1: {
                LoginFragment.LoginActions presenter = this.presenter;
                if (presenter != null) {
                    position = 1;
                }
                if (position != 0) {
                    presenter.goBack();
                    return;
                }
                break;
            }
            case 2: {
                LoginFragment.LoginActions presenter2 = this.presenter;
                if (presenter2 != null) {
                    position = 1;
                }
                if (position != 0) {
                    presenter2.sendCode();
                    return;
                }
                break;
            }
            case 3: {
                LoginFragment.LoginActions presenter3 = this.presenter;
                if (presenter3 != null) {
                    position = 1;
                }
                if (position != 0) {
                    presenter3.loginWithCode();
                    return;
                }
                break;
            }
            case 4: {
                LoginFragment.LoginActions presenter4 = this.presenter;
                if (presenter4 != null) {
                    position = 1;
                }
                if (position != 0) {
                    presenter4.loginWithTestPhone();
                    return;
                }
                break;
            }
            case 5: {
                LoginFragment.LoginActions presenter5 = this.presenter;
                if (presenter5 != null) {
                    position = 1;
                }
                if (position != 0) {
                    presenter5.loginWithWechat();
                    return;
                }
                break;
            }
            case 6: {
                LoginFragment.LoginActions presenter6 = this.presenter;
                if (presenter6 != null) {
                    position = 1;
                }
                if (position != 0) {
                    presenter6.toggleWxAgreement();
                    return;
                }
                break;
            }
        }
    }
}
