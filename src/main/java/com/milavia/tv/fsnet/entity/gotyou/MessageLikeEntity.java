package com.milavia.tv.fsnet.entity.gotyou;

public class MessageLikeEntity {
    private String avatar;
    private String cover;
    private int grade;
    private String id;
    private boolean is_read;
    private int platform;
    private String playurl;
    private String publish_time;
    private float ratio;
    private int role;
    private float score;
    private String subject;
    private String topic_id;
    private String user_id;
    private String vid;
    private String video_id;

    public String getAvatar() {
        return avatar;
    }

    public String getCover() {
        return cover;
    }

    public int getGrade() {
        return grade;
    }

    public String getId() {
        return id;
    }

    public boolean is_read() {
        return is_read;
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

    public int getRole() {
        return role;
    }

    public float getScore() {
        return score;
    }

    public String getSubject() {
        return subject;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVid() {
        return vid;
    }

    public String getVideo_id() {
        return video_id;
    }
}
