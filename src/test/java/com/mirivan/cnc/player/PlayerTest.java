/*
 * Tests of audio playback in course 1's chapters, driven through the PlayerManager singleton and
 * MediaPlayerHelper's media player. Each test starts with play, which taps a catalog chapter so
 * its page opens and it plays. It then works one surface: the floating panel in MainActivity, the
 * player screen with its speed and chapter dialogs, the PlayerService notification, or
 * PlayerReceiver's media buttons and unplug handling. Time moves by idling the main looper for set
 * durations, so seeks and position saves happen inside the test. Reports and saved positions are
 * read through LiveEventBus and AppActionHelper.
 */
package com.mirivan.cnc.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bridge.AppActionHelper;
import app.course.detail.CourseDetailFragment2;
import app.course.detail.PlayerFragment;
import app.player.PlayerManager;
import app.ui.dialog.SpeedDialog;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kunminx.player.helper.MediaPlayerHelper;
import com.mirivan.cnc.R;
import com.mirivan.cnc.activity.MainActivity;
import com.mirivan.cnc.bean.UserPlayPositionItem;
import com.mirivan.cnc.course.CourseTestBase;
import com.mirivan.cnc.player.notification.PlayerReceiver;
import com.mirivan.cnc.player.notification.PlayerService;
import com.mirivan.cnc.weight.dialog.PlayerDownListDialog;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Audio playback: MainActivity's player, the floating panel, the player screen and the notification. */
public class PlayerTest extends CourseTestBase {
    /**
     * Every assertion on playing state, current index and current track goes through this one
     * singleton.
     */
    private final PlayerManager pm = PlayerManager.getInstance();

    @Test
    public void playMusicLoadsTheChaptersFetchesTheMediaAndPlays() {
        play(0, 1);
        // The album holds five chapters, and play(0, 1) makes index 1 current; its media url is
        // built from the test server's base url.
        assertEquals(5, pm.getAlbumMusics().size());
        assertEquals(1, pm.getCurrentIndex());
        assertEquals(server().baseUrl() + "ossfiles/get/20", pm.getCurrentObserver().getUrl());
        assertEquals("营养师基础训练营", pm.getCurrentMedia().getTitle());
        // The floating panel is taken as the parent of the bottom icon and is visible once
        // playback has started.
        assertEquals(View.VISIBLE, panel().getVisibility());
        assertEquals("宏量营养素", text(R.id.tv_bottom_stop));
    }

    @Test
    public void playerScreenHidesThePanelPlaysPausesAndSeeks() {
        play(0, 0);
        openPlayer();
        // Opening the player screen hides the floating panel.
        assertEquals(View.GONE, panel().getVisibility());
        click(R.id.iv_player_pause);
        assertTrue(pm.isPaused());
        click(R.id.tb_player_play);
        assertTrue(pm.isPlaying());
        // From a start near zero, forward reaches at least 15 s, and backward then brings the
        // position below 15 s again.
        click(R.id.iv_player_forward);
        assertTrue(mediaPlayer().getCurrentPosition() >= 15_000);
        click(R.id.iv_player_backward);
        assertTrue(mediaPlayer().getCurrentPosition() < 15_000);
        main.onBackPressed();
        // Going back needs a second of looper time before the player fragment is gone and the
        // panel shows again.
        idle(Duration.ofSeconds(1));
        assertNull(main.findFragment(PlayerFragment.class));
        assertEquals(View.VISIBLE, panel().getVisibility());
    }

