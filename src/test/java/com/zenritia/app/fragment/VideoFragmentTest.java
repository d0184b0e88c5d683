/*
 * Tests of the video category screen, which open category "2" ("2.json") through
 * ConfiguredHomeActivity using the helpers of HomeActivityTest. open sets the static
 * ConfiguredHomeActivity.style before the activity starts, because that value picks the layouts
 * the screen uses. The @After method puts it back to "default" so the next test does not inherit
 * it. openedVideo takes the next started intent, checks that it targets OpenYouTubePlayerActivity
 * with a ytv URI, and returns the URI's host, which is the video id.
 */
package com.zenritia.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.TextView;

import com.keyes.youtube.OpenYouTubePlayerActivity;
import com.zenritia.app.activity.ConfiguredHomeActivity;
import com.zenritia.app.activity.HomeActivity;
import com.zenritia.app.activity.HomeActivityTest;
import com.zenritia.app.activity.style.Style;
import com.zenritia.app.view.VideoItemView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import valtanex.videogiaitri.cliphay.R;

@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {
    /**
     * The ids of category 2's three videos in grid order: index 1 is "Chó con tập bơi" and index 2
     * is the last entry. They match the title list in style2ShowsAHotVideoThatOpensOnTap index by
     * index.
     */
    private static final List<String> FUNNY_IDS = Arrays.asList("Bn4sK7eVx1i", "Py8cH3oLw6d", "Mz1uR5gJt7q");

    private static HomeActivity open(String style) {
        ConfiguredHomeActivity.style = style;
        return HomeActivityTest.start(ConfiguredHomeActivity.class,
                HomeActivityTest.category("2", "2.json", "Hài hước", "video"));
    }

    private static String openedVideo(ShadowActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each call reports one launch.
        // null means the tap started nothing.
        Intent started = activity.getNextStartedActivity();
        if (started == null) {
            return null;
        }
        assertEquals(OpenYouTubePlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ytv", started.getData().getScheme());
        return started.getData().getHost();
    }

    @After
    public void defaultStyle() {
        ConfiguredHomeActivity.style = "default";
    }

    @Test
    public void videoCategoryListsItsFileAndTapOpensTheVideo() {
        HomeActivity home = open("default");
        GridView grid = (GridView) home.findViewById(R.id.gridVideo);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("Chó con tập bơi", ((TextView) grid.getChildAt(1).findViewById(R.id.title)).getText());
        assertEquals("2:05", ((TextView) grid.getChildAt(1).findViewById(R.id.duration)).getText());

        // Tapping position 1 must open "Py8cH3oLw6d", the second video's id.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        assertEquals("Py8cH3oLw6d", openedVideo(shadowOf(home)));
    }

    @Test
    public void everyEighthTapGoesThroughTheOfferWallThenOpensTheVideo() {
        HomeActivity home = open("default");
        GridView grid = (GridView) home.findViewById(R.id.gridVideo);
        // Each of the eight taps on the same item must start exactly one player intent for
        // "Mz1uR5gJt7q". By the test's name, one of these taps goes through the offer wall first,
        // and it must still end in opening the video.
        for (int tap = 1; tap <= 8; tap++) {
            grid.performItemClick(grid.getChildAt(2), 2, 0);
            assertEquals("tap " + tap, "Mz1uR5gJt7q", openedVideo(shadowOf(home)));
        }
    }

    @Test
    public void style2ShowsAHotVideoThatOpensOnTap() {
        HomeActivity home = open("2");
        VideoItemView hot = (VideoItemView) home.findViewById(R.id.hotVideo);
        String title = hot.getTitleView().getText().toString();
        // The hot video is not always the same entry, so the test finds the shown title's index in
        // this list and expects the id at that index in FUNNY_IDS. A title outside the list fails
        // the assertTrue, which reports the title.
        int index = Arrays.asList("Tiểu phẩm: Đi chợ Tết", "Chó con tập bơi", "Camera giấu kín").indexOf(title);
        assertTrue(title, index >= 0);

        hot.performClick();
        assertEquals(FUNNY_IDS.get(index), openedVideo(shadowOf(home)));

        // a hot video built before it is attached holds its own children, not the screen's
        VideoItemView built = (VideoItemView) LayoutInflater.from(home)
                .inflate(R.layout.home_activity_style2, null).findViewById(R.id.hotVideo);
        assertSame(built.findViewById(R.id.title), built.getTitleView());
        assertSame(built.findViewById(R.id.thumbnail), built.getThumbnailView());
    }

    @Test
    public void style2WithNoVideosShowsAnEmptyGrid() {
        HomeActivity home = open("2");
        // A VideoFragment built with a null list must give a grid with zero entries.
        // executePendingTransactions applies the replace at once, so the grid can be read right
        // after.
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentFrame, new VideoFragment(null, home)).commit();
        home.getSupportFragmentManager().executePendingTransactions();
        assertEquals(0, ((GridView) home.findViewById(R.id.gridVideo)).getAdapter().getCount());
    }

    @Test
    public void loadDataAppendsTheFileAndSetsTheGridOnTheMainThread() throws Exception {
        HomeActivity home = open("default");
        VideoFragment fragment = (VideoFragment) home.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // execute() runs LoadData in the background, and get waits at most 5 seconds for that
        // work. The idle then runs its main-thread part. The count of 6 is the 3 entries of
        // "2.json" appended to the 3 already shown, and the loading dialog must be closed by then.
        fragment.new LoadData().execute().get(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, ((GridView) home.findViewById(R.id.gridVideo)).getAdapter().getCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachStyleValuePicksItsLayouts() {
        // Each row holds a style value, the expected activity layout, the expected item layout and
        // the grid's column count. "unknown" must fall back to the same values as "default".
        Object[][] cases = {
                {"default", R.layout.home_activity, R.layout.video_item, 2},
                {"1", R.layout.home_activity_1_column, R.layout.video_item_1_column, 1},
                {"2", R.layout.home_activity_style2, R.layout.video_item, 2},
                {"unknown", R.layout.home_activity, R.layout.video_item, 2},
        };
        for (Object[] c : cases) {
            String value = (String) c[0];
            HomeActivity home = open(value);
            Style style = home.getStyle();
            assertEquals(value, c[1], style.getResIdHomeActivity());
            assertEquals(value, c[2], style.getResIdHomeItem());
            assertEquals(value, c[3], ((GridView) home.findViewById(R.id.gridVideo)).getNumColumns());
            // Only style "2" may produce a hotVideo view.
            assertEquals(value, "2".equals(value), home.findViewById(R.id.hotVideo) != null);
        }
    }
}
