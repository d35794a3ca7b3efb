package com.milavia.tv.fsnet.entity.gotyou;

public class MessageOfficialEntity {
    private int comment_id;
    private String content;
    private String cover;
    private String id;
    private String linkurl;
    private String planet_id;
    private int platform;
    private String playurl;
    private String publish_time;
    private float ratio;
    private double rmb_num;
    private String subject;
    private String topic_id;
    private String type;
    private String vid;
    private String video_id;

    public int getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public String getPlanet_id() {
        return planet_id;
    }

    public int getPlatform() {
        return platform;
    }

    public String getPlayurl() {
        return playurl;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public float getRatio() {
        return ratio;
    }

    public double getRmb_num() {
        return rmb_num;
    }

    public String getSubject() {
        return subject;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public String getType() {
        return type;
    }

    public String getVid() {
        return vid;
    }

    public String getVideo_id() {
        return video_id;
    }
}
