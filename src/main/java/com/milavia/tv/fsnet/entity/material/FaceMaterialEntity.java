package com.milavia.tv.fsnet.entity.material;

public class FaceMaterialEntity {
    private String icon;
    private String id;
    private String md5;
    private String name;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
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
}
