package com.milavia.tv.viceo.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.milavia.tv.fscommon.config.FSDirManager;
import com.milavia.tv.fscommon.log.FSLogcat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * App-wide helpers: copying the bundled assets out to the edit-assets folder, deleting files, and
 * opening the system network settings.
 */
public class Common {

    private static final String TAG = "Common";

    /**
     * Copies the asset folder assetDir (every asset folder when null) into the edit-assets cache
     * folder (FSDirManager CacheDir.VIDEO_EDIT_ASSETS), keeping the relative paths. Files already
     * there with the same size are kept. Runs on the caller's thread; the splash calls it in the
     * background.
     */
    public static void copyAll(Context context, String assetDir) {
        String target = FSDirManager.instance().getCachePath(FSDirManager.CacheDir.VIDEO_EDIT_ASSETS);
        if (TextUtils.isEmpty(target)) {
            return;
        }
        AssetManager assets = context.getAssets();
        try {
            if (assetDir != null) {
                copyAsset(assets, assetDir, new File(target, assetDir));
                return;
            }
            String[] names = assets.list("");
            if (names == null) {
                return;
            }
            for (String name : names) {
                String[] children = assets.list(name);
                // Only folders are copied; the top-level files (logos, config) are read in place.
                if (children != null && children.length > 0) {
                    copyAsset(assets, name, new File(target, name));
                }
            }
        } catch (IOException e) {
            FSLogcat.e(TAG, "copy assets failed: " + e.getMessage());
        }
    }

    private static void copyAsset(AssetManager assets, String path, File target) throws IOException {
        String[] children = assets.list(path);
        if (children != null && children.length > 0) {
            if (!target.isDirectory() && !target.mkdirs()) {
                throw new IOException("cannot create " + target);
            }
            for (String child : children) {
                copyAsset(assets, path + "/" + child, new File(target, child));
            }
            return;
        }
        InputStream in = assets.open(path);
        try {
            if (target.exists() && target.length() == in.available()) {
                return;
            }
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Deletes each path given: a file, or a folder with everything in it. Null and empty paths are
     * skipped.
     */
    public static void deleteFiles(String[] paths) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            if (!TextUtils.isEmpty(path)) {
                delete(new File(path));
            }
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (file.exists() && !file.delete()) {
            FSLogcat.e(TAG, "delete failed: " + file);
        }
    }

    /**
     * Opens the system's network settings from the "check network" button of the error views.
     */
    public static void startNetworkSetting(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    /**
     * The colour filters for the editor's filter page: the folders of the edit assets' "filter"
     * folder, by name (none when the assets are not there).
     */
    public static List<String> getColorFilterList() {
        List<String> list = new ArrayList<>();
        String assets = FSDirManager.instance().getCachePath(FSDirManager.CacheDir.VIDEO_EDIT_ASSETS);
        File[] folders = TextUtils.isEmpty(assets) ? null : new File(assets, "filter").listFiles();
        if (folders != null) {
            Arrays.sort(folders);
            for (File folder : folders) {
                if (folder.isDirectory()) {
                    list.add(folder.getPath());
                }
            }
        }
        return list;
    }

    /**
     * The variant of an MV for this screen: of the variant folders, each named after its aspect as
     * "..._W_H", the one whose aspect is nearest the screen's; the first when none is named so.
     */
    public static String getMVPath(List<String> list, int screenWidth, int screenHeight) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        String best = list.get(0);
        double nearest = Double.MAX_VALUE;
        double screen = screenHeight == 0 ? 0 : (double) screenWidth / screenHeight;
        for (String path : list) {
            String[] parts = new File(path).getName().split("_");
            if (parts.length < 3) {
                continue;
            }
            try {
                double aspect = Double.parseDouble(parts[parts.length - 2]) / Double.parseDouble(parts[parts.length - 1]);
                if (Math.abs(aspect - screen) < nearest) {
                    nearest = Math.abs(aspect - screen);
                    best = path;
                }
            } catch (NumberFormatException e) {
                // Not named after its aspect.
            }
        }
        return best;
    }
}
