package com.milavia.tv.fsnet.entity.gotyou;

public class MessageCommentEntity {
    private String avatar;
    private int comment_id;
    private String content;
    private String cover;
    private int grade;
    private String id;
    private boolean is_read;
    private String nikename;
    private int platform;
    private String playurl;
    private String publish_time;
    private float ratio;
    private int role;
    private float score;
    private String subject;
    private String topic_id;
    private int type;
    private String user_id;
    private String vid;
    private String video_id;

    public String getAvatar() {
        return avatar;
    }

    public int getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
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

    public String getNikename() {
        return nikename;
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

    public int getType() {
        return type;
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
