/*
 * Robolectric tests that drive HomeActivity through its first category screen, the drawer menu,
 * category screens started by intent, the exit dialog and the two kinds of ad area. The static
 * helpers start and category are public because VideoFragmentTest reuses them to launch category
 * screens the same way. Each screen is started with setup() and then the main looper is idled, so
 * work the activity posts during creation has run before anything is asserted. One test changes
 * the static ConfiguredHomeActivity.adsBannerType and puts "2" back in a finally block, because
 * the other tests expect the StartApp banner that "2" selects.
 */
package com.zenritia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenritia.app.adapter.PhotoAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import valtanex.videogiaitri.cliphay.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Runs create, start, resume and visible through setup(), then idles the main looper so posted
     * callbacks have run. A null intent gives a screen with no category extras.
     */
    public static HomeActivity start(Class<? extends HomeActivity> type, Intent intent) {
        HomeActivity home = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Puts on the four extras that a drawer entry's intent carries. The test
     * pickingMenuEntryOpensThatCategory checks the same keys on a real menu intent, so both must
     * change together.
     */
    public static Intent category(String catId, String file, String catName, String type) {
        return new Intent().putExtra("catId", catId).putExtra("file", file)
                .putExtra("catName", catName).putExtra("type", type);
    }

    /**
     * Expects a TextView with that id inside the row. Any other view gives a ClassCastException,
     * and a missing one gives a NullPointerException.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsFirstCategoryMenuAndStartAppBanner() {
        HomeActivity home = start(HomeActivity.class, null);

        GridView grid = (GridView) home.findViewById(R.id.gridVideo);
        assertEquals(4, grid.getAdapter().getCount());
        // getChildAt works here only because setup() laid the grid out. Before layout the grid has
        // no child rows.
        assertEquals("Khoảnh khắc hài hước trên sân bóng", text(grid.getChildAt(0), R.id.title));
        assertEquals("3:12", text(grid.getChildAt(0), R.id.duration));

        ListView menu = (ListView) home.findViewById(R.id.drawerList);
        ListAdapter entries = menu.getAdapter();
        assertEquals(4, entries.getCount());
        // The drawer list is GONE at this point, so it has laid out no rows. Calling getView(3,
        // null, menu) builds the fourth entry's row directly from the adapter.
        assertEquals("Giới thiệu", text(entries.getView(3, null, menu), R.id.txtCategoryTitle));

        // ads_banner_type "2": the StartApp banner instead of the app's own ad area
        assertEquals(View.GONE, home.findViewById(R.id.adsLayout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.startAppBanner).getVisibility());
    }

    @Test
    public void pickingMenuEntryOpensThatCategory() {
        HomeActivity home = start(HomeActivity.class, null);
        ListView menu = (ListView) home.findViewById(R.id.drawerList);
        assertEquals(View.GONE, menu.getVisibility());
        // android.R.id.home is the action-bar home button, and clicking it must make the hidden
        // drawer list visible.
        shadowOf(home).clickMenuItem(android.R.id.home);
        assertEquals(View.VISIBLE, menu.getVisibility());

        // Position 2 is the third entry. Picking it must start a new HomeActivity that carries
        // catId "3", file "3.json" and type "photo", rather than change the current screen.
        menu.performItemClick(menu.getAdapter().getView(2, null, menu), 2, 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("catId"));
        assertEquals("3.json", next.getStringExtra("file"));
        assertEquals("photo", next.getStringExtra("type"));

        // Feeding the started intent back into start plays the launch that Android would perform.
        // The subtitle must then come from the catName extra.
        HomeActivity photos = start(HomeActivity.class, next);
        assertEquals("Ảnh đẹp", photos.getActionBar().getSubtitle());
        GridView grid = (GridView) photos.findViewById(R.id.gridVideo);
        assertTrue(grid.getAdapter() instanceof PhotoAdapter);
    }

    @Test
    public void categoryScreenComesBackAfterRecreation() {
        // recreate() destroys the activity and rebuilds it from saved state. Exactly one child in
        // contentFrame shows that the restored fragment and a newly created one were not both
        // added. The grid must still list the 3 entries of "3.json".
        ActivityController<HomeActivity> photos = Robolectric.buildActivity(HomeActivity.class,
                category("3", "3.json", "Ảnh đẹp", "photo")).setup().recreate();
        ViewGroup frame = (ViewGroup) photos.get().findViewById(R.id.contentFrame);
        assertEquals(1, frame.getChildCount());
        assertEquals(3, ((GridView) frame.findViewById(R.id.gridVideo)).getAdapter().getCount());

        ActivityController<HomeActivity> page = Robolectric.buildActivity(HomeActivity.class,
                category("4", "html/test.html", "Giới thiệu", "html")).setup().recreate();
        assertEquals(1, ((ViewGroup) page.get().findViewById(R.id.contentFrame)).getChildCount());
    }

    @Test
    public void htmlCategoryLoadsItsAssetPage() {
        HomeActivity home = start(HomeActivity.class, category("4", "html/test.html", "Giới thiệu", "html"));
        // Expects the WebView to be the first child of the fragment's root view, which is the
        // first child of contentFrame. A change to the fragment's layout breaks these casts.
        ViewGroup fragmentView = (ViewGroup) ((ViewGroup) home.findViewById(R.id.contentFrame)).getChildAt(0);
        WebView page = (WebView) fragmentView.getChildAt(0);
        assertEquals("file:///android_asset/html/test.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void backAsksBeforeExit() {
        HomeActivity home = start(HomeActivity.class, null);

        // The first back press only opens the confirmation dialog. Its negative button must leave
        // the activity running, and idling afterwards lets any posted finish run before
        // isFinishing is checked.
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.exit_message2), shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());

        // The second back press opens the dialog again, and this time the positive button must
        // finish the activity.
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void ownAdAreaClosesWithItsButton() {
        // The field is static and is read while the activity is created, so it has to be set
        // before start. The finally block restores it because static state outlives this test.
        ConfiguredHomeActivity.adsBannerType = "1";
        try {
            HomeActivity home = start(ConfiguredHomeActivity.class, null);
            AdsLayout ads = (AdsLayout) home.findViewById(R.id.adsLayout);
            assertEquals(View.VISIBLE, ads.getVisibility());
            assertEquals(View.GONE, home.findViewById(R.id.startAppBanner).getVisibility());

            ads.findViewById(R.id.buttonCloseAd).performClick();
            // The close button must empty the ad area of all its children; hiding the area would
            // not pass this check.
            assertEquals(0, ads.getChildCount());
        } finally {
            ConfiguredHomeActivity.adsBannerType = "2";
        }
    }
}
