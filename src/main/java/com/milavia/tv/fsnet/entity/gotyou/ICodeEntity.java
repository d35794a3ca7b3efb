package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

public class ICodeEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String icode;
        private int left_num;

        public String getIcode() {
            return icode;
        }

        public int getLeft_num() {
            return left_num;
        }
    }
}
