package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.FSUserBaseEntity;

public class UserCoinInfo extends FSUserBaseEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String total_coin;
        private int total_hashrate;

        public String getTotal_coin() {
            return total_coin;
        }

        public int getTotal_hashrate() {
            return total_hashrate;
        }
    }
}
