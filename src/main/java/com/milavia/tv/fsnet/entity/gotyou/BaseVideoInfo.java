package com.milavia.tv.fsnet.entity.gotyou;

import java.io.Serializable;

public class BaseVideoInfo implements Serializable {
    private String avatar;
    private String cover;
    private int id;
    private String name;
    private String nickname;
    private String planetID;
    private String playurl;
    private int publish_time;
    private boolean selected;
    private String template;
    private String topicID;
    private String user_id;
    private String video_id;

    public String getAvatar() {
        return avatar;
    }

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPlanetID() {
        return planetID;
    }

    public void setPlanetID(String planetID) {
        this.planetID = planetID;
    }

    public String getPlayurl() {
        return playurl;
    }

    public int getPublish_time() {
        return publish_time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getTopicID() {
        return topicID;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public BaseVideoInfo() {
    }

    public BaseVideoInfo(int id, String avatar, String name, String video_id, String playurl, String topicID,
                         String cover, String user_id, String nickname, int publish_time) {
        this.id = id;
        this.avatar = avatar;
        this.name = name;
        this.video_id = video_id;
        this.playurl = playurl;
        this.topicID = topicID;
        this.cover = cover;
        this.user_id = user_id;
        this.nickname = nickname;
        this.publish_time = publish_time;
    }
}
