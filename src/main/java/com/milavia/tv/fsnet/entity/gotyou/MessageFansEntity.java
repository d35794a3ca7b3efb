package com.milavia.tv.fsnet.entity.gotyou;

public class MessageFansEntity {
    private boolean _followed;
    private boolean _read;
    private String avatar;
    private int grade;
    private String id;
    private String nickname;
    private int publish_time;
    private int role;
    private float score;
    private String subject;
    private String user_id;

    public boolean is_followed() {
        return _followed;
    }

    public boolean is_read() {
        return _read;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGrade() {
        return grade;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPublish_time() {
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
