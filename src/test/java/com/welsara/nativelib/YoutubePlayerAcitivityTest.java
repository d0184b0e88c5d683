/*
 * Robolectric tests of YoutubePlayerAcitivity. The first stores a video, opens the player on it
 * and presses back. It checks that the position is saved to VideoDataSource, returned as the
 * result, broadcast once locally, and that the class named in EXTRA_MAIN_CLASS_NAME is started.
 * The second checks that a player initialization failure shows the player_init_fail toast with its
 * reason.
 */
package com.welsara.nativelib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.youtube.player.YouTubePlayerView;
import com.welsara.nativelib.db.VideoData;
import com.welsara.nativelib.db.VideoDataSource;
import com.zenritia.app.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import valtanex.videogiaitri.cliphay.R;

@RunWith(RobolectricTestRunner.class)
public class YoutubePlayerAcitivityTest {

    @Test
    public void savedVideoResumesAndBackStoresItsPositionAndReturnsToTheMainActivity() {
        Context context = RuntimeEnvironment.getApplication();
        VideoDataSource store = new VideoDataSource(context);
        store.open();
        // Saved with duration 5000, lastSeek 42000 and lastWatching 1000 ms, so back must keep
        // 42000 while storing the duration the player reports.
        VideoData saved = store.createVideoData("Chú mèo và chiếc hộp", "Lr7vN1cYe4s", "", 5000, 42000, 1000, false);
        store.close();

        final List<VideoData> broadcast = new ArrayList<VideoData>();
        // Registered before the activity starts, so the one broadcast sent on back is caught.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcast.add((VideoData) intent.getSerializableExtra(YoutubePlayerAcitivity.EXTRAS_VIDEO_DATA));
            }
        }, new IntentFilter(YoutubePlayerAcitivity.ACTION_UPDATE_VIDEO_DATA));

        Intent intent = new Intent(context, YoutubePlayerAcitivity.class)
                .putExtra(YoutubePlayerAcitivity.EXTRAS_VIDEO_DATA, saved)
                .putExtra(YoutubePlayerAcitivity.EXTRA_MAIN_CLASS_NAME, HomeActivity.class.getName());
        // setup runs create, start and resume; the idle runs anything the activity posted to the
        // main looper before back is pressed.
        YoutubePlayerAcitivity player = Robolectric.buildActivity(YoutubePlayerAcitivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        player.onBackPressed();
        // Idle again so work posted by onBackPressed, such as local broadcast delivery, runs
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        store.open();
        // get(0) relies on this being the only row in the test's fresh database.
        VideoData stored = store.getAllVideoData().get(0);
        store.close();
        assertEquals(42000, stored.lastSeek);
        assertEquals(0, stored.duration);  // what the stand-in player reports: it plays no media

        ShadowActivity shadow = shadowOf(player);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        VideoData result = (VideoData) shadow.getResultIntent().getSerializableExtra(YoutubePlayerAcitivity.EXTRAS_VIDEO_DATA);
        assertEquals(saved.id, result.id);
        assertEquals(42000, result.lastSeek);
        assertEquals(1, broadcast.size());
        // The main class is started by the name given in the extra, and the player then finishes.
        assertEquals(HomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, player.isFinishing());
    }

    @Test
    public void playerThatCannotStartTellsWhy() {
        // Started with no intent extras, only to host the player view.
        YoutubePlayerAcitivity player = Robolectric.buildActivity(YoutubePlayerAcitivity.class).setup().get();
        ((YouTubePlayerView) player.findViewById(R.id.player)).initialize("", player);
        // Idling delivers the failure callback caused by the empty key passed to initialize.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(player.getString(R.string.player_init_fail, "DEVELOPER_KEY_INVALID"),
                ShadowToast.getTextOfLatestToast());
    }
}
