/*
 * Robolectric tests of VideoDataSource and VideoData against a fresh database, opened before and
 * closed after each test. They cover the three createVideoData forms, update, delete and listing,
 * parse refusing JSON without video_id, and copyData copying every field except id while
 * getLinkThumb follows videoId.
 */
package com.welsara.nativelib.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoDataSourceTest {
    private VideoDataSource store;

    @Before
    public void open() {
        store = new VideoDataSource(RuntimeEnvironment.getApplication());
        store.open();
    }

    @After
    public void close() {
        store.close();
    }

    @Test
    public void createInThreeFormsUpdateDeleteAndList() throws Exception {
        // The three-string form takes the video id first and the duration text third; lastSeek
        // starts at 0.
        VideoData fromJson = store.createVideoData("Xk3pQ9mTb2w", "Clip", "3:12");
        assertEquals("Xk3pQ9mTb2w", fromJson.videoId);
        assertEquals("3:12", fromJson.durationFromJson);
        assertEquals(0, fromJson.lastSeek);

        // Full form: name, video id, thumb, duration, lastSeek, lastWatching in ms and
        // reportVideoDeleted.
        VideoData full = store.createVideoData("Mèo", "Lr7vN1cYe4s", "/thumb.jpg", 105000, 7000, 1234L, true);
        assertEquals("Mèo", full.name);
        assertEquals("Lr7vN1cYe4s", full.videoId);
        assertEquals(7000, full.lastSeek);
        assertEquals(1234L, full.lastWatching.getTime());
        assertTrue(full.reportVideoDeleted);

        VideoData parsed = new VideoData();
        assertTrue(parsed.parse(new JSONObject("{\"name\":\"Ảo thuật\",\"video_id\":\"Gd2hW8kPz0u\",\"duration\":\"5:03\"}")));
        // The VideoData form returns the new row id; ids grow, so it exceeds full's.
        long id = store.createVideoData(parsed);
        assertTrue(id > full.id);
        // A null VideoData is refused with -1 and adds no row, so the count stays 3.
        assertEquals(-1, store.createVideoData((VideoData) null));
        assertEquals(3, store.getAllVideoData().size());

        full.lastSeek = 9000;
        full.reportVideoDeleted = false;
        store.updateVideoData(full);
        List<VideoData> all = store.getAllVideoData();
        // Finding the row with indexOf needs VideoData.equals to match the stored copy of full.
        VideoData updated = all.get(all.indexOf(full));
        assertEquals(9000, updated.lastSeek);
        assertFalse(updated.reportVideoDeleted);

        store.deleteVideoData(fromJson);
        // contains also uses equals, so this shows the row matching fromJson is gone.
        assertFalse(store.getAllVideoData().contains(fromJson));
        assertEquals(2, store.getAllVideoData().size());
        store.deleteAllData();
        assertTrue(store.getAllVideoData().isEmpty());
    }

    @Test
    public void parseRefusesAnEntryWithoutVideoId() throws Exception {
        VideoData data = new VideoData();
        assertFalse(data.parse(new JSONObject("{\"name\":\"Clip\",\"duration\":\"1:00\"}")));
        // A refused entry has no video id, so its thumb link is empty.
        assertEquals("", data.getLinkThumb());
    }

    @Test
    public void copyDataTakesAllButIdAndLinkThumbFollowsTheVideoId() {
        VideoData source = new VideoData();
        source.id = 7;
        source.videoId = "Tq5jF6aRm9o";
        source.lastSeek = 3000;
        source.lastWatching = new Date(99);
        VideoData copy = new VideoData();
        copy.id = 8;
        copy.copyData(source);

        assertEquals(8, copy.id);
        assertEquals(3000, copy.lastSeek);
        assertEquals(99, copy.lastWatching.getTime());
        assertEquals("http://img.youtube.com/vi/Tq5jF6aRm9o/0.jpg", copy.getLinkThumb());
    }
}
