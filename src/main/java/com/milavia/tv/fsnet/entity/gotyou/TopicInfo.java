package com.milavia.tv.fsnet.entity.gotyou;

import java.util.List;

public class TopicInfo {
    private String avatar;
    private int coin_num;
    private int comment_num;
    private boolean contentExpand;
    private String cover;
    private List<TopicVideoInfo> covers;
    private int current_time;
    private long deadline;
    private int followers_num;
    private List<GoodsInfo> goods;
    private int goods_num;
    private int id;
    private String into_pic;
    private boolean is_followed;
    private boolean is_liked;
    private boolean is_overdue;
    private int liked_num;
    private String name;
    private String nickname;
    private int person_num;
    private String playurl;
    private int publish_time;
    private float ratio;
    private String requirement;
    private double rmb_num;
    private int role;
    private int share_num;
    private String share_url;
    private String template;
    private String topic_id;
    private String topic_name;
    private long topic_publish_time;
    private int topic_rmb_num;
    private int type;
    private String user_id;
    private List<TopicInfo.User> users;
    private int videos_num;

    public String getAvatar() {
        return avatar;
    }

    public int getCoin_num() {
        return coin_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public boolean isContentExpand() {
        return contentExpand;
    }

    public void setContentExpand(boolean contentExpand) {
        this.contentExpand = contentExpand;
    }

    public String getCover() {
        return cover;
    }

    public List<TopicVideoInfo> getCovers() {
        return covers;
    }

    public int getCurrent_time() {
        return current_time;
    }

    public long getDeadline() {
        return deadline;
    }

    public int getFollowers_num() {
        return followers_num;
    }

    public void setFollowers_num(int followers_num) {
        this.followers_num = followers_num;
    }

    public List<GoodsInfo> getGoods() {
        return goods;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public int getId() {
        return id;
    }

    public String getInto_pic() {
        return into_pic;
    }

    public boolean isIs_followed() {
        return is_followed;
    }

    public void setIs_followed(boolean is_followed) {
        this.is_followed = is_followed;
    }

    public boolean isIs_liked() {
        return is_liked;
    }

    public void setIs_liked(boolean is_liked) {
        this.is_liked = is_liked;
    }

    public boolean isIs_overdue() {
        return is_overdue;
    }

    public int getLiked_num() {
        return liked_num;
    }

    public void setLiked_num(int liked_num) {
        this.liked_num = liked_num;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPerson_num() {
        return person_num;
    }

    public String getPlayurl() {
        return playurl;
    }

    public int getPublish_time() {
        return publish_time;
    }

    public float getRatio() {
        return ratio;
    }

    public String getRequirement() {
        return requirement;
    }

    public double getRmb_num() {
        return rmb_num;
    }

    public int getRole() {
        return role;
    }

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public long getTopic_publish_time() {
        return topic_publish_time;
    }

    public int getTopic_rmb_num() {
        return topic_rmb_num;
    }

    public int getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public List<TopicInfo.User> getUsers() {
        return users;
    }

    public int getVideos_num() {
        return videos_num;
    }

    public static class User {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
