/*
 * Carries one item of a mixed list in a single flat object: counters, prices, user and topic
 * details, video links, nested lists of contents, users and goods, and an ad record all sit side
 * by side as plain fields, each behind a getter and setter with no checks. The style string is the
 * one field with behavior attached: getItemType turns it into one of the TYPE_ int codes, which
 * the adapter library's MultiItemEntity contract uses to pick a view type for the item. So style
 * must be set before the item is asked for its type, and a new kind of item needs a STYLE_ string,
 * a TYPE_ code and a switch case added together.
 */
package com.milavia.tv.fsnet.entity.gotyou;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milavia.tv.fsnet.entity.ad.ADDeliverInfo;

import java.util.List;

public class PersonalDataInfo implements MultiItemEntity {
    /**
     * Each STYLE_ value is matched exactly, case included, against the style field in getItemType.
     * The string values do not always echo the constant names: STYLE_INVITE_USER is "maker",
     * STYLE_HEADER_INDEX is "ad" and STYLE_HEADER_QUICK_ENTER is "ad_index", so code comparing
     * against style should use these constants rather than the names.
     */
    public static final String STYLE_ZONE = "zone";
    public static final String STYLE_TOPIC = "topic";
    public static final String STYLE_VIDEO = "video";
    public static final String STYLE_TOPIC_VIDEO = "topic_video";
    public static final String STYLE_TOPIC_VIDEO_NEW = "topic_video_new";
    public static final String STYLE_TOPIC_ICON = "topic_icon";
    public static final String STYLE_ZONE_LIST = "zone_list";
    public static final String STYLE_VIDEO_FEED = "video_feed";
    public static final String STYLE_ZONE_FEED = "zone_feed";
    public static final String STYLE_TOPIC_FEED = "topic_feed";
    public static final String STYLE_VIDEO_LIST = "video_list";
    public static final String STYLE_ZONE_VIDEO = "zone_video";
    public static final String STYLE_TOPIC_TODO = "topic_todo";
    public static final String STYLE_INVITE_USER = "maker";
    public static final String STYLE_GOOD_VIDEO = "video_goods";
    public static final String STYLE_GOODS = "goods";
    public static final String STYLE_HEADER_INDEX = "ad";
    public static final String STYLE_HEADER_QUICK_ENTER = "ad_index";
    public static final String STYLE_TOPIC_AD="local_topic_ad";

    /**
     * TYPE_ codes run from 1 to 19 with no gaps or repeats, one per STYLE_ constant, and 0 is left
     * free so getItemType can return it for a style it does not know. The pairing comes from the
     * switch cases, not from declaration order: STYLE_TOPIC_AD is declared last among the styles
     * but maps to 17, while the two header styles map to 18 and 19.
     */
    public static final int TYPE_ZONE = 1;
    public static final int TYPE_TOPIC = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_TOPIC_VIDEO = 4;
    public static final int TYPE_TOPIC_VIDEO_NEW = 5;
    public static final int TYPE_TOPIC_ICON = 6;
    public static final int TYPE_ZONE_LIST = 7;
    public static final int TYPE_VIDEO_FEED = 8;
    public static final int TYPE_ZONE_FEED = 9;
    public static final int TYPE_TOPIC_FEED = 10;
    public static final int TYPE_VIDEO_LIST = 11;
    public static final int TYPE_ZONE_VIDEO = 12;
    public static final int TYPE_TOPIC_TODO = 13;
    public static final int TYPE_INVITE_USER = 14;
    public static final int TYPE_GOOD_VIDEO_FEED = 15;
    public static final int TYPE_GOOD_FEED = 16;
    public static final int TYPE_TOPIC_AD = 17;
    public static final int TYPE_HEADER_INDEX = 18;
    public static final int TYPE_HEADER_QUICK_ENTER = 19;