    @Test
    public void speedDialogSetsThePlaybackSpeed() {
        play(0, 0);
        openPlayer();
        click(R.id.cl_player_speed);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SpeedDialog);
        // tvSpeed3 sets 1.25x, which is seen both in the MediaPlayer's playback params and on the
        // speed label.
        dialog.findViewById(R.id.tvSpeed3).performClick();
        assertEquals(1.25f, mediaPlayer().getPlaybackParams().getSpeed(), 0f);
        assertEquals("1.25播放", text(R.id.tv_playSpeed));
    }

    @Test
    public void chapterListPlaysTheChosenChapter() {
        play(0, 0);
        openPlayer();
        click(R.id.cl_player_list);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PlayerDownListDialog);
        idle(Duration.ofMillis(100));
        RecyclerView list = dialog.findViewById(R.id.rv_playerList);
        assertEquals("微量营养素", ((TextView) list.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());
        // Tapping cl_down in list row 2 closes the dialog and switches playback to index 2,
        // chapter 1003.
        list.getChildAt(2).findViewById(R.id.cl_down).performClick();
        assertFalse(dialog.isShowing());
        idleUntil(() -> pm.isPlaying() && pm.getCurrentIndex() == 2);
        assertEquals("1003", pm.getCurrentObserver().getChapterId());
    }

    @Test
    public void chapterPageOpensFromThePlayer() {
        play(0, 0);
        openPlayer();
        click(R.id.cl_player_chapter);
        shown(CourseDetailFragment2.class);
    }

    @Test
    public void progressPast90PercentIsReported() {
        // A one-element array lets the observer lambda record that the event arrived.
        boolean[] reported = {false};
        // observeForever needs no lifecycle owner, so the flag is set whenever saveMemberChapter
        // is posted during the test.
        LiveEventBus.get("saveMemberChapter", Boolean.class).observeForever(v -> reported[0] = true);
        play(1, 1);
        openPlayer();
        idle(Duration.ofSeconds(1));
        SeekBar seekBar = main.findViewById(R.id.sb_player);
        seekBar.setProgress(50_000);
        // The bar is moved forward in two steps, and the test then waits for the saveMemberChapter
        // event rather than checking a value.
        seekBar.setProgress(95_000);
        idleUntil(() -> reported[0]);
    }

    @Test
    public void playPositionIsRestoredPerChapterAndResetNearTheEnd() {
        // A saved position of 40 s for chapter 1002 is stored before play, and playback resumes at
        // or past it.
        AppActionHelper.INSTANCE.savePlayPosition(new UserPlayPositionItem("1002", 40_000));
        play(0, 1);
        assertTrue(mediaPlayer().getCurrentPosition() >= 40_000);
        // Two seconds of looper time pass before the saved position for 1002 is read back and
        // found at or past 40 s.
        idle(Duration.ofSeconds(2));
        assertTrue(AppActionHelper.INSTANCE.getPlayPosition("1002") >= 40_000);
        // Passes a value near the chapter's end to setPlayMode; one second later the saved
        // position for 1002 reads 0.
        pm.setPlayMode(98_000);
        idle(Duration.ofSeconds(1));
        assertEquals(0, AppActionHelper.INSTANCE.getPlayPosition("1002"));
    }

    @Test
    public void floatingPanelPlaysNextOpensThePlayerAndStopsAndClears() {
        play(0, 0);
        // player_lock_view on the panel moves playback to the next chapter, index 1.
        click(R.id.player_lock_view);
        idleUntil(() -> pm.isPlaying() && pm.getCurrentIndex() == 1);
        click(R.id.fullscreen_container);
        assertNotNull(main.findFragment(PlayerFragment.class));
        main.onBackPressed();
        idle(Duration.ofSeconds(1));
        // image_view on the panel stops playback, clears the current track and hides the panel.
        click(R.id.image_view);
        assertFalse(pm.isPlaying());
        assertNull(pm.getCurrentObserver());
        assertEquals(View.GONE, panel().getVisibility());
    }

    @Test
    public void notificationShowsTheTrackAndItsButtonsControlPlayback() {
        play(0, 0);
        // Robolectric records started services without running them, so the test takes the
        // recorded intent and builds PlayerService itself.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PlayerService.class.getName(), started.getComponent().getClassName());
        PlayerService service = Robolectric.buildService(PlayerService.class, started).create().startCommand(0, 1).get();
        idleUntil(() -> shadowOf(service).getLastForegroundNotification() != null);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("营养师基础训练营", notification.extras.getString(Notification.EXTRA_TITLE));
        // The notification's content intent targets MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // The notification's actions arrive as broadcasts; broadcast sets the package and idles so
        // the receiver runs before the check.
        broadcast(new Intent("pure_music.sampleuser.pause"));
        assertTrue(pm.isPaused());
        broadcast(new Intent("pure_music.sampleuser.play"));
        assertTrue(pm.isPlaying());
        broadcast(new Intent("pure_music.sampleuser.close"));
        assertNull(pm.getCurrentObserver());
    }

    @Test
    public void receiverHandlesMediaButtonsAndHeadphonesUnplugged() {
        play(0, 0);
        PlayerReceiver receiver = new PlayerReceiver();
        receiver.onReceive(main, mediaButton(KeyEvent.KEYCODE_MEDIA_PAUSE));
        assertTrue(pm.isPaused());
        receiver.onReceive(main, mediaButton(KeyEvent.KEYCODE_HEADSETHOOK));
        assertTrue(pm.isPlaying());
        // Next needs looper time before index 1 is playing.
        receiver.onReceive(main, mediaButton(KeyEvent.KEYCODE_MEDIA_NEXT));
        idleUntil(() -> pm.isPlaying() && pm.getCurrentIndex() == 1);
        // An unplugged-headphones broadcast pauses playback.
        receiver.onReceive(main, new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        assertTrue(pm.isPaused());
    }

    /** Taps chapter n of section s in course 1's catalog: its page opens and it plays. */
    private void play(int s, int n) {
        chapterPage(s, n);
    }

    private void openPlayer() {
        click(R.id.iv_bottom_icon);
        idle(Duration.ofMillis(100));
        assertNotNull(main.findFragment(PlayerFragment.class));
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        // Idling for zero runs the tasks already due without moving the clock.
        idle(Duration.ZERO);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private View panel() {
        return (View) main.findViewById(R.id.iv_bottom_icon).getParent();
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static MediaPlayer mediaPlayer() {
        return MediaPlayerHelper.getInstance().getMediaPlayer();
    }

    private static void broadcast(Intent intent) {
        // Setting the package limits the broadcast to this app's receivers.
        RuntimeEnvironment.getApplication().sendBroadcast(intent.setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        idle(Duration.ZERO);
    }

    private static Intent mediaButton(int keyCode) {
        // Only a key-down event is built for each button.
        return new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }
}
