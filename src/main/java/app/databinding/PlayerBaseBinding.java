/*
 * Holds typed references to a player layout's views: a fullscreen container, cover and state
 * images, a control panel, a lock toggle, and time and duration texts. It also declares two
 * bindable variables, a player view model and a menu-actions callback. The abstract setters let
 * callers assign both through this base type, while each subclass decides how a change reaches the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mirivan.cnc.activity.MainActivity;
import com.mirivan.cnc.viewmodel.PlayerViewModel;

public abstract class PlayerBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fullscreenContainer;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView stateImage;

    @NonNull
    public final ConstraintLayout controlLayout;

    @NonNull
    public final ToggleButton lockToggle;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView durationText;

    @Bindable
    public PlayerViewModel viewModel;

    @Bindable
    public MainActivity.MainActivityMenuActions callback;

    public PlayerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout fullscreenContainer,
        ImageView coverImage,
        ImageView stateImage,
        ConstraintLayout controlLayout,
        ToggleButton lockToggle,
        TextView timeText,
        TextView durationText
    ) {
        // The view references are final and set once, here, in argument order.
        super(_bindingComponent, _root, _localFieldCount);
        this.fullscreenContainer = fullscreenContainer;
        this.coverImage = coverImage;
        this.stateImage = stateImage;
        this.controlLayout = controlLayout;
        this.lockToggle = lockToggle;
        this.timeText = timeText;
        this.durationText = durationText;
    }

    /**
     * Abstract, so how a new callback is stored and applied is left to the subclass; setViewModel
     * below works the same way.
     */
    public abstract void setCallback(@Nullable MainActivity.MainActivityMenuActions callback);

    public abstract void setViewModel(@Nullable PlayerViewModel viewModel);
}
