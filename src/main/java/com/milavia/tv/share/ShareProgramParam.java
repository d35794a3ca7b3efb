package com.milavia.tv.share;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milavia.tv.share.adapter.ShareViewAdapter;

/**
 * What is shared (type, id, title, links, image, WeChat mini program page), handed to FSShare
 * by ShareDataBuildHelper and read by each platform's share code.
 */
public class ShareProgramParam {

    private ShareConstants.ShareType mShareType;
    private String id;
    private String title;
    private String description;
    private String url;
    private String videoUrl;
    private String imageUrl;
    /** 小程序: the page's fallback web URL, the program's user name and the page path. */
    private String webpageUrl;
    private String userName;
    private String path;

    public ShareConstants.ShareType getmShareType() {
        return mShareType;
    }

    public void setmShareType(ShareConstants.ShareType shareType) {
        this.mShareType = shareType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "ShareProgramParam{type=" + mShareType + ", id=" + id + ", title=" + title
                + ", url=" + url + ", videoUrl=" + videoUrl + ", imageUrl=" + imageUrl
                + ", path=" + path + "}";
    }

    /**
     * One entry of the share sheet: a platform or action (icon, name, and a tag such as
     * "type_collect"), or a spacer between groups.
     */
    public static class ShareViewItemData implements MultiItemEntity {
        private final boolean spacer;
        private int platFormIcon;
        private int platFromName;
        private String platType;

        public ShareViewItemData(boolean spacer) {
            this.spacer = spacer;
        }

        public ShareViewItemData(int platFormIcon, int platFromName) {
            this(platFormIcon, platFromName, null);
        }

        public ShareViewItemData(int platFormIcon, int platFromName, String platType) {
            this.spacer = false;
            this.platFormIcon = platFormIcon;
            this.platFromName = platFromName;
            this.platType = platType;
        }

        @Override
        public int getItemType() {
            return spacer ? ShareViewAdapter.SPACER : ShareViewAdapter.ITEM;
        }

        public int getPlatFormIcon() {
            return platFormIcon;
        }

        public void setPlatFormIcon(int platFormIcon) {
            this.platFormIcon = platFormIcon;
        }

        public int getPlatFromName() {
            return platFromName;
        }

        public void setPlatFromName(int platFromName) {
            this.platFromName = platFromName;
        }

        public String getPlatType() {
            return platType;
        }
    }
}
