package com.mirivan.cnc.course;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import app.course.detail.CourseDetailFragment2;
import app.course.detail.CourseDetailFragment3;
import app.player.PlayerManager;

import com.kunminx.player.helper.MediaPlayerHelper;
import com.mirivan.cnc.AppTestBase;
import com.mirivan.cnc.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The course screens as a member meets them: main screen, login from the course tab, course 1, its chapters. */
@Config(shadows = CourseTestBase.SpeedMediaPlayer.class)
public abstract class CourseTestBase extends AppTestBase {
    public static final String MEMBER = "13800138000"; // member 10001, owns course 1, chapter 1001 has test paper 501

    /** MediaPlayer's playback params are native; this keeps them. */
    @Implements(MediaPlayer.class)
    public static class SpeedMediaPlayer extends ShadowMediaPlayer {
        /**
         * Starts at speed 1, so code that reads the speed before ever setting it gets normal
         * playback rather than null.
         */
        private PlaybackParams params = new PlaybackParams().setSpeed(1f);

        @Implementation
        protected PlaybackParams getPlaybackParams() { return params; }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) { this.params = params; }
    }

    /** The tracks the stand-in server serves play 100 s; after each test the player stops and the main screen's
     * observers of the player's LiveData end. */
    @Before
    public void trackLength() throws Exception {
        Field player = MediaPlayerHelper.class.getDeclaredField("mediaPlayer"); // made again, with this test's shadow
        player.setAccessible(true);
        // The helper is a singleton that outlives a test, so its player would still hold an
        // earlier test's shadow.
        player.set(MediaPlayerHelper.getInstance(), null);
        // The shadow player needs info registered for a source before it can play it: 100_000 ms
        // is the 100 s track, and 0 is no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server().baseUrl() + "ossfiles/get/20"),
                new ShadowMediaPlayer.MediaInfo(100_000, 0));
    }

    @After
    public void stopPlayer() {
        // The player manager is a singleton too, so without this the next test could start with
        // audio already playing.
        PlayerManager.getInstance().release();
        // main is null when a test ended before startMain. Moving to DESTROYED ends the LiveData
        // observers, so they cannot react to the next test's player.
        if (main != null) ((LifecycleRegistry) main.getLifecycle()).setCurrentState(Lifecycle.State.DESTROYED);
    }

    /** The course tab after logging in from it, its list loaded. */
    protected View courseTab(String phone) {
        startMain();
        tap(main.findViewById(R.id.main_btngroup), R.id.btn_next);
        loginBySms(phone);
        return courses();
    }

    /** The course tab shown, its list loaded. */
    protected View courses() {
        RecyclerView list = shownTab().requireView().findViewById(R.id.rvMemberCourses);
        idleUntil(() -> list.getAdapter() != null);
        // Lets the rows lay out after the adapter is set, since callers look rows up by position.
        wait(100);
        return shownTab().requireView();
    }

    /** Course 1 tapped in the member's course tab, its catalog loaded. */
    protected CourseDetailFragment3 detail() {
        RecyclerView list = courseTab(MEMBER).findViewById(R.id.rvMemberCourses);
        // Each member course row holds its own list of records, and the first record of the first
        // row is course 1.
        RecyclerView records = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_records);
        tap(records.findViewHolderForAdapterPosition(0).itemView, R.id.layout);
        return catalog(shown(CourseDetailFragment3.class));
    }

    /**
     * Waits for the catalog as courses() waits for the course list, and returns the same fragment.
     */
    protected static CourseDetailFragment3 catalog(CourseDetailFragment3 f) {
        RecyclerView catalog = view(f, R.id.rv_courseCatalog);
        idleUntil(() -> catalog.getAdapter() != null);
        wait(100);
        return f;
    }

    /** The chapter row n of catalog section s. */
    protected static View chapter(CourseDetailFragment3 f, int s, int n) {
        RecyclerView catalog = view(f, R.id.rv_courseCatalog);
        // s indexes the catalog's sections and n the chapters inside one. A row that is not laid
        // out has no holder.
        RecyclerView chapters = catalog.findViewHolderForAdapterPosition(s).itemView.findViewById(R.id.rv_chapterList);
        return chapters.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.clChapterItem);
    }

    /** Taps chapter n of section s of course 1: the chapter page, its audio playing. */
    protected CourseDetailFragment2 chapterPage(int s, int n) {
        chapter(detail(), s, n).performClick();
        // The chapter page counts as shown only once its audio plays, not when the fragment
        // appears.
        idleUntil(PlayerManager.getInstance()::isPlaying);
        return shown(CourseDetailFragment2.class);
    }
}
