package com.milavia.tv.fsnet.entity.gotyou;

public class MessageFansEntity {
    private String avatar;
    private int grade;
    private String id;
    private boolean is_followed;
    private boolean is_read;
    private String nickname;
    private String publish_time;
    private int role;
    private float score;
    private String subject;
    private String user_id;

    public String getAvatar() {
        return avatar;
    }

    public int getGrade() {
        return grade;
    }

    public String getId() {
        return id;
    }

    public boolean is_followed() {
        return is_followed;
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

    public int getRole() {
        return role;
    }

    public float getScore() {
        return score;
    }

    public String getSubject() {
        return subject;
    }

    public String getUser_id() {
        return user_id;
    }
}
