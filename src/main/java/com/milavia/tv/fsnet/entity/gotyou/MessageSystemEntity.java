package com.milavia.tv.fsnet.entity.gotyou;

public class MessageSystemEntity {
    private boolean _read;
    private String content;
    private String id;
    private int publish_time;
    private String subject;
    private int type;

    public boolean is_read() {
        return _read;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public int getPublish_time() {
        return publish_time;
    }

    public String getSubject() {
        return subject;
    }

    public int getType() {
        return type;
    }
}
