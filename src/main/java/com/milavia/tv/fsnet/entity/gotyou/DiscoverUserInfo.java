package com.milavia.tv.fsnet.entity.gotyou;

public class DiscoverUserInfo {
    private String avatar;
    private String nickname;
    private int role;
    private float score;
    private int user_id;
    private int video_num;

    public String getAvatar() {
        return avatar;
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

    public int getUser_id() {
        return user_id;
    }

    public int getVideo_num() {
        return video_num;
    }
}
