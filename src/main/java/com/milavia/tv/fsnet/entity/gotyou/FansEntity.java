package com.milavia.tv.fsnet.entity.gotyou;

public class FansEntity {
    private String avatar;
    private int grade;
    private boolean is_followed;
    private String nickname;
    private int role;
    private float score;
    private String signature;
    private String time_stamp;
    private String user_id;

    public String getAvatar() {
        return avatar;
    }

    public int getGrade() {
        return grade;
    }

    public boolean getIs_followed() {
        return is_followed;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRole() {
        return role;
    }

    public float getScore() {
        return score;
    }

    public String getSignature() {
        return signature;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public String getUser_id() {
        return user_id;
    }
}
