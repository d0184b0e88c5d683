/*
 * Builds the drawer menu from the menu.json asset. getConfigJsonString reads the file into one
 * string, and getAllDrawerItems parses it into Category objects and caches them in a static field.
 * Once loaded, every instance and DrawerAdapter share that list. getDrawerTitleByPosition reads
 * only the cache, so it needs getAllDrawerItems to have run first.
 */
package com.zenritia.app.controller;

import android.content.Context;
import android.util.Log;

import com.zenritia.app.constant.Constants;
import com.zenritia.app.model.Category;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrawerController {
    /**
     * This process-wide cache stays null until the first parse succeeds. It is shared across
     * instances and is never cleared.
     */
    public static ArrayList<Category> CATEGORIES = null;
    Context context;

    public DrawerController(Context _context) {
        super();
        context = _context;
    }

    // Loads the drawer menu from assets once and caches it in CATEGORIES
    public ArrayList<Category> getAllDrawerItems() {
        ArrayList<Category> rs = null;
        // A cache hit returns the same list object, so changes made by a caller are seen by every
        // later caller.
        if (CATEGORIES != null) {
            rs = CATEGORIES;
        } else {
            rs = new ArrayList<Category>();
            try {

                // Each array element must have all five keys, because getString throws
                // JSONException when one is missing. That exception is wrapped in a
                // RuntimeException.
                String jsonString = DrawerController.getConfigJsonString(context, "menu.json");
                JSONArray jsonArray = new JSONArray(jsonString);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    Category category = new Category();

                    category.setId(jsonObject
                            .getString(Constants.CATE_ID));
                    category.setImgUrl(jsonObject
                            .getString(Constants.CATE_ICON));
                    category.setFile(jsonObject
                            .getString(Constants.FILE));
                    category.setName(jsonObject
                            .getString(Constants.CATE_NAME));
                    category.setContentType(jsonObject
                            .getString(Constants.CATE_TYPE));
                    // Logs the content type of each parsed entry, one log line per menu item.
                    Log.i("XXXXXXXXX", "category.type="+category.getContentType());
                    rs.add(category);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }//end: try

            // The cache is set only after the whole array has parsed. After a failure it stays
            // null, and the next call tries the file again.
            CATEGORIES = rs;
        }//end: if

        return rs;
    }

    /**
     * Reads the named asset as UTF-8 and joins the lines with no separator, because readLine
     * removes line breaks. For example, the two lines "[" and "]" become "[]".
     */
    public static String getConfigJsonString(Context context, String fileName){
        StringBuilder bld;
        try {
            InputStream is = context.getAssets().open(fileName);
            InputStreamReader streamReader = new InputStreamReader(is, Charset.forName("UTF-8"));
            BufferedReader reader = new BufferedReader(streamReader);

            bld = new StringBuilder();
            String str = null;
            while ((str = reader.readLine()) != null) {
                bld.append(str);
            }
            // The reader is closed only when reading finishes; if readLine throws, control goes
            // straight to the catch blocks.
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return bld.toString();
    }

    /**
     * This reads the static cache directly. If getAllDrawerItems has not succeeded yet, CATEGORIES
     * is null and the call throws, and the position must be within the list's size.
     */
    public String getDrawerTitleByPosition(int position) {
        return CATEGORIES.get(position).getName();
    }

}
