package com.milavia.tv.fsnet.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class InviteSearchEntity implements Serializable {
    private String avatar;
    private int awards_num;
    private int grade;
    private boolean is_member;
    private String name;
    private String nickname;
    private int role;
    private float score;
    private String user_id;
    private int video_num;

    public String getAvatar() {
        return avatar;
    }

    public int getAwards_num() {
        return awards_num;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public boolean is_member() {
        return is_member;
    }

    public void setIs_member(boolean is_member) {
        this.is_member = is_member;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getVideo_num() {
        return video_num;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InviteSearchEntity)) {
            return false;
        }
        InviteSearchEntity other = (InviteSearchEntity) o;
        return TextUtils.equals(user_id, other.user_id);
    }

    @Override
    public int hashCode() {
        return (user_id == null ? 0 : user_id.hashCode());
    }
}
