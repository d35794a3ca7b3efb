package com.milavia.tv.fsnet.entity.gotyou;

public class MessageSystemEntity {
    private String content;
    private String id;
    private boolean is_read;
    private String publish_time;
    private String subject;
    private int type;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public boolean is_read() {
        return is_read;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getSubject() {
        return subject;
    }

    public int getType() {
        return type;
    }
}
