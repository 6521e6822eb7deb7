/*
 * Keeps the playback notification up as a foreground service. Each start command lazily builds one
 * AudioFocusController that forwards pause, resume and state queries to PlayerManager. It then
 * either stops the service, when there is no current MediaWrapper, or registers the phone listener
 * and rebuilds the notification. The cover image loads asynchronously, and the service enters the
 * foreground only when that load reports ready, failed or cleared. Each of those callbacks also
 * registers the media button and pushes title and artist metadata. The close, play and pause
 * buttons send broadcasts that PlayerReceiver handles.
 */
package com.mirivan.cnc.player.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mirivan.cnc.R;
import com.mirivan.cnc.activity.MainActivity;
import app.player.PlayerManager;
import app.player.focus.AudioFocusController;
import app.media.MediaWrapper;
import app.media.MusicItem;

public class PlayerService extends Service {

    /**
     * Created on the first start command and kept for the life of the service; onDestroy uses it
     * to unregister the phone listener and release it.
     */
    public AudioFocusController player;

    @Override
    public IBinder onBind(Intent intent) {
        // No binding is offered; the service is driven only through start commands.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        player.unregisterPhoneListener(getApplicationContext());
        player.release();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Later start commands reuse the first controller instead of building a new one.
        if (player == null) {
            player = new AudioFocusController(new AudioFocusController.PlaybackControl() {
                @Override
                public void pause() {
                    PlayerManager.getInstance().pause();
                }

                @Override
                public boolean isPaused() {
                    return PlayerManager.getInstance().isPaused();
                }

                @Override
                public void resume() {
                    PlayerManager.getInstance().play();
                }

                @Override
                public boolean isPlaying() {
                    return PlayerManager.getInstance().isPlaying();
                }
            });
        }

        MediaWrapper mediaWrapper = PlayerManager.getInstance().getCurrentObserver();

        // Both branches return START_NOT_STICKY, so the system won't restart the service after
        // killing it.
        if (mediaWrapper == null) {
            stopSelf();
            return START_NOT_STICKY;
        } else {
            // registerPhoneListener runs on every start command with a current wrapper, not only
            // the first one.
            player.registerPhoneListener(getApplicationContext());
            showNotification(mediaWrapper);
            return START_NOT_STICKY;
        }
    }

    public final void showNotification(final MediaWrapper wrapper) {
        try {
            // If there is no current MusicItem, getTitle throws and the catch below only prints
            // the trace, so no notification is posted.
            MusicItem song = PlayerManager.getInstance().getCurrentMedia();
            final String title = song.getTitle();
            final String artist = wrapper.getArtist();

            // Custom layout; the steps below give its views text, visibility, an image and click
            // intents.
            final RemoteViews remoteViews = new RemoteViews(this.getApplicationContext().getPackageName(), R.layout.notification_player);

            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.setAction("showPlayer");

            // Tapping the notification body opens MainActivity with the action showPlayer.
            // FLAG_IMMUTABLE stops other parties from filling in this intent.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            // Channels exist only from Android O. The channel must be created before anything is
            // posted on channel_001, and re-creating an existing ID does not add a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager mNotificationManager =
                        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                NotificationChannelGroup group = new NotificationChannelGroup("group_001", getString(R.string.notification_group_name));
                mNotificationManager.createNotificationChannelGroup(group);
                NotificationChannel mChannel = new NotificationChannel("channel_001", getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
                mChannel.setGroup("group_001");
                mNotificationManager.createNotificationChannel(mChannel);
            }

            final Notification notification = new NotificationCompat.Builder(getApplicationContext(), "channel_001")
                    .setSmallIcon(R.drawable.player_notice_icon)
                    .setContentIntent(contentIntent)
                    .setOngoing(true)
                    .setContentTitle(title)
                    .build();

            // Assigned after build(), so the RemoteViews replace the builder's standard content
            // view.
            notification.contentView = remoteViews;
            bindNotificationActions(remoteViews);
            // The next button is always hidden, so close, play and pause are the only buttons that
            // bindNotificationActions wires up.
            notification.contentView.setViewVisibility(R.id.notice_play_next, View.GONE);
            final boolean isPaused = PlayerManager.getInstance().isPaused();
            // Only one of play and pause is visible at a time. While playing, notice_play shows
            // and sends the pause action; while paused, notice_pause shows and sends play.
            notification.contentView.setViewVisibility(R.id.notice_play, isPaused ? View.GONE : View.VISIBLE);
            notification.contentView.setViewVisibility(R.id.notice_pause, isPaused ? View.VISIBLE : View.GONE);
            notification.contentView.setTextViewText(R.id.notice_song_title, title);
            notification.contentView.setTextViewText(R.id.notice_song_artist, artist);
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            // startForeground is called only in these callbacks. Until Glide delivers a bitmap or
            // gives up, the service is started but not yet in the foreground.
            Glide.with(getApplicationContext())
                    .asBitmap().load(song.getImageUrl()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    notification.contentView.setImageViewBitmap(R.id.notice_img, resource);
                    // Every callback posts with id 5, so each call replaces the same foreground
                    // notification. They differ only in the image set.
                    startForeground(5, notification);
                    getPlayer(PlayerService.this).registerMediaButton(getApplicationContext());
                    getPlayer(PlayerService.this).updateMetadata(title, artist);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // A failed load takes the same path as a cleared one: the default cover is
                    // shown and the notification is posted.
                    onLoadCleared(errorDrawable);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    forwardTrackInfo(PlayerService.this, wrapper.getTrackName(), wrapper.getTrackInfo());
                    notification.contentView.setImageViewResource(R.id.notice_img, R.drawable.player_notice_cover);
                    startForeground(5, notification);
                    getPlayer(PlayerService.this).registerMediaButton(getApplicationContext());
                    getPlayer(PlayerService.this).updateMetadata(title, artist);
                }
            });

        } catch (Exception e) {
            // Any failure while building is printed and swallowed.
            e.printStackTrace();
        }
    }

    /**
     * Static accessors let the anonymous Glide target reach this service's fields and methods
     * through PlayerService.this.
     */
    public static AudioFocusController getPlayer(PlayerService playerService) {
        return playerService.player;
    }

    public static void forwardTrackInfo(PlayerService playerService, String s, String i) {
        playerService.setTrackInfo(s, i);
    }

    public final void setTrackInfo(String s, String i) {
    }

    public void bindNotificationActions(RemoteViews remoteViews) {
        try {
            // All three intents use request code 0, but their different actions keep the
            // PendingIntents separate. setPackage limits delivery to receivers in this app's
            // package.
            remoteViews.setOnClickPendingIntent(R.id.notice_close, PendingIntent.getBroadcast(getApplicationContext(), 0,
                    new Intent("pure_music.sampleuser.close").setPackage(getPackageName()),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            remoteViews.setOnClickPendingIntent(R.id.notice_play, PendingIntent.getBroadcast(getApplicationContext(), 0,
                    new Intent("pure_music.sampleuser.pause").setPackage(getPackageName()),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            remoteViews.setOnClickPendingIntent(R.id.notice_pause, PendingIntent.getBroadcast(getApplicationContext(), 0,
                    new Intent("pure_music.sampleuser.play").setPackage(getPackageName()),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
