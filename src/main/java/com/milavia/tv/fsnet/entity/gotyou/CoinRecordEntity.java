package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class CoinRecordEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<CoinRecordEntity.Record> records;

        public List<CoinRecordEntity.Record> getRecords() {
            return records;
        }
    }

    public static class Record {
        private String coin;
        private String generate_time;
        private String way;

        public String getCoin() {
            return coin;
        }

        public String getGenerate_time() {
            return generate_time;
        }

        public String getWay() {
            return way;
        }
    }
}
