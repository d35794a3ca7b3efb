package com.milavia.tv.fsnet.entity.gotyou;

public class PersonalDataContentInfo {
    private String ad_type;
    private String avatar;
    private String content_id;
    private String cover;
    private int dynamic_num;
    private int grade;
    private int id;
    private String name;
    private String nickname;
    private String playurl;
    private int role;
    private String url;
    private int user_id;
    private String video_id;
    private int videos_num;

    public String getAd_type() {
        return ad_type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent_id() {
        return content_id;
    }

    public String getCover() {
        return cover;
    }

    public int getDynamic_num() {
        return dynamic_num;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getId() {
        return id;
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

    public String getPlayurl() {
        return playurl;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getUrl() {
        return url;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public int getVideos_num() {
        return videos_num;
    }

    public void setVideos_num(int videos_num) {
        this.videos_num = videos_num;
    }

    /**
     * An entry the lists can open: it names its content.
     */
    public boolean isSupport() {
        return id != 0;
    }
}
