/*
 * Describes one message category entry with its type, unread count, subject and publish time;
 * isAvailable accepts only the seven type strings declared as constants, so entries of any other
 * type report false.
 */
package com.milavia.tv.fsnet.entity.gotyou;

import android.text.TextUtils;

public class MessageEntity {

    public static final String TYPE_LIKE = "like";
    public static final String TYPE_FANS = "fans";
    public static final String TYPE_COMMENT = "comment";
    public static final String TYPE_OFFICIAL = "official";
    public static final String TYPE_SYSTEM = "system";
    public static final String TYPE_TOPIC = "topic";
    public static final String TYPE_INVITE = "invite";

    /**
     * Compared case-sensitively against the TYPE_ constants.
     */
    private String type;
    private int unread_num;
    private String subject;
    /**
     * Kept as the raw string from the response; no parsing into a date is done here.
     */
    private String publish_time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public boolean isAvailable(){
        // Each check is case-sensitive and null-tolerant: a null type matches none of the
        // constants and returns false, and "Like" fails while "like" passes.
        return TextUtils.equals(getType(),TYPE_LIKE)
                || TextUtils.equals(getType(),TYPE_FANS)
                || TextUtils.equals(getType(),TYPE_COMMENT)
                || TextUtils.equals(getType(),TYPE_OFFICIAL)
                || TextUtils.equals(getType(),TYPE_SYSTEM)
                || TextUtils.equals(getType(),TYPE_TOPIC)
                || TextUtils.equals(getType(),TYPE_INVITE);
    }
}
