package com.milavia.tv.fsnet.entity.gotyou;

public class MessageTopicEntity {
    private boolean _read;
    private String content;
    private String id;
    private int publish_time;
    private String subject;
    private String topic_id;
    private String topic_name;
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

    public String getTopic_id() {
        return topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public int getType() {
        return type;
    }
}
