package com.milavia.tv.viceo.download;

/**
 * One download: where from (url), where to (path), the material it carries (id, name, icon ...,
 * effectType) and, once DownloaderManager.addTask has taken it, its task id. isunzip = 1 makes the
 * manager unzip the file into path.
 */
public class FileDownloaderModel {

    private int taskId;
    private int id;
    private String url;
    private String path;
    private String name;
    private String icon;
    private String preview;
    private String subname;
    private String subicon;
    private String md5;
    private int effectType;
    private int isunzip;

    public int getTaskId() {
        return taskId;
    }

    void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }

    public void setSubicon(String subicon) {
        this.subicon = subicon;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public int getIsunzip() {
        return isunzip;
    }

    public void setIsunzip(int isunzip) {
        this.isunzip = isunzip;
    }
}
