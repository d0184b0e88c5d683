/*
 * Tests of ImageActionHelper.saveBitmapToWallpaper, whose boolean argument picks between doing the
 * work on the calling thread and doing it in the background behind a LoadingDialog. Both paths
 * must end with the success toast and a system wallpaper set. The calling-thread path also checks
 * that the wallpaper is scaled to the screen's size.
 */
package com.zenritia.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import valtanex.videogiaitri.cliphay.R;

@RunWith(RobolectricTestRunner.class)
public class ImageActionHelperTest {

    private static Bitmap wallpaper(Activity activity) {
        // Reads back, through Robolectric's WallpaperManager shadow, the bitmap last set for
        // FLAG_SYSTEM.
        return shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void saveBitmapToWallpaperOnTheCallingThread() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // With true, the work must be done before the call returns, so the toast and the wallpaper
        // can be checked at once without idling.
        ImageActionHelper.saveBitmapToWallpaper(activity, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), true);

        assertEquals(activity.getString(R.string.set_wallpaper_succesful), ShadowToast.getTextOfLatestToast());
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        // The 40 x 30 source must come back scaled to the display's full width and height in
        // pixels.
        assertEquals(screen.widthPixels, wallpaper(activity).getWidth());
        assertEquals(screen.heightPixels, wallpaper(activity).getHeight());
    }

    @Test
    public void saveBitmapToWallpaperInTheBackgroundBehindALoadingDialog() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // With false, the LoadingDialog must already be showing when the call returns.
        ImageActionHelper.saveBitmapToWallpaper(activity, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), false);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertTrue(loading.isShowing());

        // Polls at most 500 times with 10 ms sleeps, about 5 seconds, and idles the main looper
        // each round. That lets the background work's main-thread completion run. The loop stops
        // at the first toast.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.set_wallpaper_succesful), ShadowToast.getTextOfLatestToast());
        assertFalse(loading.isShowing());
        assertTrue(wallpaper(activity) != null);
    }
}
