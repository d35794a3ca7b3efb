package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class SearchHotWordListEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<String> hot;
        private List<String> word;

        public List<String> getHot() {
            return hot;
        }

        public List<String> getWord() {
            return word;
        }
    }
}
