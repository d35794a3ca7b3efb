package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class HomeTopic extends EntityBase {
    /**
     * The kind of row a list item stands for: a server item (NORMAL) or one of the placeholder rows
     * that HomeTopicInfoFactory makes.
     */
    public enum Template {
        NORMAL(""),
        LOADING_MORE("loading_more"),
        UPDATE("update"),
        NO_MORE_DATA("no_more_data");

        public final String name;

        Template(String name) {
            this.name = name;
        }

        public static Template getTemplate(String name) {
            for (Template template : values()) {
                if (template.name.equals(name)) {
                    return template;
                }
            }
            return NORMAL;
        }
    }

    public static class Data {
        public static class Topic {
            private int id;
            private String name;
            private int rmb;
            private String template;
            private List<BaseVideoInfo> videos;
            private int videos_num;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getRmb() {
                return rmb;
            }

            public String getTemplate() {
                return template;
            }

            public void setTemplate(String template) {
                this.template = template;
            }

            public List<BaseVideoInfo> getVideos() {
                return videos;
            }

            public int getVideos_num() {
                return videos_num;
            }

            private int mRequestIndex;

            public int getmRequestIndex() {
                return mRequestIndex;
            }

            public void setmRequestIndex(int mRequestIndex) {
                this.mRequestIndex = mRequestIndex;
            }
        }
    }
}
