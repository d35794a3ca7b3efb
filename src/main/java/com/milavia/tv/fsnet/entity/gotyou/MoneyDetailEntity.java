package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class MoneyDetailEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<MoneyDetailEntity.MoneyDetail> lists;

        public List<MoneyDetailEntity.MoneyDetail> getLists() {
            return lists;
        }
    }

    public static class MoneyDetail {
        private int create_time;
        private String name;
        private int pay_type;
        private int rmb;

        public int getCreate_time() {
            return create_time;
        }

        public String getName() {
            return name;
        }

        public int getPay_type() {
            return pay_type;
        }

        public int getRmb() {
            return rmb;
        }
    }
}
