// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk.external.struct.effect.EffectBean): an
// effect (filter, MV or music) the app hands to the editor: its id, resource path and times.
package com.aliyun.svideo.sdk.external.struct.effect;

public class EffectBean {
    private int mId;
    private String mPath;
    private long mStartTime;
    private long mDuration;
    private long mStreamStartTime;
    private long mStreamDuration;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setStreamStartTime(long streamStartTime) {
        mStreamStartTime = streamStartTime;
    }

    public void setStreamDuration(long streamDuration) {
        mStreamDuration = streamDuration;
    }
}
