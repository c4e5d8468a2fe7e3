/*
 * Drives MainActivity under Robolectric and checks its song list, playback controls, error logging
 * and ads. Each test builds a fresh activity in startApp, but the static player MainActivity.mp is
 * shared by all tests, so it is reset first. A song can be opened only once playable registers it
 * with ShadowMediaPlayer. tap clicks a list row, and waitFor advances the paused main looper so
 * that preparation, playback position and delayed posts move on. playSong does these in the order
 * that works: register, tap, then wait out the preparation.
 */
package com.example.abbasal_eryani.mediaplayer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListAdapter;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Preparation time, in milliseconds, given to every registered song; waiting this long after a
     * tap lets preparation finish.
     */
    private static final int PREPARATION_DELAY = 500;

    private MainActivity activity;

    @Before
    public void startApp() {
        // The shared player outlives each test: start every test from Idle, and make calls that a
        // device refuses in the player's current state throw, as they do there.
        MainActivity.mp.reset();
        shadowOf(MainActivity.mp).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static DataSource song(int position) {
        return DataSource.toDataSource(MainActivity.songs[position]);
    }

    private static void playable(int position) {
        // MediaInfo takes the duration, then the preparation delay. 600000 ms is ten minutes, far
        // longer than any wait here, so no song ends during a test.
        ShadowMediaPlayer.addMediaInfo(song(position), new ShadowMediaPlayer.MediaInfo(600_000, PREPARATION_DELAY));
    }

    private static void waitFor(int millis) {
        // Moving the looper clock runs any tasks posted in that window and advances the position
        // of a playing shadow player by the same amount.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void tap(int position) {
        shadowOf(activity.getListView()).performItemClick(position);
    }

    private void click(int buttonId) {
        activity.findViewById(buttonId).performClick();
    }

    private void playSong(int position) {
        playable(position);
        tap(position);
        waitFor(PREPARATION_DELAY);
    }

    @Test
    public void listsOneRowForEachSongInItsOrder() {
        ListAdapter rows = activity.getListAdapter();
        assertEquals(MainActivity.songs.length, rows.getCount());
        for (int i = 0; i < rows.getCount(); i++) {
            // Turns a row label into a file name, so "My Song" becomes "my_song", which must close
            // songs[i] as "/my_song.mp3".
            String fileName = rows.getItem(i).toString().toLowerCase(Locale.ROOT).replace(' ', '_');
            assertTrue(i + ": " + rows.getItem(i), MainActivity.songs[i].endsWith("/" + fileName + ".mp3"));
        }
    }

    @Test
    public void tappingARowPlaysItsSongOncePrepared() {
        playable(47);
        tap(47);

        assertEquals("جاري تشغيل الأغنية", ShadowToast.getTextOfLatestToast());
        assertEquals(song(47), shadowOf(MainActivity.mp).getDataSource());
        // Preparation is still pending right after the tap, so playback begins only once 500 ms
        // have passed.
        assertFalse(MainActivity.mp.isPlaying());
        waitFor(PREPARATION_DELAY);
        assertTrue(MainActivity.mp.isPlaying());
    }

    @Test
    public void pauseKeepsThePositionAndResumeGoesOnFromIt() {
        playSong(3);
        waitFor(2000);

        click(R.id.button2);
        int pausedAt = MainActivity.mp.getCurrentPosition();
        waitFor(3000);
        assertFalse(MainActivity.mp.isPlaying());
        assertEquals(pausedAt, MainActivity.mp.getCurrentPosition());

        click(R.id.button3);
        waitFor(1000);
        assertTrue(MainActivity.mp.isPlaying());
        // Position moves only while playing: if paused at 2000, it stays at 2000 through the 3000
        // ms wait, then reads 3000 one second after resume.
        assertEquals(pausedAt + 1000, MainActivity.mp.getCurrentPosition());
    }

    @Test
    public void stopStopsTheSong() {
        playSong(0);
        click(R.id.button);
        assertFalse(MainActivity.mp.isPlaying());
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(MainActivity.mp).getState());
    }

    @Test
    public void aSongThatCannotBeOpenedIsLoggedAndTheNextTapPlays() {
        playSong(0);
        // The shadow player throws this IOException when song 1 is set as a data source; the test
        // then expects its message to be the latest log under the app-name tag.
        ShadowMediaPlayer.addException(song(1), new IOException("song 1 unreachable"));

        tap(1);
        waitFor(PREPARATION_DELAY);
        assertFalse(MainActivity.mp.isPlaying());
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag(activity.getString(R.string.app_name));
        assertEquals("song 1 unreachable", logged.get(logged.size() - 1).msg);

        // Playing another song after the failure shows that the player can still open and play
        // songs.
        playSong(2);
        assertTrue(MainActivity.mp.isPlaying());
        assertEquals(song(2), shadowOf(MainActivity.mp).getDataSource());
    }

    @Test
    public void theBannerIsHandedARequestOnStart() {
        AdView banner = activity.findViewById(R.id.adView);
        assertNotNull(banner.getLoadedRequest());
    }

    @Test
    public void theInterstitialShowsOnlyOnceItsLoadCompletes() {
        // Right after setup, the stub's 1000 ms load is still queued, so no dialog can exist yet.
        assertNull(ShadowDialog.getLatestDialog());

        // Running the queued tasks completes the load and calls the listener, after which a
        // showing dialog is expected.
        shadowOf(getMainLooper()).runToEndOfTasks();
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertNotNull(interstitial);
        assertTrue(interstitial.isShowing());
    }
}
