package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class VideoCommentReplyItemEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<VideoCommentItemEntity.Reply> replies;

        public List<VideoCommentItemEntity.Reply> getReplies() {
            return replies;
        }
    }
}
