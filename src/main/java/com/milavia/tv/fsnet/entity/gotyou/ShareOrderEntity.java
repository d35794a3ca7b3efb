package com.milavia.tv.fsnet.entity.gotyou;

import com.google.gson.annotations.SerializedName;
import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class ShareOrderEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int finish_rebate_rmb;
        private List<Order> lists;

        public int getFinish_rebate_rmb() {
            return finish_rebate_rmb;
        }

        public List<Order> getLists() {
            return lists;
        }

        public static class Order {
            private String cover;
            private String name;
            private int order_time;
            private int rebate_rmb;
            /**
             * The response key is "status".
             */
            @SerializedName("status")
            private int statusX;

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

            public int getStatusX() {
                return statusX;
            }
        }
    }
}
