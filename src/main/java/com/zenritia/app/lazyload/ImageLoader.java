/*
 * Loads images through three levels: a process-wide in-memory LruCache, files in the images folder
 * of the app's cache directory, then the network. DisplayImage serves memory hits at once;
 * otherwise it shows the placeholder and hands getBitmap to a shared pool of three threads, stores
 * the result in memory and posts it to the main thread. The imageViews map holds the latest url
 * asked for each view, so a late result only lands if the view still wants it.
 */
package com.zenritia.app.lazyload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import valtanex.videogiaitri.cliphay.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images by URL (http, https or file) in the background, keeping them in memory and in a
 * file cache under the app's cache folder.
 */
public class ImageLoader {
	private static final String TAG = "ImageLoader.java";
	// Shared by every loader of the app, like the file cache.
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	/**
	 * Capacity is counted in bytes through sizeOf: with a 256 MB heap limit the cache holds about
	 * 32 MB of bitmaps, and the least recently used ones are evicted past that.
	 */
	private static final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String url, Bitmap bitmap) {
			return bitmap.getByteCount();
		}
	};
	// The url each view waits for, so a recycled view does not get an older row's image.
	private final Map<ImageView, String> imageViews = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final File cacheDir;

	public ImageLoader(Context context) {
		cacheDir = new File(context.getCacheDir(), "images");
		cacheDir.mkdirs();
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		// Recorded before the lookup, so even a cache hit overrides a pending load for this view.
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		imageView.setImageResource(R.drawable.image_placeholder);
		executor.execute(new Runnable() {

			@Override
			public void run() {
				final Bitmap loaded = getBitmap(url);
				// A failed load leaves the placeholder and caches nothing, so the next
				// DisplayImage for this url tries again.
				if (loaded == null) {
					return;
				}
				memoryCache.put(url, loaded);
				handler.post(new Runnable() {

					@Override
					public void run() {
						// Runs on the main thread; the equals check drops the bitmap when the view
						// has since been given another url.
						if (url.equals(imageViews.get(imageView))) {
							imageView.setImageBitmap(loaded);
						}
					}
				});
			}
		});
	}

	/**
	 * Returns the image from the file cache, else downloads and caches it; null when it cannot be
	 * had.
	 */
	public Bitmap getBitmap(String url) {
		// The file is named by the url's hash code, e.g. a url hashing to 1234 is stored as
		// images/1234.
		File file = new File(cacheDir, String.valueOf(url.hashCode()));
		if (file.exists()) {
			// A cached file that fails to decode falls through to a fresh download.
			Bitmap cached = BitmapFactory.decodeFile(file.getPath());
			if (cached != null) {
				return cached;
			}
		}
		File download = null;
		try {
			URLConnection connection = new URL(url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			InputStream in = connection.getInputStream();
			// Written aside and renamed, so a reader never sees half a file.
			download = File.createTempFile("download", null, cacheDir);
			OutputStream out = new FileOutputStream(download);
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			out.close();
			in.close();
			// Decoded from the finished file; data that is not an image gives null, and the
			// temporary file is deleted below.
			Bitmap downloaded = BitmapFactory.decodeFile(download.getPath());
			if (downloaded != null) {
				download.renameTo(file);
				return downloaded;
			}
		} catch (Exception e) {
			Log.w(TAG, "cannot load " + url + ": " + e);
		}
		if (download != null) {
			download.delete();
		}
		return null;
	}
}
