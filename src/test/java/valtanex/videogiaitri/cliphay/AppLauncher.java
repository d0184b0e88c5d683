/*
 * Finds the package's launcher activity through the package manager, starts it with the launch
 * intent, and then waits and idles so background results reach the screen. It then prints the
 * action-bar title and subtitle and the rows of every AdapterView in the window. Finally it draws
 * the decor view into a bitmap, which NATIVE graphics mode makes real pixels, and saves it as a
 * PNG.
 */
package valtanex.videogiaitri.cliphay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android's launcher does, prints what its first screen shows and writes it to
 * target/screen.png. Run it with the README's start command; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Gives the manifest's MAIN/LAUNCHER activity. If the package has none it returns null,
        // and the next line throws a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("launcher activity: " + launch.getComponent().getClassName());
        // asSubclass throws a ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // A fixed half-second wait gives background threads time to post their results before idle
        // runs them. Slower work would be missed.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("title: " + activity.getActionBar().getTitle());
        System.out.println("subtitle: " + activity.getActionBar().getSubtitle());
        print(activity.getWindow().getDecorView());

        View screen = activity.getWindow().getDecorView();
        // Uses the size the decor view got during setup(). A width or height of 0 would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or a FileNotFoundException is thrown.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }

    /** Prints the entries of every list and grid, the category menu's too while it is hidden. */
    private static void print(View view) {
        // Rows are built from the adapter rather than read from child views, which is why a hidden
        // or unlaid list still prints. getResourceEntryName throws if the list has no id. An
        // AdapterView's own children are never walked.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ":");
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                StringBuilder row = new StringBuilder("  -");
                texts(list.getAdapter().getView(i, null, list), row);
                System.out.println(row);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Walks the tree depth-first and appends each TextView's text after a space. Buttons and
     * EditTexts count too, since they are TextViews.
     */
    private static void texts(View view, StringBuilder row) {
        if (view instanceof TextView) {
            row.append(' ').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }
}
