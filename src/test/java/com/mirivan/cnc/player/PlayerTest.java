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
import android.media.PlaybackParams;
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

import com.google.gson.JsonParser;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kunminx.player.helper.MediaPlayerHelper;
import com.mirivan.cnc.AppTestBase;
import com.mirivan.cnc.R;
import com.mirivan.cnc.activity.MainActivity;
import com.mirivan.cnc.bean.UserPlayPositionItem;
import com.mirivan.cnc.fragment.main.MainFragment;
import com.mirivan.cnc.player.notification.PlayerReceiver;
import com.mirivan.cnc.player.notification.PlayerService;
import com.mirivan.cnc.weight.dialog.PlayerDownListDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Audio playback: MainActivity's player, the floating panel, the player screen and the notification. */
@Config(shadows = PlayerTest.SpeedMediaPlayer.class)
public class PlayerTest extends AppTestBase {
    private static String token;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private final PlayerManager pm = PlayerManager.getInstance();

    /** MediaPlayer's playback params are native; this keeps them. */
    @Implements(MediaPlayer.class)
    public static class SpeedMediaPlayer extends ShadowMediaPlayer {
        private PlaybackParams params = new PlaybackParams().setSpeed(1f);

        @Implementation
        protected PlaybackParams getPlaybackParams() { return params; }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) { this.params = params; }
    }

    @Before
    public void startMain() throws Exception {
        try {
            Class.forName("androidx.databinding.DataBinderMapperImpl");
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException(e);
        }
        if (token == null) token = login("13800138000");
        prefs().edit().putString("user_token", token).putString("user_member_id", "10001").commit();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server().baseUrl() + "ossfiles/get/20"),
                new ShadowMediaPlayer.MediaInfo(100_000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void finish() {
        pm.release();
        controller.pause().stop().destroy();
    }

    @Test
    public void mainActivityShowsMainFragmentWithThePanelHidden() {
        assertNotNull(activity.findFragment(MainFragment.class));
        assertEquals(View.GONE, panel().getVisibility());
    }

    @Test
    public void playMusicLoadsTheChaptersFetchesTheMediaAndPlays() {
        play("1002");
        assertEquals(5, pm.getAlbumMusics().size());
        assertEquals(1, pm.getCurrentIndex());
        assertEquals(server().baseUrl() + "ossfiles/get/20", pm.getCurrentObserver().getUrl());
        assertEquals("营养课", pm.getCurrentMedia().getTitle());
        assertEquals(View.VISIBLE, panel().getVisibility());
        assertEquals("宏量营养素", text(R.id.tv_bottom_stop));
    }

    @Test
    public void playMusicOfACourseNotOwnedPlaysNothing() {
        activity.playMusic("2001", "2", null, "2001", "目录", null, null, false, "课", "10");
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(pm.isPlaying());
        assertEquals(View.GONE, panel().getVisibility());
    }

    @Test
    public void playerScreenHidesThePanelPlaysPausesAndSeeks() {
        play("1001");
        openPlayer();
        assertEquals(View.GONE, panel().getVisibility());
        click(R.id.iv_player_pause);
        assertTrue(pm.isPaused());
        click(R.id.tb_player_play);
        assertTrue(pm.isPlaying());
        click(R.id.iv_player_forward);
        assertTrue(mediaPlayer().getCurrentPosition() >= 15_000);
        click(R.id.iv_player_backward);
        assertTrue(mediaPlayer().getCurrentPosition() < 15_000);
        activity.onBackPressed();
        idle(Duration.ofSeconds(1));
        assertNull(activity.findFragment(PlayerFragment.class));
        assertEquals(View.VISIBLE, panel().getVisibility());
    }

    @Test
    public void speedDialogSetsThePlaybackSpeed() {
        play("1001");
        openPlayer();
        click(R.id.cl_player_speed);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SpeedDialog);
        dialog.findViewById(R.id.tvSpeed3).performClick();
        assertEquals(1.25f, mediaPlayer().getPlaybackParams().getSpeed(), 0f);
        assertEquals("1.25播放", text(R.id.tv_playSpeed));
    }

    @Test
    public void chapterListPlaysTheChosenChapter() {
        play("1001");
        openPlayer();
        click(R.id.cl_player_list);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PlayerDownListDialog);
        idle(Duration.ofMillis(100));
        RecyclerView list = dialog.findViewById(R.id.rv_playerList);
        list.getChildAt(2).findViewById(R.id.cl_down).performClick();
        assertFalse(dialog.isShowing());
        idleUntil(() -> pm.isPlaying() && pm.getCurrentIndex() == 2);
        assertEquals("1003", pm.getCurrentObserver().getChapterId());
    }

    @Test
    public void chapterPageOpensFromThePlayer() {
        play("1001");
        openPlayer();
        click(R.id.cl_player_chapter);
        assertNotNull(activity.findFragment(CourseDetailFragment2.class));
    }

    @Test
    public void progressPast90PercentIsReported() {
        boolean[] reported = {false};
        LiveEventBus.get("saveMemberChapter", Boolean.class).observeForever(v -> reported[0] = true);
        play("1005");
        openPlayer();
        idle(Duration.ofSeconds(1));
        SeekBar seekBar = activity.findViewById(R.id.sb_player);
        seekBar.setProgress(50_000);
        seekBar.setProgress(95_000);
        idleUntil(() -> reported[0]);
    }

    @Test
    public void playPositionIsRestoredPerChapterAndResetNearTheEnd() {
        AppActionHelper.INSTANCE.savePlayPosition(new UserPlayPositionItem("1002", 40_000));
        play("1002");
        assertTrue(mediaPlayer().getCurrentPosition() >= 40_000);
        idle(Duration.ofSeconds(2));
        assertTrue(AppActionHelper.INSTANCE.getPlayPosition("1002") >= 40_000);
        pm.setPlayMode(98_000);
        idle(Duration.ofSeconds(1));
        assertEquals(0, AppActionHelper.INSTANCE.getPlayPosition("1002"));
    }

    @Test
    public void floatingPanelPlaysNextOpensThePlayerAndStopsAndClears() {
        play("1001");
        click(R.id.player_lock_view);
        idleUntil(() -> pm.isPlaying() && pm.getCurrentIndex() == 1);
        click(R.id.fullscreen_container);
        assertNotNull(activity.findFragment(PlayerFragment.class));
        activity.onBackPressed();
        idle(Duration.ofSeconds(1));
        click(R.id.image_view);
        assertFalse(pm.isPlaying());
        assertNull(pm.getCurrentObserver());
        assertEquals(View.GONE, panel().getVisibility());
    }

    @Test
    public void notificationShowsTheTrackAndItsButtonsControlPlayback() {
        activity.playMusic("1001", "1", server().baseUrl() + "ossfiles/get/1", "1001", "目录", null, null, false, "营养课", "10");
        idleUntil(pm::isPlaying);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PlayerService.class.getName(), started.getComponent().getClassName());
        PlayerService service = Robolectric.buildService(PlayerService.class, started).create().startCommand(0, 1).get();
        idleUntil(() -> shadowOf(service).getLastForegroundNotification() != null);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("营养课", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        broadcast(new Intent("pure_music.sampleuser.pause"));
        assertTrue(pm.isPaused());
        broadcast(new Intent("pure_music.sampleuser.play"));
        assertTrue(pm.isPlaying());
        broadcast(new Intent("pure_music.sampleuser.close"));
        assertNull(pm.getCurrentObserver());
    }

    @Test
    public void receiverHandlesMediaButtonsAndHeadphonesUnplugged() {
        play("1001");
        PlayerReceiver receiver = new PlayerReceiver();
        receiver.onReceive(activity, mediaButton(KeyEvent.KEYCODE_MEDIA_PAUSE));
        assertTrue(pm.isPaused());
        receiver.onReceive(activity, mediaButton(KeyEvent.KEYCODE_HEADSETHOOK));
        assertTrue(pm.isPlaying());
        receiver.onReceive(activity, mediaButton(KeyEvent.KEYCODE_MEDIA_NEXT));
        idleUntil(() -> pm.isPlaying() && pm.getCurrentIndex() == 1);
        receiver.onReceive(activity, new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        assertTrue(pm.isPaused());
    }

    private void play(String chapterId) {
        activity.playMusic(chapterId, "1", null, chapterId, "目录", null, null, false, "营养课", "10");
        idleUntil(pm::isPlaying);
    }

    private void openPlayer() {
        click(R.id.iv_bottom_icon);
        idle(Duration.ofMillis(100));
        assertNotNull(activity.findFragment(PlayerFragment.class));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle(Duration.ZERO);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private View panel() {
        return (View) activity.findViewById(R.id.iv_bottom_icon).getParent();
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static MediaPlayer mediaPlayer() {
        return MediaPlayerHelper.getInstance().getMediaPlayer();
    }

    private static void broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent.setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        idle(Duration.ZERO);
    }

    private static Intent mediaButton(int keyCode) {
        return new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    private static String login(String phone) throws Exception {
        post("client/codes/send", "{\"classify\":\"1\",\"phone\":\"" + phone + "\"}");
        String body = post("app/member/loginByPhone", "{\"phone\":\"" + phone + "\",\"code\":\""
                + server().lastSmsCode(phone) + "\",\"channelId\":\"111111\",\"device\":\"1\"}");
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
    }

    private static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
