/*
 * Plain data for one media folder; two folders are equal when their dirName values match, whatever
 * their ids or counts.
 */
package com.milavia.tv.viceo.media;

/**
 * @Description 媒体文件夹类bean
 */
public class MediaDir {
    public int id; // 文件夹id
    public String dirName; // 文件夹名称
    public int fileCount; // 文件个数
    public int resId; // 资源id
    public String thumbnailUrl; // 缩略图地址
    public int type; // 类型
    public String VideoDirPath;

    @Override
    public boolean equals(Object o) {
        if (o instanceof MediaDir) {
            MediaDir mediaDir = (MediaDir) o;
            // dirName must be non-null on this object, or the call throws.
            return dirName.equals(mediaDir.dirName);
        }
        return false;
    }
}
