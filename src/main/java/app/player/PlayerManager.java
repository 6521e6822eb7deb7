/*
 * Wraps one shared PlayerController for MusicItem albums and MediaWrapper tracks. It exposes the
 * controller's state as LiveData and forwards playback commands to it. initAudioFormats must run
 * before toggleService or stopService, because it stores the context those two methods need. The
 * controller reports whether audio effects are supported through a callback, and that value starts
 * or stops PlayerService.
 */
package app.player;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.kunminx.player.PlayerController;
import com.kunminx.player.bean.dto.ChangeMusic;
import com.kunminx.player.bean.dto.PlayingMusic;
import com.kunminx.player.contract.ICacheProxy;
import com.kunminx.player.helper.MusicLoadListener;

import com.mirivan.cnc.player.notification.PlayerService;

import app.media.MediaWrapper;
import app.media.MusicItem;

import java.util.ArrayList;
import java.util.List;

public class PlayerManager {
    /**
     * Public and not final, so the field can be reassigned; getInstance returns whatever it
     * currently holds.
     */
    public static PlayerManager INSTANCE = new PlayerManager();
    /**
     * Null until initAudioFormats runs. It then holds the application context, so this long-lived
     * singleton does not keep an Activity alive.
     */
    public Context context;

    public static PlayerManager getInstance() {
        return INSTANCE;
    }
    public PlayerController<MusicItem, MediaWrapper> player = new PlayerController<>();

    public void release() {
        player.clear();
    }


    public MusicItem getCurrentMedia() {
        return this.player.getAlbum();
    }


    public int getCurrentIndex() {
        return this.player.getAlbumIndex();
    }


    public List<MediaWrapper> getAlbumMusics() {
        return this.player.getAlbumMusics();
    }


    public LiveData<ChangeMusic> getChangeMusicLiveData() {
        return this.player.getChangeMusicLiveData();
    }


    public MediaWrapper getCurrentObserver() {
        return this.player.getCurrentPlayingMusic();
    }


    public LiveData<Boolean> getPauseLiveData() {
        return this.player.getPauseLiveData();
    }


    public LiveData<PlayingMusic> getPlayingMusicLiveData() {
        return this.player.getPlayingMusicLiveData();
    }

    public void init(Context context) {
        initAudioFormats(context, null);
    }

    /**
     * Gives the controller the two extensions .flac and .ape, plus a callback that routes its
     * boolean into toggleService.
     */
    public void initAudioFormats(Context context, final ICacheProxy audioFormats) {
        this.context = context.getApplicationContext();
        List<String> formats = new ArrayList<>();
        formats.add(".flac");
        formats.add(".ape");
        this.player.init(this.context, formats, supportAudioEffect -> toggleService(supportAudioEffect));
    }


    public boolean isPrepared() {
       return this.player.isInit();
    }


    /**
     * Returns the controller's playing flag, the same value isPlaying returns.
     */
    public boolean isCompleted() {
        return this.player.isPlaying();
    }


    public void playItem(MusicItem musicItem, int from) {
        this.player.loadAlbum(musicItem, from);
    }


    /**
     * Pauses the controller; nothing is loaded here.
     */
    public void prepare() {
        this.player.pauseAudio();
    }

    private void toggleService(boolean shouldKeepAlive) {
        // Throws NullPointerException if initAudioFormats has not yet set the context.
        Intent intent = new Intent(context, PlayerService.class);
        if (shouldKeepAlive) {
            context.startService(intent);
        } else {
            context.stopService(intent);
        }
    }


    public void clearListeners() {
        // Clears the listener by setting it to null; addEventListener goes through the same
        // setter.
        this.player.setMusicLoadListener(null);
    }


    public void seekTo(int progress) {
        // Passes progress straight to playAudio on the controller.
        this.player.playAudio(progress);
    }


    public void pause() {
        this.player.pauseAudio();
    }

    public void play() {
        player.resumeAudio();
    }

    public void addEventListener(MusicLoadListener eventListener) {
        player.setMusicLoadListener(eventListener);
    }

    public void setPlayMode(int playMode) {
        // Forwards the value to the controller's setSeek.
        player.setSeek(playMode);
    }

    public void stopService() {
        // Stops the service directly without going through the controller; it also needs the
        // context from initAudioFormats.
        Intent intent = new Intent(context, PlayerService.class);
        context.stopService(intent);
    }

    public void playNext() {
        player.playNext();
    }

    public void playPrevious() {
        player.playPrevious();
    }

    public void togglePlay() {
        player.togglePlay();
    }

    public boolean isPaused() {
        return player.isPaused();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void registerObserver(int from, MediaWrapper mediaWrapper) {
        // Replaces the track at index from with the given item.
        player.replaceMusic(from, mediaWrapper);
    }


}
