package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class TopicTemplateEntity extends EntityBase {
    private TopicTemplateEntity.Data data;

    public TopicTemplateEntity.Data getData() {
        return data;
    }

    public static class Data {
        private List<TopicTemplateInfo> lists;

        public List<TopicTemplateInfo> getLists() {
            return lists;
        }
    }
}
