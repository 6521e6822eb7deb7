/*
 * Turns media-button key events and this app's own play, pause, next, close and previous
 * broadcasts into calls on the shared PlayerManager. The media-button action is checked first.
 * ACTION_AUDIO_BECOMING_NOISY pauses playback, the same as the pause action.
 */
package com.mirivan.cnc.player.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import app.player.PlayerManager;

import java.util.Objects;

public class PlayerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Objects.equals(intent.getAction(), Intent.ACTION_MEDIA_BUTTON)) {
            // If the extras or the key event are missing, handling ends without any player call.
            if (intent.getExtras() == null) return;

            KeyEvent keyEvent = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);
            if (keyEvent == null) return;

            // Each press arrives as a down event and an up event. Acting only on the down event
            // keeps one press from toggling twice.
            if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) return;
            switch (keyEvent.getKeyCode()) {
                // A headset-hook press falls through to the same toggle as the play/pause key. Key
                // codes not listed here are ignored.
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    PlayerManager.getInstance().togglePlay();
                    break;
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    PlayerManager.getInstance().release();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    PlayerManager.getInstance().play();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    PlayerManager.getInstance().pause();
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    PlayerManager.getInstance().playNext();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    PlayerManager.getInstance().playPrevious();
                    break;
            }

        } else if (Objects.requireNonNull(intent.getAction())
                .equals("pure_music.sampleuser.play")) {

            PlayerManager.getInstance().play();

        } else if (intent.getAction().equals("pure_music.sampleuser.pause")
                || intent.getAction().equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {

            PlayerManager.getInstance().pause();

        } else if (intent.getAction().equals("pure_music.sampleuser.next")) {

            PlayerManager.getInstance().playNext();

        } else if (intent.getAction().equals("pure_music.sampleuser.close")) {

            PlayerManager.getInstance().release();

        } else if (intent.getAction().equals("pure_music.sampleuser.previous")) {

            PlayerManager.getInstance().playPrevious();

        }
    }
}
