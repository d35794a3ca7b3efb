package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class VideoCommentItemEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Comment {
        private String avatar;
        private String content;
        private int create_time;
        private int current_time;
        private List<VideoCommentItemEntity.Reply> extra_replies;
        private int id;
        private String nickname;
        private List<VideoCommentItemEntity.Reply> replies;
        private int replies_num;
        private int role;
        private int user_id;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getCurrent_time() {
            return current_time;
        }

        public void setCurrent_time(int current_time) {
            this.current_time = current_time;
        }

        public List<VideoCommentItemEntity.Reply> getExtra_replies() {
            return extra_replies;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public List<VideoCommentItemEntity.Reply> getReplies() {
            return replies;
        }

        public void setReplies(List<VideoCommentItemEntity.Reply> replies) {
            this.replies = replies;
        }

        public int getReplies_num() {
            return replies_num;
        }

        public void setReplies_num(int replies_num) {
            this.replies_num = replies_num;
        }

        public int getRole() {
            return role;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }

    public static class Data {
        private List<VideoCommentItemEntity.Comment> comments;
        private int total;

        public List<VideoCommentItemEntity.Comment> getComments() {
            return comments;
        }

        public int getTotal() {
            return total;
        }
    }

    public static class Reply {
        private String avatar;
        private String content;
        private int create_time;
        private int current_time;
        private int id;
        private String nickname;
        private int role;
        private int user_id;

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setCurrent_time(int current_time) {
            this.current_time = current_time;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getRole() {
            return role;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
