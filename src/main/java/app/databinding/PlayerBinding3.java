/*
 * Connects the player controls layout to a PlayerViewModel, a PlayerFragment.SeekBarListener and a
 * PlayerFragment.PlayerActions handler through androidx data binding's dirty-bit scheme. Setters
 * and observable callbacks OR bits into mDirtyFlags and request a rebind. executeBindings takes
 * and clears the bits under the object lock and re-reads only the model observables whose own bit,
 * the view-model bit or the full-rebind bit is set. It then pushes those values into enabled
 * states, the mute toggle, the seek bar and the two time labels. Bits 1 to 128 belong to
 * observable ids 0 to 7, 256 to the view model, 512 to the seek listener, 1024 to the handler and
 * 2048 to a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.ui.click.PositionClickListener;
import app.course.detail.PlayerFragment;
import app.media.MediaWrapper;
import app.ui.ToggleUtil;
import app.binding.ViewBindings;

import com.mirivan.cnc.R;
import com.mirivan.cnc.player.widget.PlayerSeekBar;
import com.mirivan.cnc.viewmodel.PlayerViewModel;

/**
 * A single onItemClick serves all nine click listeners, which differ only by the number each was
 * built with.
 */
public class PlayerBinding3 extends PlayerBinding2 implements PositionClickListener.ItemClickCallback {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 13 to 23 of the bindings array; slots 0 to 12 have no entry here
     * and are the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guide_start, 13);
        sViewsWithIds.put(R.id.guide_end, 14);
        sViewsWithIds.put(R.id.guide_horizontal, 15);
        sViewsWithIds.put(R.id.guide_vertical, 16);
        sViewsWithIds.put(R.id.guide_orientation, 17);
        sViewsWithIds.put(R.id.guide_play, 18);
        sViewsWithIds.put(R.id.guide_mute, 19);
        sViewsWithIds.put(R.id.guide_fullscreen, 20);
        sViewsWithIds.put(R.id.icon_locked, 21);
        sViewsWithIds.put(R.id.guide_left, 22);
        sViewsWithIds.put(R.id.guide_right, 23);
    }

    /**
     * Views kept by this class only, named by their slot in the bindings array; executeBindings
     * sets their click listeners and enabled states.
     */
    public final RelativeLayout mboundView0;
    public final ImageView mboundView10;
    public final ImageView mboundView11;
    public final ImageView mboundView12;
    public final ImageView mboundView9;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;
    /**
     * The initial -1 is replaced by 2048 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public PlayerBinding3(DataBindingComponent bindingComponent, View root) {
        // 24 is the number of slots, 0 to 23, that mapBindings fills from the root's view tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public PlayerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local ids, 0 to 7, that executeBindings registers; the
        // bindings slots are cast and passed in the order PlayerBinding2's constructor takes them.
        super(bindingComponent, root, 8, (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[4], (Guideline) bindings[17], (Guideline) bindings[23], (Guideline) bindings[14], (Guideline) bindings[22], (Guideline) bindings[15], (ImageView) bindings[16], (ImageView) bindings[1], (ImageView) bindings[19], (ImageView) bindings[20], (ToggleButton) bindings[8], (ImageView) bindings[18], (ConstraintLayout) bindings[13], (PlayerSeekBar) bindings[7], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[21]);
        // Each bound view's tag is cleared once mapBindings has found it, and setRootTag then ties
        // this binding to the root so DataBindingUtil can find it from there.
        this.layoutTop.setTag(null);
        this.layoutBottom.setTag(null);
        this.layoutCenter.setTag(null);
        this.nextButton.setTag(null);
        this.muteToggle.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.seekBar.setTag(null);
        this.totalTimeText.setTag(null);
        this.currentTimeText.setTag(null);
        setRootTag(root);
        // The number given to each listener is the sourceId that onItemClick switches on.
        // Changing a number here without changing the switch routes the click to a different
        // action.
        this.mCallback9 = new PositionClickListener(this, 9);
        this.mCallback5 = new PositionClickListener(this, 5);
        this.mCallback6 = new PositionClickListener(this, 6);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback7 = new PositionClickListener(this, 7);
        this.mCallback3 = new PositionClickListener(this, 3);
        this.mCallback8 = new PositionClickListener(this, 8);
        this.mCallback4 = new PositionClickListener(this, 4);
        // Sets bit 2048, so the first executeBindings runs every block, including listener
        // attachment.
        invalidateAll();
    }

    /**
     * For each group whose own bit, the view-model bit 256 or the full-rebind bit 2048 is set,
     * reads the model value and applies it to the views; groups with no set bit are left
     * untouched.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        // Taking and zeroing the bits under the lock means a change that arrives while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The view model and listener are read once, so one pass works with a consistent pair even
        // if a setter runs meanwhile.
        PlayerViewModel playerViewModel = this.mViewModel;
        PlayerFragment.SeekBarListener seekBarListener = this.mControlHandler;
        boolean autoPlay;
        int readProgress;
        int maxDuration;
        boolean speedText;
        String currentTime;
        String totalTime;
        boolean audioEnabled;
        boolean audioOn;
        int progress;
        // 2559 is 2048 + 256 + 255, so this is true when any of bits 1 to 128, the view model or a
        // full rebind is pending.
        if ((flags & 2559) != 0) {
            // Each mask below is 2304 (2048 + 256) plus one observable bit, here 1.
            // updateRegistration moves the observation at id 0 to the current object, and a null
            // view model leaves the value false.
            if ((flags & 2305) != 0) {
                ObservableBoolean downloadTask = playerViewModel != null ? playerViewModel.getDownloadTask() : null;
                updateRegistration(0, downloadTask);
                autoPlay = downloadTask != null ? downloadTask.get() : false;
            } else {
                autoPlay = false;
            }
            if ((flags & 2306) != 0) {
                ObservableInt playerDuration = playerViewModel != null ? playerViewModel.getChapterSignal() : null;
                updateRegistration(1, playerDuration);
                readProgress = playerDuration != null ? playerDuration.get() : 0;
            } else {
                readProgress = 0;
            }
            // 2308 is 2304 + 4; this value becomes the seek bar maximum.
            if ((flags & 2308) != 0) {
                ObservableInt playerSpeed = playerViewModel != null ? playerViewModel.getChapterSignalRef() : null;
                updateRegistration(2, playerSpeed);
                maxDuration = playerSpeed != null ? playerSpeed.get() : 0;
            } else {
                maxDuration = 0;
            }
            if ((flags & 2312) != 0) {
                ObservableBoolean unlockPlayer = playerViewModel != null ? playerViewModel.getVideoPlayer() : null;
                updateRegistration(3, unlockPlayer);
                speedText = unlockPlayer != null ? unlockPlayer.get() : false;
            } else {
                speedText = false;
            }
            // 2320 is 2304 + 16. The LiveData is observed under id 4, and the playing item's title
            // is split into the two time labels.
            if ((flags & 2320) != 0) {
                MutableLiveData<MediaWrapper> mediaPlayingData = playerViewModel != null ? playerViewModel.getPlayerState() : null;
                updateLiveDataRegistration(4, mediaPlayingData);
                MediaWrapper mediaPlaying = mediaPlayingData != null ? mediaPlayingData.getValue() : null;
                String timeRange = mediaPlaying != null ? mediaPlaying.getTitle() : null;
                // The text before the first '-' is the current time, the rest the total time
                int indexOf;
                int length;
                if (timeRange != null) {
                    indexOf = timeRange.indexOf(45);
                    length = timeRange.length();
                } else {
                    length = 0;
                    indexOf = 0;
                }
                // For "03:15-10:00", indexOf is 5, so currentTime is "03:15" and totalStart 6
                // gives "10:00". With no '-', indexOf is -1: Math.max makes currentTime empty, and
                // totalStart 0 makes totalTime the whole title. A null title leaves both labels
                // null.
                int totalStart = indexOf + 1;
                currentTime = timeRange != null ? timeRange.substring(0, Math.max(indexOf, 0)) : null;
                totalTime = timeRange != null ? timeRange.substring(totalStart, length) : null;
            } else {
                totalTime = null;
                currentTime = null;
            }
            if ((flags & 2336) != 0) {
                ObservableBoolean subtitlePlayer = playerViewModel != null ? playerViewModel.getSubtitlePlayer() : null;
                updateRegistration(5, subtitlePlayer);
                audioEnabled = subtitlePlayer != null ? subtitlePlayer.get() : false;
            } else {
                audioEnabled = false;
            }
            if ((flags & 2368) != 0) {
                ObservableBoolean audioPlayer = playerViewModel != null ? playerViewModel.getAudioPlayer() : null;
                updateRegistration(6, audioPlayer);
                audioOn = audioPlayer != null ? audioPlayer.get() : false;
            } else {
                audioOn = false;
            }
            // 2432 is 2304 + 128; this value becomes the seek bar progress.
            if ((flags & 2432) != 0) {
                ObservableInt unlockProcess = playerViewModel != null ? playerViewModel.getUnlockSignal() : null;
                updateRegistration(7, unlockProcess);
                progress = unlockProcess != null ? unlockProcess.get() : 0;
            } else {
                progress = 0;
            }
        } else {
            progress = 0;
            autoPlay = false;
            audioOn = false;
            readProgress = 0;
            totalTime = null;
            audioEnabled = false;
            speedText = false;
            maxDuration = 0;
            currentTime = null;
        }
        // 2560 is 2048 + 512, so the listener is set on a full rebind or after setSeekBarListener.
        long seekListenerFlags = flags & 2560;
        // Click listeners never change after construction, so they are attached only on a full
        // rebind. The player callback bit 1024 does not appear here, because onItemClick reads
        // the handler at the moment of the click.
        if ((flags & 2048) != 0) {
            ViewBindings.bindOnClick(this.layoutTop, this.mCallback3);
            ViewBindings.bindOnClick(this.layoutBottom, this.mCallback4);
            ViewBindings.bindOnClick(this.layoutCenter, this.mCallback2);
            this.nextButton.setOnClickListener(this.mCallback1);
            this.muteToggle.setOnClickListener(this.mCallback5);
            this.mboundView10.setOnClickListener(this.mCallback7);
            this.mboundView11.setOnClickListener(this.mCallback8);
            this.mboundView12.setOnClickListener(this.mCallback9);
            this.mboundView9.setOnClickListener(this.mCallback6);
        }
        // The mute toggle takes its checked state from the audio-player flag and its enabled state
        // from the subtitle-player flag.
        if ((flags & 2368) != 0) {
            ToggleUtil.setChecked(this.muteToggle, audioOn);
        }
        if ((flags & 2336) != 0) {
            this.muteToggle.setEnabled(audioEnabled);
        }
        // speedText, read from getVideoPlayer, enables the two views whose clicks call stopMusic
        // and playMusic.
        if ((flags & 2312) != 0) {
            this.mboundView10.setEnabled(speedText);
            this.mboundView9.setEnabled(speedText);
        }
        // autoPlay, read from getDownloadTask, enables the views whose clicks seek backward and
        // forward, and also the seek bar itself.
        if ((flags & 2305) != 0) {
            this.mboundView11.setEnabled(autoPlay);
            this.mboundView12.setEnabled(autoPlay);
            this.seekBar.setEnabled(autoPlay);
        }
        // The max is set before the progress, so a progress above the old max is not clamped to
        // it. Both steps run in the same pass when bits 4 and 128 are set together or on a full
        // rebind.
        if ((flags & 2308) != 0) {
            this.seekBar.setMax(maxDuration);
        }
        if ((flags & 2432) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, progress);
        }
        // 2306 is 2304 + 2; the secondary progress comes from getChapterSignal.
        if ((flags & 2306) != 0) {
            this.seekBar.setSecondaryProgress(readProgress);
        }
        // A null seekBarListener is passed as is, which replaces any earlier listener with none.
        if (seekListenerFlags != 0) {
            this.seekBar.setOnSeekBarChangeListener(seekBarListener);
        }
        if ((flags & 2320) != 0) {
            TextViewBindingAdapter.setText(this.totalTimeText, totalTime);
            TextViewBindingAdapter.setText(this.currentTimeText, currentTime);
        }
    }

    /**
     * Returns true while any dirty bit is waiting for executeBindings.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Assigns 2048 instead of OR-ing it in; no pending work is lost, because 2048 is part of every
     * mask in executeBindings.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2048;
        }
        super.requestRebind();
    }

    /**
     * Routes a change notice from observable id n to a handler that sets bit 1 shifted left by n,
     * so id 0 sets 1, id 4 sets 16 and id 7 sets 128. Returning true makes ViewDataBinding
     * schedule a rebind. Ids above 7 report no change.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeModelLoading((ObservableBoolean) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeModelProgress((ObservableInt) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeModelSpeed((ObservableInt) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeModelLocked((ObservableBoolean) object, fieldId);
        }
        if (localFieldId == 4) {
            return onChangeModelTitle((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 5) {
            return onChangeModelPlaying((ObservableBoolean) object, fieldId);
        }
        if (localFieldId == 6) {
            return onChangeModelFullscreen((ObservableBoolean) object, fieldId);
        }
        if (localFieldId != 7) {
            return false;
        }
        return onChangeModelDuration((ObservableInt) object, fieldId);
    }

    /**
     * Variable ids 8, 3 and 2 select the view model, the seek bar listener and the player actions;
     * the setters send the same ids to notifyPropertyChanged. Any other id returns false, which
     * reports that this layout has no such variable.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (8 == variableId) {
            setViewModel((PlayerViewModel) variable);
            return true;
        } else if (3 == variableId) {
            setSeekBarListener((PlayerFragment.SeekBarListener) variable);
            return true;
        } else if (2 != variableId) {
            return false;
        } else {
            setPlayerCallback((PlayerFragment.PlayerActions) variable);
            return true;
        }
    }

    /**
     * Only fieldId 0, the whole-value change, marks the bit; other field ids return false and
     * cause no rebind. The other onChange methods below follow the same pattern with their own
     * bits.
     */
    public final boolean onChangeModelProgress(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 16 re-runs the title split that fills the time labels.
     */
    public final boolean onChangeModelTitle(MutableLiveData<MediaWrapper> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 128 refreshes the seek bar progress from getUnlockSignal.
     */
    public final boolean onChangeModelDuration(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Dispatches by listener number. 1 (next button) calls goBack, 2 (center layout)
     * showSpeedDialog, 3 (top layout) showChapterList, 4 (bottom layout) openChapterDetail and 5
     * (mute toggle) pauseMusic. 6 to 9 (slot views 9 to 12) call playMusic, stopMusic,
     * seekBackward and seekForward. The handler is read at click time, so a click while it is null
     * does nothing; unknown numbers are ignored.
     */
    @Override // app.ui.click.PositionClickListener.ItemClickCallback
    public final void onItemClick(int sourceId, View view) {
        boolean hasActions = false;
        switch (sourceId) {
            case 1: {
                PlayerFragment.PlayerActions actions = this.mProgressHandler;
                if (actions != null) {
                    hasActions = true;
                }
                if (hasActions) {
                    actions.goBack();
                    return;
                }
                return;
            }
            case 2: {
                PlayerFragment.PlayerActions actions = this.mProgressHandler;
                if (actions != null) {
                    hasActions = true;
                }
                if (hasActions) {
                    actions.showSpeedDialog();
                    return;
                }
                return;
            }
            case 3: {
                PlayerFragment.PlayerActions actions = this.mProgressHandler;
                if (actions != null) {
                    hasActions = true;
                }
                if (hasActions) {
                    actions.showChapterList();
                    return;
                }
                return;
            }
            case 4: {
                PlayerFragment.PlayerActions actions = this.mProgressHandler;
                if (actions != null) {
                    hasActions = true;
                }
                if (hasActions) {
                    actions.openChapterDetail();
                    return;
                }
                return;
            }
            case 5: {
                PlayerFragment.PlayerActions actions = this.mProgressHandler;
                if (actions != null) {
                    hasActions = true;
                }
                if (hasActions) {
                    actions.pauseMusic();
                    return;
                }
                return;
            }
            case 6: {
                PlayerFragment.PlayerActions actions = this.mProgressHandler;
                if (actions != null) {
                    hasActions = true;
                }
                if (hasActions) {
                    actions.playMusic();
                    return;
                }
                return;
            }
            case 7: {
                PlayerFragment.PlayerActions actions = this.mProgressHandler;
                if (actions != null) {
                    hasActions = true;
                }
                if (hasActions) {
                    actions.stopMusic();
                    return;
                }
                return;
            }
            case 8: {
                PlayerFragment.PlayerActions actions = this.mProgressHandler;
                if (actions != null) {
                    hasActions = true;
                }
                if (hasActions) {
                    actions.seekBackward();
                    return;
                }
                return;
            }
            case 9: {
                PlayerFragment.PlayerActions actions = this.mProgressHandler;
                if (actions != null) {
                    hasActions = true;
                }
                if (hasActions) {
                    actions.seekForward();
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Bit 32 re-reads the subtitle-player flag that enables the mute toggle.
     */
    public final boolean onChangeModelPlaying(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 64 re-reads the audio-player flag that sets the mute toggle's checked state.
     */
    public final boolean onChangeModelFullscreen(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 1 re-reads the download-task flag that enables the seek controls.
     */
    public final boolean onChangeModelLoading(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 8 re-reads the video-player flag that enables slot views 9 and 10.
     */
    public final boolean onChangeModelLocked(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 4 refreshes the seek bar maximum from getChapterSignalRef.
     */
    public final boolean onChangeModelSpeed(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Stores the handler that onItemClick reads. The 1024 bit starts a rebind, but no view
     * depends on it, so only clicks made after this call see the new handler.
     */
    public void setPlayerCallback(PlayerFragment.PlayerActions playerActions) {
        this.mProgressHandler = playerActions;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Bit 512 falls inside the 2560 mask, so the next pass sets this listener on the seek bar;
     * passing null leaves the seek bar with no listener.
     */
    public void setSeekBarListener(PlayerFragment.SeekBarListener seekBarListener) {
        this.mControlHandler = seekBarListener;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Bit 256 is in every observable mask, so the next pass re-reads all eight observables from
     * the new model and moves each registration to it. A null model unregisters them. The mute
     * toggle, slot views 9 to 12 and the seek bar are then disabled, the seek bar max and progress
     * are 0, and the time labels are null.
     */
    public void setViewModel(PlayerViewModel playerViewModel) {
        this.mViewModel = playerViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
}
