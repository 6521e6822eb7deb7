package com.kunminx.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.kunminx.player.bean.base.BaseAlbumItem;
import com.kunminx.player.bean.base.BaseMusicItem;
import com.kunminx.player.bean.dto.ChangeMusic;
import com.kunminx.player.bean.dto.PlayingMusic;
import com.kunminx.player.contract.IServiceNotifier;
import com.kunminx.player.helper.MediaPlayerHelper;
import com.kunminx.player.helper.MusicLoadListener;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the music player library's (com.kunminx.player, not served) controller of an album
 * of tracks, playing through the MediaPlayer of MediaPlayerHelper (the members this app calls).
 * Moving to a track posts a ChangeMusic; a track without a url goes to the load listener instead of
 * playing; once prepared it starts, posts pause false and then its progress every second; at its
 * end the next track plays (the album loops). The service notifier hears true on every start and
 * pause, false on clear. Call it on the main thread.
 */
public class PlayerController<B extends BaseAlbumItem<M>, M extends BaseMusicItem> {
    private final MutableLiveData<ChangeMusic> changeMusic = new MutableLiveData<>();
    private final MutableLiveData<PlayingMusic> playingMusic = new MutableLiveData<>();
    private final MutableLiveData<Boolean> pause = new MutableLiveData<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = this::postProgress;
    private IServiceNotifier notifier;
    private MusicLoadListener loadListener;
    private B album;
    private int index;
    private int percent;
    private boolean inited, prepared, paused;

    public void init(Context context, List<String> extraFormats, IServiceNotifier notifier) {
        this.notifier = notifier;
        MediaPlayer mp = player();
        mp.setOnPreparedListener(p -> {
            prepared = true;
            start();
        });
        mp.setOnBufferingUpdateListener((p, percent) -> this.percent = percent);
        mp.setOnCompletionListener(p -> playNext());
        mp.setOnErrorListener((p, what, extra) -> {
            prepared = false;
            return true;
        });
        inited = true;
    }

    public void setMusicLoadListener(MusicLoadListener listener) {
        loadListener = listener;
    }

    public boolean isInit() { return inited; }

    public B getAlbum() { return album; }

    public int getAlbumIndex() { return index; }

    public List<M> getAlbumMusics() {
        return album == null ? Collections.emptyList() : album.getMusics();
    }

    public M getCurrentPlayingMusic() {
        List<M> musics = getAlbumMusics();
        return index < musics.size() ? musics.get(index) : null;
    }

    public LiveData<ChangeMusic> getChangeMusicLiveData() { return changeMusic; }

    public LiveData<PlayingMusic> getPlayingMusicLiveData() { return playingMusic; }

    public LiveData<Boolean> getPauseLiveData() { return pause; }

    public boolean isPlaying() { return prepared && !paused; }

    public boolean isPaused() { return paused; }

    public void loadAlbum(B album, int index) {
        this.album = album;
        playAudio(index);
    }

    /** Replaces the track at index (one that was loaded), without playing it. */
    public void replaceMusic(int index, M music) {
        if (album != null && index >= 0 && index < album.getMusics().size()) album.getMusics().set(index, music);
    }

    public void playAudio(int index) {
        if (index < 0 || index >= getAlbumMusics().size()) return;
        this.index = index;
        MediaPlayer mp = player();
        handler.removeCallbacks(progress);
        mp.reset();
        prepared = false;
        paused = false;
        percent = 0;
        changeMusic.setValue(new ChangeMusic(index));
        M music = getCurrentPlayingMusic();
        if (TextUtils.isEmpty(music.getUrl())) {
            if (loadListener != null) loadListener.onLoad(music);
            return;
        }
        try {
            mp.setDataSource(music.getUrl());
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e("PlayerController", "cannot play " + music.getUrl(), e);
        }
    }

    public void playNext() {
        int size = getAlbumMusics().size();
        if (size > 0) playAudio((index + 1) % size);
    }

    public void playPrevious() {
        int size = getAlbumMusics().size();
        if (size > 0) playAudio((index - 1 + size) % size);
    }

    /** Resumes a paused track, or plays the current one when it is not prepared. */
    public void resumeAudio() {
        if (prepared) start();
        else playAudio(index);
    }

    public void pauseAudio() {
        if (!isPlaying()) return;
        player().pause();
        paused = true;
        handler.removeCallbacks(progress);
        pause.setValue(true);
        notifier.notifyService(true);
    }

    public void togglePlay() {
        if (isPlaying()) pauseAudio();
        else resumeAudio();
    }

    public void setSeek(int position) {
        if (prepared) player().seekTo(position);
    }

    public void clear() {
        handler.removeCallbacks(progress);
        player().reset();
        prepared = false;
        paused = false;
        album = null;
        index = 0;
        pause.setValue(true);
        notifier.notifyService(false);
    }

    private void start() {
        player().start();
        paused = false;
        pause.setValue(false);
        notifier.notifyService(true);
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    private void postProgress() {
        if (!isPlaying()) return;
        MediaPlayer mp = player();
        playingMusic.setValue(new PlayingMusic(mp.getCurrentPosition(), mp.getDuration(), percent));
        handler.postDelayed(progress, 1000);
    }

    private static MediaPlayer player() {
        return MediaPlayerHelper.getInstance().getMediaPlayer();
    }
}
