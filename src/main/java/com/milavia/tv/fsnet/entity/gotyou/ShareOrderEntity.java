package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class ShareOrderEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int finish_rebate_rmb;
        private List<Item> lists;

        public int getFinish_rebate_rmb() {
            return finish_rebate_rmb;
        }

        public List<Item> getLists() {
            return lists;
        }

        public static class Item {
        }

        public static class Order {
            private String cover;
            private String name;
            private int order_time;
            private int rebate_rmb;
            private String statusX;

            public String getCover() {
                return cover;
            }

            public String getName() {
                return name;
            }

            public int getOrder_time() {
                return order_time;
            }

            public int getRebate_rmb() {
                return rebate_rmb;
            }

            public String getStatusX() {
                return statusX;
            }
        }
    }
}
