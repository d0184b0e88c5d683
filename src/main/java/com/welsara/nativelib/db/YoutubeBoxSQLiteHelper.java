/*
 * Defines the single youtube_box table and lets SQLiteOpenHelper create it the first time the
 * database is opened. The column name constants are shared with VideoDataSource, which builds its
 * projection, filters and ContentValues from them. When the version changes, the table is dropped
 * and recreated, so any saved rows are lost.
 */
package com.welsara.nativelib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class YoutubeBoxSQLiteHelper extends SQLiteOpenHelper {
	
	public static final String TABLE_NAME = "youtube_box";

	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_NAME = "name";
	public static final String COLUMN_VIDEO_ID = "video_id";
	public static final String COLUMN_THUMB_PATH = "thumb_path";
	public static final String COLUMN_LAST_SEEK = "last_seek";
	public static final String COLUMN_LAST_WATCHING = "last_watching";
	public static final String COLUMN_REPORT_VIDEO_DELETED = "video_deleted";
	public static final String COLUMN_DURATION = "duration";
	public static final String COLUMN_DURATION_FROM_JSON = "duration_from_json";

	private static final String DATABASE_NAME = "youtube_box.db";
	/**
	 * Raising this number makes the next open call onUpgrade with the old and new numbers.
	 */
	private static final int DATABASE_VERSION = 1;

	// Database creation sql statement
	private static final String DATABASE_CREATE = "create table "
			+ TABLE_NAME + "("
			+ COLUMN_ID + " integer primary key autoincrement,"
			+ COLUMN_NAME + " text,"
			+ COLUMN_VIDEO_ID + " text not null,"
			+ COLUMN_THUMB_PATH + " text,"
			+ COLUMN_LAST_SEEK + " integer default 0,"
			+ COLUMN_LAST_WATCHING + " integer,"
			+ COLUMN_REPORT_VIDEO_DELETED + " integer default 0,"
			+ COLUMN_DURATION + " long,"
			+ COLUMN_DURATION_FROM_JSON + " text"
			+ ");";

	public YoutubeBoxSQLiteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Runs only when the database file does not exist yet.
	 */
	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL(DATABASE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(YoutubeBoxSQLiteHelper.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		// IF EXISTS keeps this statement from failing when the table is already missing.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}
}
