/*
 * Abstract data-binding base for a player screen layout. It holds one final reference per view,
 * all set once by the constructor: three layout regions, five guidelines, the play, next, previous
 * and fullscreen buttons, a mute toggle and icon, a controls layout, a PlayerSeekBar and three
 * texts. Three public variables, a PlayerFragment.SeekBarListener, a PlayerFragment.PlayerActions
 * and a PlayerViewModel, are plain fields with no setters here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.course.detail.PlayerFragment;

import com.mirivan.cnc.player.widget.PlayerSeekBar;
import com.mirivan.cnc.viewmodel.PlayerViewModel;

public abstract class PlayerBinding2 extends ViewDataBinding  {

    // variables
    public PlayerFragment.SeekBarListener mControlHandler;
    /**
     * Typed as PlayerFragment.PlayerActions, while mControlHandler above is typed as
     * PlayerFragment.SeekBarListener; code assigning either one must match these types.
     */
    public PlayerFragment.PlayerActions mProgressHandler;
    public PlayerViewModel mViewModel;

    public final ConstraintLayout layoutTop;
    public final ConstraintLayout layoutBottom;
    public final ConstraintLayout layoutCenter;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final Guideline guidelineTop;
    public final Guideline guidelineBottom;
    public final Guideline guidelineMiddle;
    public final ImageView playButton;
    public final ImageView nextButton;
    public final ImageView prevButton;
    public final ImageView fullscreenButton;
    public final ToggleButton muteToggle;
    public final ImageView muteIcon;
    public final ConstraintLayout layoutControls;
    public final PlayerSeekBar seekBar;
    public final TextView currentTimeText;
    public final TextView totalTimeText;
    public final TextView titleText;

    /**
     * The nineteen view parameters are positional and several share a type, such as the four
     * ConstraintLayouts, the five Guidelines and the five ImageViews, so swapping two arguments
     * compiles yet binds the wrong view.
     */
    public PlayerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layoutTop
        , ConstraintLayout layoutBottom
        , ConstraintLayout layoutCenter
        , Guideline guidelineStart
        , Guideline guidelineEnd
        , Guideline guidelineTop
        , Guideline guidelineBottom
        , Guideline guidelineMiddle
        , ImageView playButton
        , ImageView nextButton
        , ImageView prevButton
        , ImageView fullscreenButton
        , ToggleButton muteToggle
        , ImageView muteIcon
        , ConstraintLayout layoutControls
        , PlayerSeekBar seekBar
        , TextView currentTimeText
        , TextView totalTimeText
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.layoutCenter = layoutCenter;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineMiddle = guidelineMiddle;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.fullscreenButton = fullscreenButton;
        this.muteToggle = muteToggle;
        this.muteIcon = muteIcon;
        this.layoutControls = layoutControls;
        this.seekBar = seekBar;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
        this.titleText = titleText;
    }
}
