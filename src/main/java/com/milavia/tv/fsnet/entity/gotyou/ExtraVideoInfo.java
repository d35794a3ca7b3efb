/*
 * Response with one nested Data holding a like count, a video ranking and a liked flag; the fields
 * have package access, so classes in this package may read them directly as well as through the
 * getters.
 */
package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

public class ExtraVideoInfo extends EntityBase {

    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        int like_num;
        int video_ranking;
        boolean is_liked;

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getVideo_ranking() {
            return video_ranking;
        }

        public void setVideo_ranking(int video_ranking) {
            this.video_ranking = video_ranking;
        }

        /**
         * Getter named isIs_liked after the field is_liked; a missing value reads as false.
         */
        public boolean isIs_liked() {
            return is_liked;
        }

        public void setIs_liked(boolean is_liked) {
            this.is_liked = is_liked;
        }
    }
}
