package com.milavia.tv.fsnet.entity.gotyou;

public class FollowEntity {
    private String avatar;
    private int fans_count;
    private int grade;
    private boolean is_followed;
    private String nickname;
    private int planet_count;
    private int role;
    private float score;
    private String signature;
    private String time_stamp;
    private int user_id;
    private int video_count;

    public String getAvatar() {
        return avatar;
    }

    public int getFans_count() {
        return fans_count;
    }

    public int getGrade() {
        return grade;
    }

    public boolean isIs_followed() {
        return is_followed;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPlanet_count() {
        return planet_count;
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

    public int getUser_id() {
        return user_id;
    }

    public int getVideo_count() {
        return video_count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FollowEntity)) {
            return false;
        }
        return user_id == ((FollowEntity) o).user_id;
    }

    @Override
    public int hashCode() {
        return user_id;
    }
}
