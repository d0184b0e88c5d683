/*
 * One test that calls onPostExecute directly to fill the category table, then uses addCategory
 * both to change a stored entry and to add a new one.
 */
package com.zenritia.app.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zenritia.app.model.Category;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryDataBaseTest {

    @Test
    public void storesMenuCategoriesAndUpdatesOneById() {
        CategoryDataBase db = new CategoryDataBase(Robolectric.setupActivity(Activity.class));
        db.onPostExecute();
        // The parent id "-" selects the top-level menu entries, of which there are 4 after
        // seeding.
        ArrayList<Category> stored = db.getCategoriesByParentID("-");
        assertEquals(4, stored.size());
        assertEquals("Clip hay", stored.get(0).getName());
        assertEquals("1.json", stored.get(0).getFile());

        Category renamed = new Category();
        renamed.setId("3");
        renamed.setName("Hình nền");
        // Id "3" is already stored, so this call must rename it in place. The list only grows from
        // 4 to 5 with the new id "9", and "Hình nền" stays at position 2. addCategory must return
        // true in both cases.
        assertTrue(db.addCategory(renamed, "photo"));
        Category added = new Category();
        added.setId("9");
        added.setName("Mới");
        assertTrue(db.addCategory(added, "video"));

        stored = db.getCategoriesByParentID("-");
        assertEquals(5, stored.size());
        assertEquals("Hình nền", stored.get(2).getName());
        assertEquals("Mới", stored.get(4).getName());
    }
}
