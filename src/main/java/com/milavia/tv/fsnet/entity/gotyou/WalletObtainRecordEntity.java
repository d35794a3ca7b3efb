package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class WalletObtainRecordEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<WalletObtainRecordEntity.Record> records;
        private int total;
        private float total_rmb;

        public List<WalletObtainRecordEntity.Record> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public float getTotal_rmb() {
            return total_rmb;
        }
    }

    public static class Record {
        private String pay_time;
        private String rmb;
        private String topic_name;

        public String getPay_time() {
            return pay_time;
        }

        public String getRmb() {
            return rmb;
        }

        public String getTopic_name() {
            return topic_name;
        }
    }
}
