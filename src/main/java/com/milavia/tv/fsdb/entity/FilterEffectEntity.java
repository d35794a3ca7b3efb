package com.milavia.tv.fsdb.entity;

/**
 * An animation filter applied to a draft; fileId is the record id of the draft it belongs to.
 */
public class FilterEffectEntity {
    private Long recordId;
    private String filePath;
    private Long fileId;
    private String path;
    private long duration;
    private long start_time;
    private int resId;
    private int viewId;

    public FilterEffectEntity(Long recordId, String filePath, Long fileId, String path,
            long duration, long start_time, int resId, int viewId) {
        this.recordId = recordId;
        this.filePath = filePath;
        this.fileId = fileId;
        this.path = path;
        this.duration = duration;
        this.start_time = start_time;
        this.resId = resId;
        this.viewId = viewId;
    }

    public FilterEffectEntity() {
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }
}
