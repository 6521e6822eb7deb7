/*
 * Holds the main activity layout's two container views, the binding of its nested content layout,
 * and three bound variables: a menu action handler and two view models. The constructor sets only
 * the final view fields, and the variables stay null until something assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.activity.MainActivity;
import com.mirivan.cnc.viewmodel.MainViewModel;
import com.mirivan.cnc.viewmodel.PlayerViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final FrameLayout frameLayout;
    public MainActivity.MainActivityMenuActions mainActivityHandler;
    public MainViewModel mainViewModel;
    public PlayerViewModel playerViewModel;
    public final PlayerBaseBinding contentBinding;

    public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, FrameLayout frameLayout, PlayerBaseBinding contentBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.frameLayout = frameLayout;
        this.contentBinding = contentBinding;
    }
}
