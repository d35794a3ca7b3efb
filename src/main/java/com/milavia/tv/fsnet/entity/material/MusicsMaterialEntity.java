package com.milavia.tv.fsnet.entity.material;

import android.text.TextUtils;

public class MusicsMaterialEntity {
    private String duration;
    private String icon;
    private String id;
    private String md5;
    private String name;
    private String url;

    public String getDuration() {
        return duration;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MusicsMaterialEntity)) {
            return false;
        }
        MusicsMaterialEntity other = (MusicsMaterialEntity) o;
        return TextUtils.equals(id, other.id);
    }

    @Override
    public int hashCode() {
        return (id == null ? 0 : id.hashCode());
    }
}
