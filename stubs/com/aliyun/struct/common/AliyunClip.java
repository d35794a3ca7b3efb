// Stand-in for the Aliyun short-video SDK (com.aliyun.struct.common.AliyunClip): what every clip of a
// project has (source, id, media type, display mode, transitions); AliyunImageClip and AliyunVideoClip
// add their own times.
package com.aliyun.struct.common;

import com.aliyun.svideo.sdk.external.struct.MediaType;

public abstract class AliyunClip {
    private int mId;
    private String mSource;
    private MediaType mMediaType;
    private AliyunDisplayMode mDisplayMode;
    private int mInAnimation;
    private int mOutAnimation;
    private long mInDuration;
    private long mOutDuration;
    private long mOverlapDuration;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(String source) {
        mSource = source;
    }

    public MediaType getMediaType() {
        return mMediaType;
    }

    public void setMediaType(MediaType mediaType) {
        mMediaType = mediaType;
    }

    public void setDisplayMode(AliyunDisplayMode displayMode) {
        mDisplayMode = displayMode;
    }

    public void setInAnimation(int inAnimation) {
        mInAnimation = inAnimation;
    }

    public void setOutAnimation(int outAnimation) {
        mOutAnimation = outAnimation;
    }

    public void setInDuration(long inDuration) {
        mInDuration = inDuration;
    }

    public void setOutDuration(long outDuration) {
        mOutDuration = outDuration;
    }

    public long getOverlapDuration() {
        return mOverlapDuration;
    }

    public void setOverlapDuration(long overlapDuration) {
        mOverlapDuration = overlapDuration;
    }
}
