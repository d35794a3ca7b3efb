package com.milavia.tv.viceo.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.milavia.tv.fscommon.log.FSLogcat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Share pictures: a view drawn into a bitmap, and a bitmap saved as a PNG file.
 */
public class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    /**
     * Draws the view at its laid-out size; a view not yet laid out is measured and laid out at
     * its own wanted size first.
     */
    public static Bitmap viewToBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap as a PNG to path (its folder is made when missing), replacing the file
     * there. Returns whether it was written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            FSLogcat.e(TAG, "saveBitmap failed " + e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // the file is written or not by now
                }
            }
        }
    }
}
