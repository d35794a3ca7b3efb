package com.milavia.tv.fsnet.entity;

public class FSUpdateEntity extends EntityBase {
    private String filesize;
    private String flag;
    private String info;
    private String md5;
    private String name;
    private String url;
    private String version;

    public String getFilesize() {
        return filesize;
    }

    public String getFlag() {
        return flag;
    }

    public String getInfo() {
        return info;
    }

    public String getMd5() {
        return md5;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }
}
