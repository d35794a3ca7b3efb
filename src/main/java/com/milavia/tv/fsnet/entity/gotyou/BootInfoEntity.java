package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

public class BootInfoEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int end_num;
        private int start_num;

        public int getEnd_num() {
            return end_num;
        }

        public int getStart_num() {
            return start_num;
        }
    }
}
