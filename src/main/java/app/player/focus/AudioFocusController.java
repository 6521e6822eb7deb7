/*
 * Links a PlaybackControl to three kinds of system audio event: incoming calls, audio focus
 * changes and hardware media buttons. A ringing call or a focus loss pauses playback only if it is
 * running. Each sets its own flag, so the matching idle or gain event resumes only what it paused.
 * registerMediaButton creates the audio manager and remote control client that updateMetadata and
 * release depend on. updateMetadata also requests audio focus each time it publishes a title and
 * artist.
 */
package app.player.focus;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.mirivan.cnc.player.notification.PlayerReceiver;

public class AudioFocusController implements AudioManager.OnAudioFocusChangeListener {

    /**
     * The playback operations this controller drives. isPlaying and isPaused are both checked so
     * that pause is only called on audio that is actually running.
     */
    public interface PlaybackControl {
        /**
         * 播放中.
         */
        boolean isPlaying();

        /**
         * 已暂停.
         */
        boolean isPaused();

        /**
         * 暂停.
         */
        void pause();

        /**
         * 播放.
         */
        void resume();
    }

    public final PlaybackControl player;
    public AudioManager audioManager;
    public PhoneStateListener phoneStateListener;
    public RemoteControlClient remoteClient;
    /**
     * Set when a permanent focus loss paused playback; cleared on the next focus gain.
     */
    public boolean resumeOnFocusGain;
    /**
     * Set when a ringing call paused playback; cleared when the call state returns to idle.
     */
    public boolean pausedByCall;
    /**
     * Callers set this to skip exactly one focus callback; onAudioFocusChange resets it before
     * returning.
     */
    public boolean ignoreFocusChange;

    public AudioFocusController(PlaybackControl player) {
        this.player = player;
    }

    //来电监测
    public void registerPhoneListener(Context context) {
        // A new listener is created on each call, and unregisterPhoneListener detaches only the
        // one stored last.
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                switch (state) {
                    // Only ringing and idle are handled, so answering a call changes nothing. For
                    // example, ring pauses, answering leaves playback paused, and hanging up
                    // returns to idle, which resumes playback.
                    case TelephonyManager.CALL_STATE_RINGING: {
                        if (player != null && player.isPlaying() && !player.isPaused()) {
                            player.pause();
                            pausedByCall = true;
                        }
                        break;
                    }
                    case TelephonyManager.CALL_STATE_IDLE: {
                        if (pausedByCall) {
                            if (player != null) {
                                player.resume();
                            }
                            pausedByCall = false;
                        }
                        break;
                    }
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSystemService can return null on devices without telephony, so registration is
        // skipped there.
        if( telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    public void registerMediaButton(Context context) {
        // Assigned before the try on every call, so updateMetadata and release can use it once a
        // client exists.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        ComponentName mediaButtonReceiverComponent = new ComponentName(context, PlayerReceiver.class.getName());
        try {
            // The client is built and registered only once; later calls only refresh the transport
            // flags.
            if (remoteClient == null) {
                audioManager.registerMediaButtonEventReceiver(mediaButtonReceiverComponent);
                Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
                mediaButtonIntent.setComponent(mediaButtonReceiverComponent);
                // Request code 0 and the same flags mean repeated calls reuse the same broadcast
                // PendingIntent.
                PendingIntent mediaPendingIntent = PendingIntent.getBroadcast(context, 0, mediaButtonIntent, PendingIntent.FLAG_IMMUTABLE);
                remoteClient = new RemoteControlClient(mediaPendingIntent);
                audioManager.registerRemoteControlClient(remoteClient);
            }

            // Tells the system which buttons to send: next, previous, play, pause, play-pause and
            // stop.
            remoteClient.setTransportControlFlags(
                    RemoteControlClient.FLAG_KEY_MEDIA_NEXT |
                            RemoteControlClient.FLAG_KEY_MEDIA_PLAY |
                            RemoteControlClient.FLAG_KEY_MEDIA_PAUSE |
                            RemoteControlClient.FLAG_KEY_MEDIA_STOP |
                            RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS |
                            RemoteControlClient.FLAG_KEY_MEDIA_PLAY_PAUSE);
        } catch (Exception e) {
            // Errors are only logged. If the client was never created, updateMetadata and release
            // do nothing.
            Log.e("tmessages", e.toString());
        }
    }

    public void updateMetadata(String name, String author) {
        // Does nothing until registerMediaButton has created the client.
        if (remoteClient != null) {
            // Passing true starts from empty metadata, so fields from the previous track are not
            // carried over.
            RemoteControlClient.MetadataEditor editor = remoteClient.editMetadata(true);
            editor.putString(MediaMetadataRetriever.METADATA_KEY_ARTIST, author);
            editor.putString(MediaMetadataRetriever.METADATA_KEY_TITLE, name);
            editor.apply();
            // This object is the focus listener, so later focus changes arrive in
            // onAudioFocusChange.
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    public void unregisterPhoneListener(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // LISTEN_NONE detaches the stored listener, and any exception is caught and
                // logged.
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
        } catch (Exception e) {
            Log.e("tmessages", e.toString());
        }
    }

    public void release() {
        // Without a client, focus is not abandoned either, since both steps sit inside this check.
        if (remoteClient != null) {
            RemoteControlClient.MetadataEditor editor = remoteClient.editMetadata(true);
            // Clearing the metadata before unregistering removes the last track's title and artist
            // from the client.
            editor.clear();
            editor.apply();

            audioManager.unregisterRemoteControlClient(remoteClient);
            audioManager.abandonAudioFocus(this);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Consumes a single callback while the flag is set, resetting the flag so the next change
        // is handled normally.
        if (ignoreFocusChange) {
            ignoreFocusChange = false;
            return;
        }

        // Only permanent loss pauses playback. Transient losses such as AUDIOFOCUS_LOSS_TRANSIENT
        // fall through both branches and leave playback running.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            if (player != null && player.isPlaying() && !player.isPaused()) {
                player.pause();
                resumeOnFocusGain = true;
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            if (resumeOnFocusGain) {
                if (player != null) {
                    player.resume();
                }
                resumeOnFocusGain = false;
            }
        }
    }
}
