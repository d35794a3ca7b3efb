package com.milavia.tv.fsnet.entity.material;

public class PasteMaterialEntity {
    private String icon;
    private String id;
    private String md5;
    private String name;
    private String preview;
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

    public String getPreview() {
        return preview;
    }

    public String getUrl() {
        return url;
    }
}
