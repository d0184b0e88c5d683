/*
 * Small static helpers for SQL text and display size.
 */
package com.zenritia.app.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class Utils {

	public static String getDropTableSQL(String tableName) {
		return "DROP TABLE IF EXISTS " + tableName;
	}

	public static Point getScreenSize(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Pixels of the current display metrics, which follow the screen's orientation.
		return new Point(metrics.widthPixels, metrics.heightPixels);
	}

	public static float convertDpToPx(Context context, float dp) {
		// e.g. 16 dp at density 2.0 gives 32 px, with no rounding.
		return dp * context.getResources().getDisplayMetrics().density;
	}
}
