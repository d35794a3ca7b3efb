package com.milavia.tv.fsnet.entity.gotyou;

public class MessageInviteEntity {
    private String avatar;
    private String content;
    private long current_time;
    private long deadline;
    private int grade;
    private String id;
    private boolean is_read;
    private String nickname;
    private String publish_time;
    private double rmb_num;
    private int role;
    private float score;
    private String subject;
    private String topic_id;
    private String topic_name;
    private String topic_publish_time;
    private String type;
    private String user_id;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public long getCurrent_time() {
        return current_time;
    }

    public long getDeadline() {
        return deadline;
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

    public String getNickname() {
        return nickname;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public double getRmb_num() {
        return rmb_num;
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

    public String getTopic_name() {
        return topic_name;
    }

    public String getTopic_publish_time() {
        return topic_publish_time;
    }

    public String getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }
}
