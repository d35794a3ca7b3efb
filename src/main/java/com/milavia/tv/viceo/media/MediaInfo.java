/*
 * Plain data for one media item; equality compares only the id, so an item with id 5 equals any
 * other item with id 5, whatever its title, path or times.
 */
package com.milavia.tv.viceo.media;

/**
 * @Description 媒体信息类bean
 */
public class MediaInfo {

    public int id; // 媒体id
    public String title; // 名称
    public String filePath; // 文件地址
    public int type; // 类型
    public long addTime; // 添加时间
    public String thumbnailPath; // 缩略图地址
    public long startTime; // 开始时间
    public int duration; // 视频时长
    public String mimeType; // mime类型
    public boolean isSquare;

    @Override
    public boolean equals(Object o) {
        if (o instanceof MediaInfo) {
            MediaInfo mediaInfo = (MediaInfo) o;
            return id == mediaInfo.id;
        } else {
            return false;
        }
    }
}
