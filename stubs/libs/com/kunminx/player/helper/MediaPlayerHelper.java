package com.kunminx.player.helper;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

/**
 * Stand-in for the music player library's (com.kunminx.player, not served) holder of the one
 * android.media.MediaPlayer that plays every track.
 */
public class MediaPlayerHelper {
    private static final MediaPlayerHelper INSTANCE = new MediaPlayerHelper();
    private MediaPlayer mediaPlayer;

    public static MediaPlayerHelper getInstance() {
        return INSTANCE;
    }

    public synchronized MediaPlayer getMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA).build());
        }
        return mediaPlayer;
    }
}
