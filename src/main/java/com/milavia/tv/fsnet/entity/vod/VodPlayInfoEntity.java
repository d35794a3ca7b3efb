/*
 * Models a video-on-demand play-info reply: base video details, a wrapped list of play entries,
 * and a request id. Fields are public with capitalized names. Every value, including sizes,
 * dimensions and durations, is a String, so callers parse numbers themselves.
 */
package com.milavia.tv.fsnet.entity.vod;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class VodPlayInfoEntity extends EntityBase {

    //视频详情信息
    public VideoBaseEntity VideoBase;
    //拉流地址（含不同清晰度）
    public PlayInfoListEntity PlayInfoList;
    public String RequestId;

    public static class VideoBaseEntity {
        public String VideoId;
        public String Title;
        public String Duration;
        public String CreationTime;
        public String Status;
        //截图地址
        public String CoverURL;
        public String MediaType;
    }

    /**
     * Adds an extra wrapper level between the reply and the list; PlayInfo may be null, so check
     * it before iterating.
     */
    public static class PlayInfoListEntity {
        public List<PlayInfoEntity> PlayInfo;
    }

    public static class PlayInfoEntity {

        public String Definition;
        public String JobId;
        public String Height;
        public String Format;
        public String Encrypt;
        public String Width;
        //播放地址
        public String PlayURL;
        public String Bitrate;
        public String Fps;
        public String Size;
        public String StreamType;
        public String Duration;
    }
}
