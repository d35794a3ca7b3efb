/*
 * Describes one played item as mutable fields, with a getter and setter for each and one derived
 * value, the play percent. With the empty constructor, the field initializers give every String
 * "", every int 0, isExisted false and createTime the moment of construction. The full constructor
 * overwrites all of these with its arguments, including createTime, so a record rebuilt that way
 * keeps the time it was given.
 */
package com.milavia.tv.fsdb.entity;

public class PlayHistory {
    /**
     * These "" defaults only hold for the empty constructor; the full constructor and the setters
     * store whatever they are given, null included.
     */
    private String mis_vid = "";// mis id
    private String video_id = "";// ida id
    private String playnum = "";
    private String shareUrl = "";
    private String type = "";

    private String subtitle = "";
    private String infoHash = "";
    private String still = "";
    private int playPos  = 0;
    private int duration  = 0;
    private String topic_id = "";
    private String topic_desc = "";
    private String stp = "";
    private int likenum  = 0;
    private String tag = "";
    private String comment_num = "";

    private boolean isExisted  = false;
    /**
     * The initializer runs on every construction, so the full constructor first sets the current
     * time and then replaces it with its createTime argument.
     */
    private long createTime  = System.currentTimeMillis();

    /**
     * The only field without an initializer, so it stays null until the full constructor or
     * setRecordID supplies a value.
     */
    private Long recordID;

    public PlayHistory() {
    }

    /**
     * Assigns every field from its arguments, so none of the field defaults survive; the order
     * starts with recordID, unlike the field order.
     */
    public PlayHistory(Long recordID, String mis_vid, String video_id,
            String playnum, String shareUrl, String type, String subtitle,
            String infoHash, String still, int playPos, int duration,
            String topic_id, String topic_desc, String stp, int likenum,
            String tag, String comment_num, boolean isExisted, long createTime) {
        this.recordID = recordID;
        this.mis_vid = mis_vid;
        this.video_id = video_id;
        this.playnum = playnum;
        this.shareUrl = shareUrl;
        this.type = type;
        this.subtitle = subtitle;
        this.infoHash = infoHash;
        this.still = still;
        this.playPos = playPos;
        this.duration = duration;
        this.topic_id = topic_id;
        this.topic_desc = topic_desc;
        this.stp = stp;
        this.likenum = likenum;
        this.tag = tag;
        this.comment_num = comment_num;
        this.isExisted = isExisted;
        this.createTime = createTime;
    }

    public String getMis_vid() {
        return mis_vid;
    }

    public void setMis_vid(String mis_vid) {
        this.mis_vid = mis_vid;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getPlaynum() {
        return playnum;
    }

    public void setPlaynum(String playnum) {
        this.playnum = playnum;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPlayPos() {
        return playPos;
    }

    public void setPlayPos(int playPos) {
        this.playPos = playPos;
    }

    public String getStill() {
        return still;
    }

    public void setStill(String still) {
        this.still = still;
    }

    public String getInfoHash() {
        return infoHash;
    }

    public void setInfoHash(String infoHash) {
        this.infoHash = infoHash;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getRecordID() {
        return recordID;
    }

    public void setRecordID(Long recordID) {
        this.recordID = recordID;
    }
    /**
     * Returns -1 unless the position is at least 5000 and duration is positive, so short or
     * unknown progress reads as "no percent". Otherwise it returns position times 100 divided by
     * duration, truncated: playPos 30000 with duration 120000 gives 3000000 / 120000 = 25. Nothing
     * clamps the result, so a position past the duration gives more than 100.
     */
    public int getPlayPercent() {
        int pos = getPlayPos();
        // Held as a long, so the division below runs in long arithmetic before the cast back to
        // int.
        long duration = getDuration();
        if (pos >= 5000 && duration > 0)
            return (int) (getPlayPos() * 100 / duration);
        else
            return -1;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Reads the flag stored by setIsExisted or the full constructor; false by default.
     */
    public boolean getIsExisted() {
        return isExisted;
    }

    public void setIsExisted(boolean isExisted) {
        this.isExisted = isExisted;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_desc() {
        return topic_desc;
    }

    public void setTopic_desc(String topic_desc) {
        this.topic_desc = topic_desc;
    }

    public String getStp() {
        return stp;
    }

    public void setStp(String stp) {
        this.stp = stp;
    }

    public int getLikenum() {
        return likenum;
    }

    public void setLikenum(int likenum) {
        this.likenum = likenum;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
