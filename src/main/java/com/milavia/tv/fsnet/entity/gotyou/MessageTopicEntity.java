package com.milavia.tv.fsnet.entity.gotyou;

public class MessageTopicEntity {
    private String content;
    private String id;
    private boolean is_read;
    private String publish_time;
    private String subject;
    private String topic_id;
    private String topic_name;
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
