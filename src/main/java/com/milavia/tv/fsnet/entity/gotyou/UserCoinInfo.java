package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.FSUserBaseEntity;

public class UserCoinInfo extends FSUserBaseEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private double total_coin;
        private float total_hashrate;

        public double getTotal_coin() {
            return total_coin;
        }

        public float getTotal_hashrate() {
            return total_hashrate;
        }
    }
}
