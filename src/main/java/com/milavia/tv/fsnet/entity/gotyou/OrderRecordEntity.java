package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class OrderRecordEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<OrderRecord> lists;

        public List<OrderRecord> getLists() {
            return lists;
        }

        public static class OrderRecord {
            private int create_time;
            private String desc;
            private String id;
            private int match_status;

            public int getCreate_time() {
                return create_time;
            }

            public String getDesc() {
                return desc;
            }

            public String getId() {
                return id;
            }

            public int getMatch_status() {
                return match_status;
            }
        }
    }
}
