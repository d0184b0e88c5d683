/*
 * Keeps the menu categories in an SQLite table of four text columns: cateid as primary key, then
 * name, icon and file. Loading runs onPostExecute, saveCategories, getCategoryFromJson and
 * addCategory: the asset array is parsed and each object upserted by id. getCategoriesByParentID
 * reads the rows back for display. Each public call opens the database through the helper and
 * closes it before returning, so no handle is held between calls.
 */
package com.zenritia.app.sqlite;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zenritia.app.constant.ActionConstant;
import com.zenritia.app.constant.Constants;
import com.zenritia.app.model.Category;
import com.zenritia.app.controller.DrawerController;
import com.zenritia.app.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Category table kept in the shared Config database; any version change rebuilds it empty.
 */
public class CategoryDataBase extends SQLiteOpenHelper {
    private final String TAG = "CategoryDataBase.java";
    private final String tableName = "Category";

    private final String cateID = "cateid";
    private final String cateName = "cateName";
    private final String cateIcon = "cateIcon";
    private final String cateFile = "file";
    private boolean isCompleted;
    private Activity context;

    /**
     * Only this constructor keeps the Activity that saveCategories reads menu.json through; the
     * other leaves context null.
     */
    public CategoryDataBase(Activity context) {
        // Nothing is opened here; the helper runs onCreate or onUpgrade at the first
        // getWritableDatabase call.
        super(context, Config.DATABASE_NAME, null, Config.DATABASE_VERSION);
        this.context = context;
        isCompleted = false;
    }

    public CategoryDataBase(Context context, String name,
                            SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public boolean getStatus() {
        return isCompleted;
    }

    private enum Action {
        GET_CATEGORIES
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With cateid as primary key a second insert of the same id fails, which is why
        // addCategory tries an update first.
        String sql = "CREATE TABLE " + tableName + "(" +
                cateID + " TEXT PRIMARY KEY," +
                cateName + " TEXT," +
                cateIcon + " TEXT," +
                cateFile + " TEXT)";

        db.execSQL(sql);
        Log.i(TAG, "onCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every upgrade discards the stored categories, so they must be loaded again afterwards.
        db.execSQL(Utils.getDropTableSQL(tableName));
        // Calling onCreate keeps one definition of the schema for both a fresh install and an
        // upgrade.
        onCreate(db);
    }

    /**
     * Returns every row in table order, filling only name, icon and file. On any exception it
     * returns the rows read up to that point.
     */
    public ArrayList<Category> getCategoriesByParentID(String parentID) {
        ArrayList<Category> arr = new ArrayList<>();
        try {
            String sql = "SELECT * FROM " + tableName;
            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor = db.rawQuery(sql, null);

            // An empty table gives a count of 0 and an empty list.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                Category cate = new Category();
                // Columns are looked up by name, so their order in the table does not matter.
                cate.setName(cursor.getString(cursor.getColumnIndex(cateName)));
                cate.setImgUrl(cursor.getString(cursor.getColumnIndex(cateIcon)));
                cate.setFile(cursor.getString(cursor.getColumnIndex(cateFile)));
                arr.add(cate);
            }
            cursor.close();
            // The database is closed after each read, as addCategory also does.
            db.close();
            return arr;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return arr;
    }

    /**
     * Loads menu.json into the table; this needs an instance built with an Activity.
     */
    protected void onPostExecute() {
        saveCategories();
    }

    /**
     * Upsert keyed on the category id: update first, and insert only when no row matched. Returns
     * false only when that insert fails; a matched update returns true.
     */
    public boolean addCategory(Category category, String typeCate) {
        boolean ret = true;
        // Each call opens and closes its own handle, so saving n categories opens the database n
        // times.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = getContentValue(category, typeCate);

        // update returns the number of rows changed: saving id 5 twice updates 0 rows and inserts
        // the first time, then updates 1 row and skips the insert.
        if (db.update(tableName, values, cateID + " = ?", new String[]{category.getId()}) <= 0) {
            // insert returns the new row id, or -1 when the row cannot be written.
            if (db.insert(tableName, null, values) > 0) {
                ret = true;
            } else {
                ret = false;
            }
        }

        db.close();
        return ret;
    }

    // get from json
    private void saveCategories() {
        // If the whole file fails to parse, nothing is stored. A non-object element stops the
        // loop, and rows already written stay.
        try {
            // Reads menu.json through the Activity kept by the first constructor.
            String jsonString = DrawerController.getConfigJsonString(context, "menu.json");
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                Category category = getCategoryFromJson(jsonArray.getJSONObject(i), "-");
                addCategory(category, ActionConstant.ACTION_PRODUCT);
            }
        } catch (Exception e) {
            Log.e(TAG + "/saveCategories", e.getMessage());
        }
    }

    /**
     * Keys are read in order, so fields after the first missing key keep their defaults; the
     * partial Category is still returned.
     */
    private Category getCategoryFromJson(JSONObject subCateItem, String parentID) {
        Category cate = new Category();
        try {
            // getString also turns a non-string value into text, so an id of 3 in the JSON is
            // stored as "3".
            cate.setId(subCateItem.getString(Constants.CATE_ID));
            cate.setName(subCateItem.getString(Constants.CATE_NAME));
            cate.setImgUrl(subCateItem.getString(Constants.CATE_ICON));
            cate.setFile(subCateItem.getString(Constants.FILE));
        } catch (Exception e) {
            Log.i(TAG + "/getCategoryFromJson", e.getMessage());
        }
        return cate;
    }

    /**
     * The file column holds cate.getFile(); typeCate is not stored.
     */
    private ContentValues getContentValue(Category cate, String typeCate) {
        ContentValues values = new ContentValues();
        // Values are keyed by the column constants, so the id fills the primary key column that
        // update matches on.
        values.put(cateID, cate.getId());
        values.put(cateName, cate.getName());
        values.put(cateIcon, cate.getImgUrl());
        values.put(cateFile, cate.getFile());
        return values;
    }
}
