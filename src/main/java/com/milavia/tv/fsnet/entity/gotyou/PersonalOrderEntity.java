package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class PersonalOrderEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private long finish_coupon_rmb;
        private long finish_rebate_rmb;
        private List<OrderItem> lists;
        private long wait_coupon_rmb;
        private long wait_rebate_rmb;

        public long getFinish_coupon_rmb() {
            return finish_coupon_rmb;
        }

        public long getFinish_rebate_rmb() {
            return finish_rebate_rmb;
        }

        public List<OrderItem> getLists() {
            return lists;
        }

        public long getWait_coupon_rmb() {
            return wait_coupon_rmb;
        }

        public long getWait_rebate_rmb() {
            return wait_rebate_rmb;
        }
    }

    public static class OrderItem {
        private int coupon_rmb;
        private String cover;
        private String name;
        private int order_time;
        private int rebate_rmb;
        private int status;

        public int getCoupon_rmb() {
            return coupon_rmb;
        }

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

        public int getStatus() {
            return status;
        }
    }
}
