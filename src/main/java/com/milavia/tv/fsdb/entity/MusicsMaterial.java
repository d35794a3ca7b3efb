package com.milavia.tv.fsdb.entity;

/**
 * A downloaded music track: id is the material id from the server, path the local file.
 */
public class MusicsMaterial {
    private Long recordId;
    private String id;
    private String name;
    private String icon;
    private String md5;
    private String url;
    private String path;

    public MusicsMaterial(Long recordId, String id, String name, String icon, String md5,
            String url, String path) {
        this.recordId = recordId;
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.md5 = md5;
        this.url = url;
        this.path = path;
    }

    public MusicsMaterial() {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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
