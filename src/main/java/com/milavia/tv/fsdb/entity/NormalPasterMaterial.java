package com.milavia.tv.fsdb.entity;

/**
 * A downloaded paster of a topic template: id is the material id, path the unzipped folder.
 */
public class NormalPasterMaterial {
    private Long recordId;
    private String id;
    private String md5;
    private String url;
    private String path;

    public NormalPasterMaterial(Long recordId, String id, String md5, String url, String path) {
        this.recordId = recordId;
        this.id = id;
        this.md5 = md5;
        this.url = url;
        this.path = path;
    }

    public NormalPasterMaterial() {
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
