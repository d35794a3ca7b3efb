package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.List;

public class PersonalInviteOrderEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private long finish_rebate_rmb;
        private List<InviteOrderItem> lists;
        private long wait_rebate_rmb;

        public long getFinish_rebate_rmb() {
            return finish_rebate_rmb;
        }

        public List<InviteOrderItem> getLists() {
            return lists;
        }

        public long getWait_rebate_rmb() {
            return wait_rebate_rmb;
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
