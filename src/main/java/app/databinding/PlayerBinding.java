/*
 * Binds a player view model and a menu callback to a player layout of seven views: a frame, two
 * image views, a container, a toggle and two text views that show the two halves of a time string.
 * Five observed sources feed it, two LiveData and three ObservableBoolean fields, each under its
 * own local field id. A change sets one bit in mDirtyFlags through onFieldChange and requests a
 * rebind. executeBindings takes and clears the bits, reads only the sources whose mask overlaps
 * them, and updates only their views. Four click listeners route by id into
 * _internalCallbackOnClick, which reads callback at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.ViewBindings;
import app.ui.ToggleUtil;
import app.generated.callback.OnClickListener;
import app.media.MediaWrapper;
import app.media.MusicItem;

import com.mirivan.cnc.R;
import com.mirivan.cnc.activity.MainActivity;
import com.mirivan.cnc.viewmodel.PlayerViewModel;

public class PlayerBinding extends PlayerBaseBinding implements OnClickListener.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id. All seven views are found through binding tags, in
     * slots 0 to 6.
     */
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Eight bits, 0x1 to 0x80, are in use. They are read and written only under synchronized
     * (this).
     */
    public long mDirtyFlags;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback16;

    public PlayerBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots, indices 0 to 6, one per bound view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching cases 0 to 4 in onFieldChange and the
        // ids passed to the registration calls.
        super(bindingComponent, root, 5
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ToggleButton) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // All bits stay set until invalidateAll narrows the value to 0x80, which every mask in
        // executeBindings contains.
        this.mDirtyFlags = -1L;
        // The binding markers are cleared once each tagged view is stored in a field.
        this.fullscreenContainer.setTag((Object) null);
        this.coverImage.setTag((Object) null);
        this.stateImage.setTag((Object) null);
        this.controlLayout.setTag((Object) null);
        this.lockToggle.setTag((Object) null);
        this.timeText.setTag((Object) null);
        this.durationText.setTag((Object) null);
        setRootTag(root);
        // The sourceIds are 4 for playerLockView, 3 for imageView, 1 for ivBottomIcon and 2 for
        // fullscreenContainer. They must match the cases in _internalCallbackOnClick.
        this.mCallback13 = new OnClickListener(this, 4);
        this.mCallback14 = new OnClickListener(this, 3);
        this.mCallback15 = new OnClickListener(this, 1);
        this.mCallback16 = new OnClickListener(this, 2);
        // Runs after the four callbacks exist, so the 0x80 pass attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the setters and onChange methods use.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 replaces any earlier bits. It is in every mask in executeBindings, so this one
            // bit forces a full pass.
            this.mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the LiveData from getPlayerInfo and getPlayerState. Ids 2, 3 and 4 are
        // the ObservableBoolean fields from getVideoPlayer, getUploadTask and getDownloadTask.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlayerInfo((MutableLiveData<MusicItem>) object, fieldId);
            case 1 :
                return onChangeViewModelTimeInfo((MutableLiveData<MediaWrapper>) object, fieldId);
            case 2 :
                return onChangeViewModelShuffleState((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPlayState((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelLoopState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPlayerInfo(MutableLiveData<MusicItem> ViewModelPlayerInfo, int fieldId) {
        // A change notification with field id 0 sets bit 0x1, which mask 0xa1 turns into a new
        // image load. Any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTimeInfo(MutableLiveData<MediaWrapper> ViewModelTimeInfo, int fieldId) {
        // Bit 0x2 reaches mask 0xa2, which splits the time string again.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShuffleState(ObservableBoolean ViewModelShuffleState, int fieldId) {
        // Bit 0x4 reaches mask 0xa4, which sets the checked state of lockToggle.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPlayState(ObservableBoolean ViewModelPlayState, int fieldId) {
        // Bit 0x8 reaches mask 0xa8, which updates controlLayout.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoopState(ObservableBoolean ViewModelLoopState, int fieldId) {
        // Bit 0x10 reaches mask 0xb0, which sets the enabled state of lockToggle.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 7 and 2 are the view model and the callback. Any other id returns false.
        if (7 == variableId) {
            setViewModel((PlayerViewModel) variable);
        }
        else if (2 == variableId) {
            setCallback((MainActivity.MainActivityMenuActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(@Nullable MainActivity.MainActivityMenuActions Callback) {
        this.callback = Callback;
        synchronized (this) {
            // Bit 0x40 is tested nowhere in executeBindings, because _internalCallbackOnClick
            // reads callback when the click happens.
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PlayerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is in all five read masks, so a new view model re-reads and re-registers
            // every source. A null view model unregisters them and passes null text, a null URL
            // and false flags to the views.
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits in one locked step, so a change during the bind schedules
            // another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local, so every branch uses the same view model.
        PlayerViewModel viewModel = this.viewModel;
        String ViewModelPlayerInfoMediaCover = null;
        String ViewModelTimeInfoDuration = null;
        String ViewModelTimeInfoDurationStart = null;
        String ViewModelTimeInfoDurationEnd = null;
        int ViewModelTimeInfoDurationIndexOf0x2d = 0;
        int ViewModelTimeInfoDurationLength = 0;
        boolean viewModelShuffleStateGet = false;
        boolean viewModelPlayStateGet = false;
        boolean viewModelLoopStateGet = false;
        MusicItem viewModelPlayerInfoValue = null;
        MediaWrapper viewModelTimeInfoValue = null;
        LiveData<MusicItem> viewModelPlayerInfo = null;
        LiveData<MediaWrapper> viewModelTimeInfo = null;
        ObservableBoolean viewModelShuffleState = null;
        ObservableBoolean viewModelPlayState = null;
        ObservableBoolean viewModelLoopState = null;

        // 0xbf is the union of the five source bits, 0x20 and 0x80.
        if ((dirtyFlags & 0xbfL) != 0) {

            if ((dirtyFlags & 0xa1L) != 0) {

                    // read viewModel.playerInfo
                    viewModelPlayerInfo = viewModel != null ? viewModel.getPlayerInfo() : null;
                    // Id 0 replaces any LiveData observed under it before. Passing null removes
                    // the observer.
                    updateLiveDataRegistration(0, viewModelPlayerInfo);

                    if (viewModelPlayerInfo != null) {
                        // read viewModel.playerInfo.getValue()
                        viewModelPlayerInfoValue = viewModelPlayerInfo.getValue();
                    }

                    if (viewModelPlayerInfoValue != null) {
                        // read viewModel.playerInfo.getValue().mediaCover
                        ViewModelPlayerInfoMediaCover = viewModelPlayerInfoValue.getImageUrl();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    // read viewModel.timeInfo
                    viewModelTimeInfo = viewModel != null ? viewModel.getPlayerState() : null;
                    updateLiveDataRegistration(1, viewModelTimeInfo);

                    if (viewModelTimeInfo != null) {
                        // read viewModel.timeInfo.getValue()
                        viewModelTimeInfoValue = viewModelTimeInfo.getValue();
                    }

                    if (viewModelTimeInfoValue != null) {
                        // read viewModel.timeInfo.getValue().duration
                        ViewModelTimeInfoDuration = viewModelTimeInfoValue.getTitle();
                    }

                    // The index and length are computed only for a non-null string, and both stay
                    // 0 otherwise.
                    if (ViewModelTimeInfoDuration != null) {
                        // read viewModel.timeInfo.getValue().duration.indexOf('-')
                        ViewModelTimeInfoDurationIndexOf0x2d = ViewModelTimeInfoDuration.indexOf('-');
                        // read viewModel.timeInfo.getValue().duration.length()
                        ViewModelTimeInfoDurationLength = ViewModelTimeInfoDuration.length();
                    }

                    // the part before '-' is the start text, the part after it the stop text
                    ViewModelTimeInfoDurationStart = ViewModelTimeInfoDuration != null ? (ViewModelTimeInfoDurationIndexOf0x2d >= 0 ? ViewModelTimeInfoDuration.substring(0, ViewModelTimeInfoDurationIndexOf0x2d) : ViewModelTimeInfoDuration) : null;
                    // Example: in "01:20-03:45" the dash is at index 5, so the start is
                    // substring(0, 5) = "01:20" and the end is substring(6, 11) = "03:45". Only
                    // the first dash counts, so "1-2-3" gives "1" and "2-3". With no dash the
                    // start is the whole string and the end is null. With a trailing dash, as in
                    // "01:20-", the end is the empty string.
                    ViewModelTimeInfoDurationEnd = ViewModelTimeInfoDuration != null && ViewModelTimeInfoDurationIndexOf0x2d >= 0 ? ViewModelTimeInfoDuration.substring(ViewModelTimeInfoDurationIndexOf0x2d + 1, ViewModelTimeInfoDurationLength) : null;
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    // read viewModel.shuffleState
                    viewModelShuffleState = viewModel != null ? viewModel.getVideoPlayer() : null;
                    // updateRegistration is the Observable counterpart of
                    // updateLiveDataRegistration. Id 2 must match case 2 in onFieldChange.
                    updateRegistration(2, viewModelShuffleState);

                    if (viewModelShuffleState != null) {
                        // read viewModel.shuffleState.get()
                        viewModelShuffleStateGet = viewModelShuffleState.get();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    // read viewModel.playState
                    viewModelPlayState = viewModel != null ? viewModel.getUploadTask() : null;
                    updateRegistration(3, viewModelPlayState);

                    if (viewModelPlayState != null) {
                        // read viewModel.playState.get()
                        viewModelPlayStateGet = viewModelPlayState.get();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    // read viewModel.loopState
                    viewModelLoopState = viewModel != null ? viewModel.getDownloadTask() : null;
                    updateRegistration(4, viewModelLoopState);

                    if (viewModelLoopState != null) {
                        // read viewModel.loopState.get()
                        viewModelLoopStateGet = viewModelLoopState.get();
                    }
            }
        }
        // Only a full pass attaches the four listeners: fullscreenContainer uses id 2, coverImage
        // id 3, stateImage id 1 and lockToggle id 4.
        if ((dirtyFlags & 0x80L) != 0) {
            this.fullscreenContainer.setOnClickListener(this.mCallback16);
            this.coverImage.setOnClickListener(this.mCallback14);
            this.stateImage.setOnClickListener(this.mCallback15);
            this.lockToggle.setOnClickListener(this.mCallback13);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // The image URL goes to stateImage along with the player_panel_cover drawable resolved
            // from that view's context. A null URL is still passed on.
            ViewBindings.loadImage(this.stateImage, null, AppCompatResources.getDrawable(this.stateImage.getContext(), R.drawable.player_panel_cover), ViewModelPlayerInfoMediaCover);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // controlLayout takes the getUploadTask flag, which is false when the view model is
            // null.
            ViewBindings.setGone(this.controlLayout, viewModelPlayStateGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // lockToggle takes two bound values from separate bits: checked from getVideoPlayer
            // here, and enabled from getDownloadTask below. Either one can change without the
            // other.
            ToggleUtil.setChecked(this.lockToggle, viewModelShuffleStateGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            this.lockToggle.setEnabled(viewModelLoopStateGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // Both halves come from the same split, so timeText and durationText always change in
            // the same pass. A null end, when there is no dash, shows empty text.
            TextViewBindingAdapter.setText(this.timeText, ViewModelTimeInfoDurationStart);
            TextViewBindingAdapter.setText(this.durationText, ViewModelTimeInfoDurationEnd);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // callback
        MainActivity.MainActivityMenuActions callback = this.callback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        // Ids 1 and 2 both open the play list, so stateImage and fullscreenContainer act the same.
        // Id 4 from lockToggle plays all, and id 3 from coverImage stops and clears. A null
        // callback makes any click a no-op.
        switch(sourceId) {
            case 4: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onPlayAll();
                }
                break;
            }
            case 3: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onStopAndClear();
                }
                break;
            }
            case 1: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onOpenPlayList();
                }
                break;
            }
            case 2: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onOpenPlayList();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.playerInfo
        flag 1 (0x2L): viewModel.timeInfo
        flag 2 (0x4L): viewModel.shuffleState
        flag 3 (0x8L): viewModel.playState
        flag 4 (0x10L): viewModel.loopState
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): callback
        flag 7 (0x80L): all
    flag mapping end*/
}
