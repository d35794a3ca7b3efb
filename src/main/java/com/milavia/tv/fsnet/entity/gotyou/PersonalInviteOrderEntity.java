package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class PersonalInviteOrderEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int finish_rebate_rmb;
        private List<Item> lists;
        private String wait_rebate_rmb;

        public int getFinish_rebate_rmb() {
            return finish_rebate_rmb;
        }

        public List<Item> getLists() {
            return lists;
        }

        public String getWait_rebate_rmb() {
            return wait_rebate_rmb;
        }

        public static class Item {
        }
    }

    public static class InviteOrderItem {
        private Buyer buyer;
        private int order_time;
        private int rebate_rmb;
        private int status;

        public Buyer getBuyer() {
            return buyer;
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

        public static class Buyer {
            private String avatar;
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