    /**
     * All fields keep Java defaults until a setter runs: 0 for numbers, false for booleans and
     * null for strings, lists and the ad object, so reading a field that was never set returns
     * those values rather than failing.
     */
    private int video_num;
    private int sex;
    private int deals_num;
    private int awards_num;
    /**
     * price, promo_price, quan_price, base_price, volume and the two commission fields are longs
     * and are stored and returned exactly as set, with no unit conversion or rounding in this
     * class.
     */
    private long price;
    private String url;
    private long promo_price;
    private long quan_price;
    private long base_price;
    private long volume;
    private int platform;
    private long buy_commission_fen;
    private long share_commission_fen;
    private String num_iid;
    private String page_type;
    private String requirement;
    private int followers_num;
    private boolean is_followed;
    private int planet_id;
    private String topic_type;
    /**
     * rmb_num is a double, unlike the long price fields, so it can hold fractions and is subject
     * to floating-point rounding.
     */
    private double rmb_num;
    private long duration;
    /**
     * current_time and deadline are stored independently; nothing here checks that one comes
     * before the other or compares either with the device clock.
     */
    private long current_time;
    private long deadline;
    private String planet_name;
    private String nickname;
    private int share_num;
    /**
     * contents, users and goods hold whatever list reference their setter received; this class
     * neither copies nor null-checks them, so a getter may return null and a change made to the
     * list elsewhere shows through here.
     */
    private List<PersonalDataContentInfo> contents;
    /**
     * style is the only field getItemType reads; leaving it null makes that method throw a
     * NullPointerException, because a Java switch on a null String does so.
     */
    private String style;
    private int videos_num;
    private int user_id;
    private String name;
    private int blockid;
    private String stp;
    private String avatar;
    private int topic_id;
    private int comment_num;
    private String type;
    private String cover;
    private int topic_num;
    private int person_num;
    private String playurl;
    private String video_id;
    /**
     * ratio is stored as given and its default is 0, which is not replaced here, so code dividing
     * by it must handle that case itself.
     */
    private float ratio;
    private String topic_name;
    private int liked_num;
    private boolean is_liked;
    private List<SimpleUserInfo> users;
    private int dynamic_num;
    private int id;
    private int goods_num;
    private List<GoodsInfo> goods;
    private String description;
    private boolean localExpand = false;//本地扩展是否展开
    private String share_url;
    private int grade;
    private String coupon_link;
    private int role;
    private float score;
    /**
     * adsxIndo keeps an ADDeliverInfo object as given; only its getter and setter touch it, and it
     * is not part of toString.
     */
    private ADDeliverInfo adsxIndo;
    private String goods_video_cover;

    /**
     * Returns the view-type code by matching style against the STYLE_ constants: for example
     * "video_feed" gives 8 and "goods" gives 16, while "VIDEO" gives 0 because the match is
     * case-sensitive.
     */
    @Override
    public int getItemType() {
        // A String switch compares with equals, so only exact matches count, and since every case
        // returns there is no fall-through into the next case.
        switch (style) {
            case STYLE_ZONE:
                return TYPE_ZONE;
            case STYLE_TOPIC:
                return TYPE_TOPIC;
            case STYLE_VIDEO:
                return TYPE_VIDEO;
            case STYLE_TOPIC_VIDEO:
                return TYPE_TOPIC_VIDEO;
            case STYLE_TOPIC_VIDEO_NEW:
                return TYPE_TOPIC_VIDEO_NEW;
            case STYLE_TOPIC_ICON:
                return TYPE_TOPIC_ICON;
            case STYLE_ZONE_LIST:
                return TYPE_ZONE_LIST;
            case STYLE_VIDEO_FEED:
                return TYPE_VIDEO_FEED;
            case STYLE_ZONE_FEED:
                return TYPE_ZONE_FEED;
            case STYLE_TOPIC_FEED:
                return TYPE_TOPIC_FEED;
            case STYLE_VIDEO_LIST:
                return TYPE_VIDEO_LIST;
            case STYLE_ZONE_VIDEO:
                return TYPE_ZONE_VIDEO;
            case STYLE_TOPIC_TODO:
                return TYPE_TOPIC_TODO;
            case STYLE_INVITE_USER:
                return TYPE_INVITE_USER;
            // The goods styles pair by value rather than by name: "video_goods" yields
            // TYPE_GOOD_VIDEO_FEED (15) and "goods" yields TYPE_GOOD_FEED (16).
            case STYLE_GOOD_VIDEO:
                return TYPE_GOOD_VIDEO_FEED;
            case STYLE_GOODS:
                return TYPE_GOOD_FEED;
            // The topic ad case is tested before the two header cases, but the order has no effect
            // because each style string matches at most one case.
            case STYLE_TOPIC_AD:
                return TYPE_TOPIC_AD;
            case STYLE_HEADER_INDEX:
                return TYPE_HEADER_INDEX;
            case STYLE_HEADER_QUICK_ENTER:
                return TYPE_HEADER_QUICK_ENTER;
        }

        // Reached for any non-null style that matches no case; 0 is not one of the TYPE_ codes, so
        // it can be treated as an unknown item kind rather than a valid view type.
        return 0;
    }

