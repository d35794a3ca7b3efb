package com.milavia.tv.fsnet.entity.gotyou;

public class TopicVideoInfo {
    private String cover;
    private int id;
    private String playurl;
    private String video_id;

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public String getPlayurl() {
        return playurl;
    }

    public String getVideo_id() {
        return video_id;
    }
}
