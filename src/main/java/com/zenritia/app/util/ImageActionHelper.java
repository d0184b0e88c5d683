/*
 * Static helpers that write a bitmap to a file as JPEG, or make a file or a bitmap the device
 * wallpaper, and report the outcome to the user with a short toast. saveBitmapToWallpaper runs the
 * wallpaper work either on the calling thread or on an AsyncTask while a LoadingDialog is shown.
 * Both paths use scaleBitmapAndSetWallpaper, which stretches the bitmap to the display size. The
 * public methods turn the failures they catch into a fail toast, plus a false result where they
 * return one, rather than throwing.
 */
package com.zenritia.app.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.Toast;

import valtanex.videogiaitri.cliphay.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageActionHelper {

    /**
     * Returns true only when the bitmap was compressed at quality 100 into filePath and the stream
     * was closed. A null bitmap returns false without any toast, and any exception shows the fail
     * toast and returns false.
     */
    public static boolean saveBitmapToSDcard(Context context, Bitmap mBitmap, String filePath, boolean showToast) {
        boolean success = false;
        if (mBitmap != null) {
            try {
                File f = new File(filePath);
                f.deleteOnExit();
                f.createNewFile();
                // createNewFile leaves an existing file in place, and opening the stream truncates
                // it, so an old file at the path is overwritten.
                FileOutputStream ostream = new FileOutputStream(f);
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                ostream.close();
                if (showToast) {
                    // The success string is a format string, and its argument is the saved file
                    // path.
                    Toast.makeText(
                            context,
                            String.format(
                                    context.getResources().getString(
                                            R.string.save_photo_succesful),
                                    filePath), Toast.LENGTH_SHORT).show();
                }
                success = true;
            } catch (Exception e) {
                Toast.makeText(context, R.string.save_photo_fail, Toast.LENGTH_SHORT).show();
            }
        }

        return success;
    }

    /**
     * Streams the file at the given path to the system wallpaper. A missing file raises
     * FileNotFoundException, which is an IOException, so it reaches the catch and shows the fail
     * toast.
     */
    public static boolean setWallpaper(Context context, String file) {
        boolean success = false;
        try {

            WallpaperManager wpm = WallpaperManager.getInstance(context);
            File f = new File(file);
            InputStream ins = new FileInputStream(f);
            try {
                wpm.setStream(ins);
            } finally {
                // Closed in finally so the file handle is released even when setStream throws.
                ins.close();
            }

            Toast.makeText(context, R.string.set_wallpaper_succesful, Toast.LENGTH_SHORT).show();
            success = true;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, R.string.set_wallpaper_fail, Toast.LENGTH_SHORT).show();
        }
        return success;
    }

    /**
     * A null bitmap does nothing and shows no toast. When runOnUiThread is true, the scaling and
     * the wallpaper set run synchronously on the caller's thread. Otherwise they run in
     * doInBackground while a LoadingDialog blocks outside touches.
     */
    public static void saveBitmapToWallpaper(final Context context, final Bitmap mBitmap, boolean runOnUiThread) {
        if (mBitmap != null) {
            if (runOnUiThread) {
                try {
                    scaleBitmapAndSetWallpaper(context, mBitmap);
                    Toast.makeText(context, R.string.set_wallpaper_succesful, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.set_wallpaper_fail, Toast.LENGTH_SHORT).show();
                }
            } else {
                final LoadingDialog loadingDialog = new LoadingDialog(context);
                loadingDialog.show();
                // context and mBitmap are final so that the anonymous task can capture them.
                AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

                    @Override
                    protected Boolean doInBackground(Void... params) {
                        try {
                            scaleBitmapAndSetWallpaper(context, mBitmap);
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }

                    @Override
                    protected void onPostExecute(Boolean result) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (result) {
                            Toast.makeText(context, R.string.set_wallpaper_succesful, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, R.string.set_wallpaper_fail, Toast.LENGTH_SHORT).show();
                        }
                    }
                };
                task.execute();
            }
        }
    }

    /**
     * Width and height are scaled independently, so the aspect ratio is not kept. For example, a
     * 1000x1000 bitmap on a 1080x1920 display gets scales 1.08 and 1.92 and becomes 1080x1920,
     * stretched vertically.
     */
    private static void scaleBitmapAndSetWallpaper(final Context context, final Bitmap wallpaperBitmap) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        final int displayWidth = metrics.widthPixels;
        final int displayHeight = metrics.heightPixels;

        int imageWidth = wallpaperBitmap.getWidth();
        int imageHeight = wallpaperBitmap.getHeight();

        // Fitted to the display.
        float scaleWidth = (float) displayWidth / imageWidth;
        float scaleHeight = (float) displayHeight / imageHeight;

        final Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        // The source rectangle covers the whole bitmap, and filtering is on for smoother scaling.
        final Bitmap bitmapResized = Bitmap.createBitmap(wallpaperBitmap, 0, 0, imageWidth, imageHeight, matrix, true);

        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            wallpaperManager.clear();
            wallpaperManager.setBitmap(bitmapResized);
        } catch (IOException e) {
            // Rethrown so that callers show the failure and not the success.
            throw new RuntimeException(e);
        }
    }

    private static void scaleBitmapAndSetWallpaper2(final Context context, final Bitmap wallpaperBitmap) {
        try {
            final WallpaperManager wManager = WallpaperManager.getInstance(context);
            Point size = Utils.getScreenSize(context);
            int fullWidth = size.x;
            int fullHeight = size.y;
            Bitmap bitmapResized = Bitmap.createScaledBitmap(wallpaperBitmap, fullWidth, fullHeight, true);
            wManager.suggestDesiredDimensions(bitmapResized.getWidth(), bitmapResized.getHeight());
            wManager.setBitmap(bitmapResized);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
