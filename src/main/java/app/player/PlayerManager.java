package app.player;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.mirivan.cnc.player.notification.PlayerService;

import app.media.MediaWrapper;
import app.media.MusicItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide facade over the player object; every call forwards to it, so state lives there and
 * not in this class.
 */
public class PlayerManager {
    public static PlayerManager INSTANCE = new PlayerManager();
    public Context context;

    public static PlayerManager getInstance() {
        return INSTANCE;
    }
    public d.j.a.b_2<MusicItem, MediaWrapper> player = new d.j.a.b_2<>();

    public void release() {
        player.d();
    }


    public MusicItem getCurrentMedia() {
        return this.player.f();
    }


    public int getCurrentIndex() {
        return this.player.g();
    }


    public List<MediaWrapper> getListeners() {
        return this.player.h();
    }


    public LiveData<d.j.a.d.b.a> getStateLiveData() {
        return this.player.i();
    }


    public MediaWrapper getCurrentObserver() {
        return this.player.j();
    }


    public LiveData<Boolean> getPlayingLiveData() {
        return this.player.k();
    }


    public LiveData<d.j.a.d.b.b_2> getProgressLiveData() {
        return this.player.l();
    }

    public void init(Context context) {
        initAudioFormats(context, null);
    }

    public void initAudioFormats(Context context, final d.j.a.e.a audioFormats) {
        // Keeps the application context so the singleton does not hold an activity alive.
        this.context = context.getApplicationContext();
        List<String> formats = new ArrayList<>();
        formats.add(".flac");
        formats.add(".ape");
        // The player reports whether the foreground service should run; true starts PlayerService
        // and false stops it.
        this.player.n(this.context, formats, supportAudioEffect -> toggleService(supportAudioEffect));
    }


    public boolean isPrepared() {
       return this.player.o();
    }


    public boolean isCompleted() {
        return this.player.p();
    }


    public void playItem(MusicItem musicItem, int from) {
        this.player.s(musicItem, from);
    }


    public void prepare() {
        this.player.t();
    }

    /**
     * Requires init or initAudioFormats to have run first, otherwise context is null and building
     * the Intent fails.
     */
    private void toggleService(boolean shouldKeepAlive) {
        Intent intent = new Intent(context, PlayerService.class);
        if (shouldKeepAlive) {
            context.startService(intent);
        } else {
            context.stopService(intent);
        }
    }


    public void clearListeners() {
        this.player.v();
    }


    public void seekTo(int progress) {
        this.player.w(progress);
    }


    public void pause() {
        this.player.x();
    }

    public void play() {
        player.y();
    }

    public void addEventListener(d.j.a.f.a eventListener) {
        player.z(eventListener);
    }

    public void setPlayMode(int playMode) {
        player.E(playMode);
    }

    /**
     * Stops the service directly, independent of what the player last reported.
     */
    public void stopService() {
        Intent intent = new Intent(context, PlayerService.class);
        context.stopService(intent);
    }

    public void playNext() {
        player.F();
    }

    public void registerObserver(int from, MediaWrapper mediaWrapper) {
        player.G(from, mediaWrapper);
    }


}
