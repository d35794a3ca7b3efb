package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class CoinListEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Coin> coins;

        public List<Coin> getCoins() {
            return coins;
        }

        public static class Coin {
            private int id;
            private String num;

            public int getId() {
                return id;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
