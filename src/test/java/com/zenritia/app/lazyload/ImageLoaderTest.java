/*
 * Tests of ImageLoader that use file: URLs under the app's files directory, so no network is
 * involved. The first test shows an image, deletes its source and reads it back. The second checks
 * what a URL that cannot be read leaves behind.
 */
package com.zenritia.app.lazyload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import com.zenritia.app.activity.FullScreenViewActivityTest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valtanex.videogiaitri.cliphay.R;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void shownImageIsReadBackFromTheFileCache() throws Exception {
        File source = new File(context.getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(source)) {
            out.write(FullScreenViewActivityTest.jpeg());
        }
        String url = source.toURI().toString();
        ImageView view = new ImageView(context);
        new ImageLoader(context).DisplayImage(url, view);
        FullScreenViewActivityTest.awaitImage(view);

        // The source file is deleted before a second loader asks for the URL. The 64-pixel-wide
        // bitmap it returns must therefore come from what the first load stored.
        assertTrue(source.delete());
        Bitmap cached = new ImageLoader(context).getBitmap(url);
        assertNotNull(cached);
        assertEquals(64, cached.getWidth());
    }

    @Test
    public void urlThatCannotBeHadLeavesThePlaceholder() throws Exception {
        String url = new File(context.getFilesDir(), "missing.jpg").toURI().toString();
        ImageLoader loader = new ImageLoader(context);
        ImageView view = new ImageView(context);
        loader.DisplayImage(url, view);
        // A fixed 200 ms wait gives the background attempt time to fail, and the idle then runs
        // the main-thread work it posted.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        // getCreatedFromResId proves that the view still shows the image_placeholder drawable.
        assertEquals(R.drawable.image_placeholder, shadowOf(view.getDrawable()).getCreatedFromResId());
        assertNull(loader.getBitmap(url));
    }
}
