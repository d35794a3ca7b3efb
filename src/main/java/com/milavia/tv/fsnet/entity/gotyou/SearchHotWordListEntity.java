package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class SearchHotWordListEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<HotItem> hot;
        private List<String> word;

        public List<HotItem> getHot() {
            return hot;
        }

        public List<String> getWord() {
            return word;
        }

        public static class HotItem {
        }
    }
}
