package com.milavia.tv.fsdb.entity;

/**
 * A colour filter applied to a draft; fileId is the record id of the draft it belongs to.
 */
public class ColorEffectEntity {
    private Long recordId;
    private String filePath;
    private Long fileId;
    private String id;
    private String path;

    public ColorEffectEntity(Long recordId, String filePath, Long fileId, String id, String path) {
        this.recordId = recordId;
        this.filePath = filePath;
        this.fileId = fileId;
        this.id = id;
        this.path = path;
    }

    public ColorEffectEntity() {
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
