// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk.external.struct.effect.EffectFilter): a
// filter read from its resource folder (its name from the folder's config.json, else the folder's name),
// with the time span and view it is applied to.
package com.aliyun.svideo.sdk.external.struct.effect;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

public class EffectFilter {
    private final String mPath;
    private String mName;
    private long mStartTime;
    private long mDuration;
    private int mResId;
    private int mViewId;

    public EffectFilter(String path) {
        mPath = path;
        File folder = new File(path);
        mName = folder.getName();
        try (InputStream in = new FileInputStream(new File(folder, "config.json"))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            mName = new JSONObject(out.toString("UTF-8")).optString("name", mName);
        } catch (IOException | org.json.JSONException ignored) {
            // No config: the folder's name stands.
        }
    }

    public String getName() {
        return mName;
    }

    public String getPath() {
        return mPath;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public int getResId() {
        return mResId;
    }

    public void setResId(int resId) {
        mResId = resId;
    }

    public int getViewId() {
        return mViewId;
    }
}
