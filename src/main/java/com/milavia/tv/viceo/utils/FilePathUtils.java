/*
 * Builds an external-storage path for a video: inside DCIM/Camera when that folder exists,
 * otherwise directly in DCIM. A null or empty name becomes "compose_video_<current millis>.mp4",
 * so name "a.mp4" with Camera present gives "<storage>/DCIM/Camera/a.mp4".
 */
package com.milavia.tv.viceo.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class FilePathUtils {
    public static String getFilePath(String name) {
        String filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM" + File.separator + "Camera";
        File filecamera = new File(filepath);
        if (filecamera.exists()) {
            if (TextUtils.isEmpty(name)) {
                return filepath + File.separator + "compose_video_" + System.currentTimeMillis() + ".mp4";
            } else {
                return filepath + File.separator + name;
            }
        } else {
            if (TextUtils.isEmpty(name)) {
                return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM" + File.separator + "compose_video_" + System.currentTimeMillis() + ".mp4";
            } else {
                return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM" + File.separator + name;
            }
        }
    }
}
