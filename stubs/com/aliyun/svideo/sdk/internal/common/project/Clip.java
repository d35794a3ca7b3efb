// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk.internal.common.project.Clip): one clip as
// a project file stores it (times in milliseconds, display mode by its int value).
package com.aliyun.svideo.sdk.internal.common.project;

public class Clip {
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_IMAGE = 1;

    private int type;
    private int id;
    private String src;
    private long startTime;
    private long endTime;
    private long duration;
    private int displayMode;
    private int rotation;
    private int inAnimation;
    private int outAnimation;
    private long inDuration;
    private long outDuration;
    private long overlapDuration;

    public Clip(int type, String src, long startTime, long endTime, long duration, int displayMode) {
        this.type = type;
        this.src = src;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.displayMode = displayMode;
    }

    public boolean isVideo() {
        return type == TYPE_VIDEO;
    }

    public boolean isImage() {
        return type == TYPE_IMAGE;
    }

    public int getId() {
        return id;
    }

    public String getSrc() {
        return src;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getDuration() {
        return duration;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public int getRotation() {
        return rotation;
    }

    public int getInAnimation() {
        return inAnimation;
    }

    public int getOutAnimation() {
        return outAnimation;
    }

    public long getInDuration() {
        return inDuration;
    }

    public long getOutDuration() {
        return outDuration;
    }

    public long getOverlapDuration() {
        return overlapDuration;
    }
}
