// Stand-in for Aliyun's VOD short-video upload SDK (com.alibaba.sdk.android.vod.upload.model): the
// title, description and category given to an uploaded video.
package com.alibaba.sdk.android.vod.upload.model;

public class SvideoInfo {
    private String mTitle;
    private String mDesc;
    private int mCateId;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public void setCateId(int cateId) {
        mCateId = cateId;
    }
}
