/*
 * Keeps a lazily created singleton list of the video filters, each an integer id with a display
 * name. getInstance fills the list once on its first call. findById looks up a filter by scanning
 * that list, and returns null for an unknown id.
 */
package com.milavia.tv.viceo.utils;

import java.util.ArrayList;
import java.util.List;

public class VideoColorFilter {

    private static VideoColorFilter instance;

    /**
     * Filled only by init, which getInstance calls once when it creates the instance.
     */
    private List<Filter> mFilters = new ArrayList<>();

    public static VideoColorFilter getInstance() {
        // The first call creates and fills the instance; every later call returns the same object.
        if (instance == null) {
            instance = new VideoColorFilter();
            instance.init();
        }
        return instance;
    }

    private void init() {
        // There are 29 entries, and each id equals its list index, from 0 "原片" to 28 "鱼眼".
        mFilters.add(new Filter(0, "原片"));
        mFilters.add(new Filter(1, "波普"));
        mFilters.add(new Filter(2, "朝阳"));
        mFilters.add(new Filter(3, "炽黄"));
        mFilters.add(new Filter(4, "粉桃"));
        mFilters.add(new Filter(5, "光圈"));
        mFilters.add(new Filter(6, "海蓝"));
        mFilters.add(new Filter(7, "海盐"));
        mFilters.add(new Filter(8, "黑白"));
        mFilters.add(new Filter(9, "红润"));
        mFilters.add(new Filter(10, "灰白"));
        mFilters.add(new Filter(11, "胶片"));
        mFilters.add(new Filter(12, "焦黄"));
        mFilters.add(new Filter(13, "经典"));
        mFilters.add(new Filter(14, "蓝调"));
        mFilters.add(new Filter(15, "马赛克"));
        mFilters.add(new Filter(16, "麦茶"));
        mFilters.add(new Filter(17, "迷糊"));
        mFilters.add(new Filter(18, "模糊"));
        mFilters.add(new Filter(19, "浓烈"));
        mFilters.add(new Filter(20, "柔柔"));
        mFilters.add(new Filter(21, "闪耀"));
        mFilters.add(new Filter(22, "思念"));
        mFilters.add(new Filter(23, "素描"));
        mFilters.add(new Filter(24, "鲜果"));
        mFilters.add(new Filter(25, "雪梨"));
        mFilters.add(new Filter(26, "阳光"));
        mFilters.add(new Filter(27, "优雅"));
        mFilters.add(new Filter(28, "鱼眼"));
    }

    public Filter findById(int id) {
        // Linear scan that returns the first match, e.g. findById(8) gives "黑白", while
        // findById(29) or findById(-1) gives null.
        for (Filter f : mFilters) {
            if (f.getId() == id) {
                return f;
            }
        }
        return null;
    }


    public static class Filter {
        /**
         * 滤镜id
         */
        private int id;
        /**
         * 滤镜名字
         */
        private String name;

        public Filter(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        /**
         * A changed id no longer matches its list index, and findById finds the filter only by its
         * new id.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
