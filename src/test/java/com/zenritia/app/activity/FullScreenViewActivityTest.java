/*
 * Robolectric tests of the photo grid and FullScreenViewActivity on the photos of 3.json: opening
 * the viewer from a grid tap, saving to Pictures, setting the wallpaper, sharing, and failing when
 * no image can be had. A local HttpServer is started for each test and the http proxy properties
 * point at it, so every image request, whatever its host, gets the same generated JPEG. Images
 * arrive from ImageLoader's pool threads, so tests run the main looper until the posted results
 * land.
 */
package com.zenritia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;
import com.zenritia.app.image.SquareImageView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import valtanex.videogiaitri.cliphay.R;

/**
 * The photos of 3.json come from a server on 127.0.0.1 that stands as the HTTP proxy for every
 * image address; with photosServed false it answers 404, so no photo can be had.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenViewActivityTest {
    private HttpServer server;
    private boolean photosServed = true;

    /**
     * A black 64 by 48 JPEG made with ImageIO and served for every photo request.
     */
    public static byte[] jpeg() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", bytes);
        return bytes.toByteArray();
    }

    /** Runs the main looper until the view shows a loaded image instead of the placeholder. */
    public static void awaitImage(ImageView view) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart, about five seconds, because the image comes from a
        // pool thread and is posted to the main looper, which only idle runs.
        for (int i = 0; i < 500 && showsPlaceholder(view); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if the placeholder is still shown or the drawable is not a bitmap.
        assertTrue(view.getDrawable() instanceof BitmapDrawable && !showsPlaceholder(view));
    }

    private static boolean showsPlaceholder(ImageView view) {
        // setImageBitmap replaces the drawable with one not created from the placeholder resource,
        // which ends the wait.
        return shadowOf(view.getDrawable()).getCreatedFromResId() == R.drawable.image_placeholder;
    }

    @Before
    public void servePhotos() throws IOException {
        final byte[] photo = jpeg();
        // Port 0 lets the system pick a free port, read back below for the proxy setting.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Length -1 sends the 404 with no body; otherwise the photo is sent with its exact
            // length.
            exchange.sendResponseHeaders(photosServed ? 200 : 404, photosServed ? photo.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (photosServed) {
                    out.write(photo);
                }
            }
        });
        server.start();
        // HttpURLConnection uses these properties for http URLs, so image requests for any http
        // host reach this server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        // Cleared so later tests in the same JVM reach hosts directly.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    private static FullScreenViewActivity openViewer(int position) {
        Intent intent = new Intent().putExtra("file", "3.json").putExtra("position", position);
        // setup runs the lifecycle up to resume, and idle runs what the activity posted.
        FullScreenViewActivity viewer = Robolectric.buildActivity(FullScreenViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return viewer;
    }

    private static File picture(String photoId) {
        // Saved files are named by photo id; the tests expect ids 1001 to 1003 at positions 0 to
        // 2.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), photoId + ".jpg");
    }

    @Test
    public void photoGridShowsThumbnailsAndTapOpensTheViewerOnThatPhoto() throws Exception {
        // HomeActivityTest helpers start HomeActivity on a photo category whose content file is
        // 3.json.
        HomeActivity home = HomeActivityTest.start(HomeActivity.class,
                HomeActivityTest.category("3", "3.json", "Ảnh đẹp", "photo"));
        GridView grid = (GridView) home.findViewById(R.id.gridVideo);
        assertEquals(3, grid.getAdapter().getCount());
        // Waiting on the third cell shows thumbnails load through the proxy.
        awaitImage((SquareImageView) grid.getChildAt(2).findViewById(R.id.imgProduct));

        // Position 2 must travel as the position extra so the viewer opens on the third photo.
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FullScreenViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3.json", next.getStringExtra("file"));
        assertEquals(2, next.getIntExtra("position", -1));

        FullScreenViewActivity viewer = Robolectric.buildActivity(FullScreenViewActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void saveWritesThePhotoToPicturesAndToastsThePath() {
        FullScreenViewActivity viewer = openViewer(1);
        viewer.findViewById(R.id.btSave).performClick();

        File saved = picture("1002");
        // A non-empty file shows the downloaded bytes were written.
        assertTrue(saved.length() > 0);
        assertEquals(viewer.getString(R.string.save_photo_succesful, saved.getAbsolutePath()),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveThatCannotWriteToastsFailure() {
        // A directory named 1001.jpg takes the place of the file, so the write fails and the
        // failure toast shows.
        assertTrue(picture("1001").mkdirs());
        FullScreenViewActivity viewer = openViewer(0);
        viewer.findViewById(R.id.btSave).performClick();
        assertEquals(viewer.getString(R.string.save_photo_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wallpaperButtonSetsThePhoto() {
        FullScreenViewActivity viewer = openViewer(0);
        viewer.findViewById(R.id.btSetWallpaper).performClick();

        assertEquals(viewer.getString(R.string.set_wallpaper_succesful), ShadowToast.getTextOfLatestToast());
        // The shadow keeps the bitmap set for the system flag, showing the call reached
        // WallpaperManager.
        assertNotNull(shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void shareOpensAChooserForTheSavedJpeg() {
        FullScreenViewActivity viewer = openViewer(2);
        viewer.findViewById(R.id.btShareImage).performClick();

        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a file URI to the photo's path in Pictures.
        assertEquals("file", stream.getScheme());
        assertEquals(picture("1003").getAbsolutePath(), stream.getPath());
    }

    @Test
    public void photoThatCannotBeHadIsNotSharedOrSetAsWallpaper() {
        // Set before opening, so every request, the viewer's included, answers 404.
        photosServed = false;
        FullScreenViewActivity viewer = openViewer(0);

        viewer.findViewById(R.id.btShareImage).performClick();
        assertEquals(viewer.getString(R.string.msg_share_image_fail), ShadowToast.getTextOfLatestToast());
        // No chooser starts when the image cannot be had.
        assertEquals(null, shadowOf(viewer).getNextStartedActivity());

        viewer.findViewById(R.id.btSetWallpaper).performClick();
        assertEquals(viewer.getString(R.string.set_wallpaper_fail), ShadowToast.getTextOfLatestToast());
    }
}
