/*
 * Pairs a media folder with the list of media items it holds.
 */
package com.milavia.tv.viceo.media;

import java.util.List;

/**
 * @Description 媒体缓存类bean
 */
public class MediaCache {

    public MediaDir dir;
    public List<MediaInfo> list;

}