    public int getVideo_num() {
        return video_num;
    }

    public void setVideo_num(int video_num) {
        this.video_num = video_num;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getDeals_num() {
        return deals_num;
    }

    public void setDeals_num(int deals_num) {
        this.deals_num = deals_num;
    }

    public int getAwards_num() {
        return awards_num;
    }

    public void setAwards_num(int awards_num) {
        this.awards_num = awards_num;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getPromo_price() {
        return promo_price;
    }

    public void setPromo_price(long promo_price) {
        this.promo_price = promo_price;
    }

    public long getQuan_price() {
        return quan_price;
    }

    public void setQuan_price(long quan_price) {
        this.quan_price = quan_price;
    }

    public long getBase_price() {
        return base_price;
    }

    public void setBase_price(long base_price) {
        this.base_price = base_price;
    }

    public long getVolume() {
        return volume;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public long getBuy_commission_fen() {
        return buy_commission_fen;
    }

    public void setBuy_commission_fen(long buy_commission_fen) {
        this.buy_commission_fen = buy_commission_fen;
    }

    public long getShare_commission_fen() {
        return share_commission_fen;
    }

    public void setShare_commission_fen(long share_commission_fen) {
        this.share_commission_fen = share_commission_fen;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public String getPage_type() {
        return page_type;
    }

    public void setPage_type(String page_type) {
        this.page_type = page_type;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public int getFollowers_num() {
        return followers_num;
    }

    public void setFollowers_num(int followers_num) {
        this.followers_num = followers_num;
    }

    public boolean isIs_followed() {
        return is_followed;
    }

    public void setIs_followed(boolean is_followed) {
        this.is_followed = is_followed;
    }

    public int getPlanet_id() {
        return planet_id;
    }

    public void setPlanet_id(int planet_id) {
        this.planet_id = planet_id;
    }

    public String getTopic_type() {
        return topic_type;
    }

    public void setTopic_type(String topic_type) {
        this.topic_type = topic_type;
    }

    public double getRmb_num() {
        return rmb_num;
    }

    public void setRmb_num(double rmb_num) {
        this.rmb_num = rmb_num;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getCurrent_time() {
        return current_time;
    }

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public String getPlanet_name() {
        return planet_name;
    }

    public void setPlanet_name(String planet_name) {
        this.planet_name = planet_name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public List<PersonalDataContentInfo> getContents() {
        return contents;
    }

    public void setContents(List<PersonalDataContentInfo> contents) {
        this.contents = contents;
    }

    public String getStyle() {
        return style;
    }

    /**
     * Changing style changes what getItemType reports on its next call; the value is not checked
     * against the STYLE_ constants, so an unknown string is accepted here and only shows up later
     * as type 0.
     */
    public void setStyle(String style) {
        this.style = style;
    }

    public int getVideos_num() {
        return videos_num;
    }

    public void setVideos_num(int videos_num) {
        this.videos_num = videos_num;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBlockid() {
        return blockid;
    }

    public void setBlockid(int blockid) {
        this.blockid = blockid;
    }

    public String getStp() {
        return stp;
    }

    public void setStp(String stp) {
        this.stp = stp;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getTopic_num() {
        return topic_num;
    }

    public void setTopic_num(int topic_num) {
        this.topic_num = topic_num;
    }

    public int getPerson_num() {
        return person_num;
    }

    public void setPerson_num(int person_num) {
        this.person_num = person_num;
    }

    public String getPlayurl() {
        return playurl;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public int getLiked_num() {
        return liked_num;
    }

    public void setLiked_num(int liked_num) {
        this.liked_num = liked_num;
    }

    public boolean isIs_liked() {
        return is_liked;
    }

    public void setIs_liked(boolean is_liked) {
        this.is_liked = is_liked;
    }

    public List<SimpleUserInfo> getUsers() {
        return users;
    }

    public void setUsers(List<SimpleUserInfo> users) {
        this.users = users;
    }

    public int getDynamic_num() {
        return dynamic_num;
    }

    public void setDynamic_num(int dynamic_num) {
        this.dynamic_num = dynamic_num;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public List<GoodsInfo> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsInfo> goods) {
        this.goods = goods;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isLocalExpand() {
        return localExpand;
    }

    /**
     * localExpand starts false and changes only through this setter; unlike most fields it is not
     * printed by toString.
     */
    public void setLocalExpand(boolean localExpand) {
        this.localExpand = localExpand;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getRole() {
        return role;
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

    public ADDeliverInfo getAdsxIndo() {
        return adsxIndo;
    }

    public void setAdsxIndo(ADDeliverInfo adsxIndo) {
        this.adsxIndo = adsxIndo;
    }

    public String getGoods_video_cover() {
        return goods_video_cover;
    }

    public void setGoods_video_cover(String goods_video_cover) {
        this.goods_video_cover = goods_video_cover;
    }

    public String getCoupon_link() {
        return coupon_link;
    }

    public void setCoupon_link(String coupon_link) {
        this.coupon_link = coupon_link;
    }

    /**
     * Builds a one-line summary covering the user, topic and video fields plus the contents and
     * users lists; goods, prices, commissions, url, description, localExpand, the ad object and
     * several others are left out, so two objects with equal output can still differ.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and lists are appended through string
        // concatenation, so a null string or null list prints as the text null.
        return "PersonalDataInfo{" +
                "requirement='" + requirement + '\'' +
                ", followers_num=" + followers_num +
                ", is_followed=" + is_followed +
                ", planet_id=" + planet_id +
                ", topic_type='" + topic_type + '\'' +
                ", rmb_num=" + rmb_num +
                ", current_time=" + current_time +
                ", deadline=" + deadline +
                ", planet_name='" + planet_name + '\'' +
                ", nickname='" + nickname + '\'' +
                ", share_num=" + share_num +

                ", style='" + style + '\'' +
                ", videos_num=" + videos_num +
                ", user_id=" + user_id +
                ", name='" + name + '\'' +
                ", blockid=" + blockid +
                ", stp='" + stp + '\'' +
                ", avatar='" + avatar + '\'' +
                ", topic_id=" + topic_id +
                ", comment_num=" + comment_num +
                ", type='" + type + '\'' +
                ", cover='" + cover + '\'' +
                ", topic_num=" + topic_num +
                ", person_num=" + person_num +
                ", playurl='" + playurl + '\'' +
                ", video_id='" + video_id + '\'' +
                ", ratio=" + ratio +
                ", topic_name='" + topic_name + '\'' +
                ", liked_num=" + liked_num +
                ", is_liked=" + is_liked +
                ", dynamic_num=" + dynamic_num +
                ", id=" + id +
                ", contents=" + contents +
                ", users=" + users +
                '}';
    }
}
