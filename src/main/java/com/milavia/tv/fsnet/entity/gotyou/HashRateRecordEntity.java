package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class HashRateRecordEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<HashRateRecordEntity.Record> records;

        public List<HashRateRecordEntity.Record> getRecords() {
            return records;
        }
    }

    public static class Record {
        private String generate_time;
        private String hashrate;
        private String way;

        public String getGenerate_time() {
            return generate_time;
        }

        public String getHashrate() {
            return hashrate;
        }

        public String getWay() {
            return way;
        }
    }
}
