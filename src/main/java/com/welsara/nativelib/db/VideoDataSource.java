/*
 * Reads and writes VideoData rows in the table defined by YoutubeBoxSQLiteHelper. Callers must
 * call open() before any other method, because every query uses the database handle it sets, and
 * they call close() when done. The create methods build ContentValues from their arguments and
 * insert a row. Two of them then read the row back by its new id and map it through cursorToData,
 * which depends on the column order in columns.
 */
package com.welsara.nativelib.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VideoDataSource {
	private SQLiteDatabase mDb;
	private YoutubeBoxSQLiteHelper mDbHelper;
	/**
	 * The order matters here: cursorToData reads values by position 0 to 8, so this array and that
	 * method must change together.
	 */
	private String[] columns = { 
			YoutubeBoxSQLiteHelper.COLUMN_ID,
			YoutubeBoxSQLiteHelper.COLUMN_NAME,
			YoutubeBoxSQLiteHelper.COLUMN_VIDEO_ID,
			YoutubeBoxSQLiteHelper.COLUMN_THUMB_PATH,
			YoutubeBoxSQLiteHelper.COLUMN_LAST_SEEK,
			YoutubeBoxSQLiteHelper.COLUMN_LAST_WATCHING,
			YoutubeBoxSQLiteHelper.COLUMN_REPORT_VIDEO_DELETED,
			YoutubeBoxSQLiteHelper.COLUMN_DURATION,
			YoutubeBoxSQLiteHelper.COLUMN_DURATION_FROM_JSON
	};
	
	public VideoDataSource(Context context){
		mDbHelper = new YoutubeBoxSQLiteHelper(context);
	}
	
	public void open(){
		mDb = mDbHelper.getWritableDatabase();
	}
	
	public void close(){
		mDbHelper.close();
	}
	
	/**
	 * Thumb path, last seek and the deleted flag are not set, so the schema defaults apply, and
	 * last seek and the deleted flag start at 0.
	 */
	public VideoData createVideoData(String videoId, String name, String duration_from_json){
		ContentValues values = new ContentValues();
		values.put(YoutubeBoxSQLiteHelper.COLUMN_VIDEO_ID, videoId);
		values.put(YoutubeBoxSQLiteHelper.COLUMN_NAME, name);
		values.put(YoutubeBoxSQLiteHelper.COLUMN_DURATION_FROM_JSON, duration_from_json);
		// Stored as epoch milliseconds, which cursorToData turns back into a Date.
		values.put(YoutubeBoxSQLiteHelper.COLUMN_LAST_WATCHING, System.currentTimeMillis());
		
		// insert returns -1 on failure, and in that case the lookup by id below matches no row.
		long insertId = mDb.insert(YoutubeBoxSQLiteHelper.TABLE_NAME, null, values);
		// The id filter matches at most one row because id is the primary key, so the ordering has
		// no effect.
		Cursor cursor = mDb.query(YoutubeBoxSQLiteHelper.TABLE_NAME,
				columns, YoutubeBoxSQLiteHelper.COLUMN_ID + " = " + insertId, null,
				null, null, YoutubeBoxSQLiteHelper.COLUMN_LAST_WATCHING);
		cursor.moveToFirst();
		VideoData newData = cursorToData(cursor);
		cursor.close();
		return newData;
	}
	
	/**
	 * The argument order differs from the three-string overload: name comes before videoId here.
	 * durationFromJson is not written.
	 */
	public VideoData createVideoData(String name, String videoId, String thumbPath, 
			long duration, long seekTime, long lastWatching, boolean isDeleted){
		ContentValues values = new ContentValues();
		values.put(YoutubeBoxSQLiteHelper.COLUMN_NAME, name);
		values.put(YoutubeBoxSQLiteHelper.COLUMN_VIDEO_ID, videoId);
		values.put(YoutubeBoxSQLiteHelper.COLUMN_THUMB_PATH, thumbPath);
		values.put(YoutubeBoxSQLiteHelper.COLUMN_LAST_SEEK, seekTime);
		values.put(YoutubeBoxSQLiteHelper.COLUMN_LAST_WATCHING, lastWatching);
		// Booleans are stored as 1 or 0, and cursorToData reads back true only for exactly 1.
		values.put(YoutubeBoxSQLiteHelper.COLUMN_REPORT_VIDEO_DELETED, isDeleted ? 1 : 0);
		values.put(YoutubeBoxSQLiteHelper.COLUMN_DURATION, duration);
		
		long insertId = mDb.insert(YoutubeBoxSQLiteHelper.TABLE_NAME, null, values);
		Cursor cursor = mDb.query(YoutubeBoxSQLiteHelper.TABLE_NAME,
				columns, YoutubeBoxSQLiteHelper.COLUMN_ID + " = " + insertId, null,
				null, null, null);
		cursor.moveToFirst();
		VideoData newData = cursorToData(cursor);
		cursor.close();
		return newData;
	}
	
	/**
	 * Returns the new row id, or -1 when videoData is null or the insert fails. lastWatching must
	 * be non-null, or getTime throws.
	 */
	public long createVideoData(VideoData videoData){
		long id = -1;
		if(videoData != null){
			ContentValues values = new ContentValues();
			values.put(YoutubeBoxSQLiteHelper.COLUMN_NAME, videoData.name);
			values.put(YoutubeBoxSQLiteHelper.COLUMN_VIDEO_ID, videoData.videoId);
			values.put(YoutubeBoxSQLiteHelper.COLUMN_THUMB_PATH, videoData.thumbPath);
			values.put(YoutubeBoxSQLiteHelper.COLUMN_LAST_SEEK, videoData.lastSeek);
			values.put(YoutubeBoxSQLiteHelper.COLUMN_LAST_WATCHING, videoData.lastWatching.getTime());
			values.put(YoutubeBoxSQLiteHelper.COLUMN_REPORT_VIDEO_DELETED, videoData.reportVideoDeleted ? 1 : 0);
			values.put(YoutubeBoxSQLiteHelper.COLUMN_DURATION, videoData.duration);
			values.put(YoutubeBoxSQLiteHelper.COLUMN_DURATION_FROM_JSON, videoData.durationFromJson);
			
			id = mDb.insert(YoutubeBoxSQLiteHelper.TABLE_NAME, null, values);
		}
		return id;
	}
	
	/**
	 * Overwrites every column except id in the row whose id equals videoData.id, and nothing
	 * changes if no row matches. Both videoData and its lastWatching must be non-null.
	 */
	public void updateVideoData(VideoData videoData){
		ContentValues values = new ContentValues();
		values.put(YoutubeBoxSQLiteHelper.COLUMN_NAME, videoData.name);
		values.put(YoutubeBoxSQLiteHelper.COLUMN_VIDEO_ID, videoData.videoId);
		values.put(YoutubeBoxSQLiteHelper.COLUMN_THUMB_PATH, videoData.thumbPath);
		values.put(YoutubeBoxSQLiteHelper.COLUMN_LAST_SEEK, videoData.lastSeek);
		values.put(YoutubeBoxSQLiteHelper.COLUMN_LAST_WATCHING, videoData.lastWatching.getTime());
		values.put(YoutubeBoxSQLiteHelper.COLUMN_REPORT_VIDEO_DELETED, videoData.reportVideoDeleted ? 1 : 0);
		values.put(YoutubeBoxSQLiteHelper.COLUMN_DURATION, videoData.duration);
		values.put(YoutubeBoxSQLiteHelper.COLUMN_DURATION_FROM_JSON, videoData.durationFromJson);
		
		mDb.update(YoutubeBoxSQLiteHelper.TABLE_NAME, values, YoutubeBoxSQLiteHelper.COLUMN_ID
				+ "=" + videoData.id, null);
	}
	
	public void deleteVideoData(VideoData videoData){
		if(videoData != null){
			long id = videoData.id;
			mDb.delete(YoutubeBoxSQLiteHelper.TABLE_NAME, YoutubeBoxSQLiteHelper.COLUMN_ID + " = " + id, null);
		}
	}
	
	/**
	 * Removes every row but keeps the table itself.
	 */
	public void deleteAllData(){
		mDb.delete(YoutubeBoxSQLiteHelper.TABLE_NAME, null, null);
	}
	
	/**
	 * Returns an empty list for an empty table, because isAfterLast is then true straight away.
	 * Rows come back in no specified order.
	 */
	public List<VideoData> getAllVideoData() {
		List<VideoData> videos = new ArrayList<VideoData>();

		Cursor cursor = mDb.query(YoutubeBoxSQLiteHelper.TABLE_NAME,
				columns, null, null, null, null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			VideoData data = cursorToData(cursor);
			videos.add(data);
			cursor.moveToNext();
		}
		cursor.close();
		return videos;
	}
	
	/**
	 * Expects the cursor to sit on a row laid out like columns. Each index below matches one entry
	 * of that array.
	 */
	private VideoData cursorToData(Cursor cursor){
		VideoData data = new VideoData();
		
		data.id = cursor.getLong(0);
		data.name = cursor.getString(1);
		data.videoId = cursor.getString(2);
		data.thumbPath = cursor.getString(3);
		data.lastSeek = cursor.getLong(4);
		data.lastWatching = new Date(cursor.getLong(5));
		data.reportVideoDeleted = cursor.getInt(6) == 1;
		data.duration = cursor.getLong(7);
		data.durationFromJson = cursor.getString(8);
		
		return data;
	}
}
