package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

public class RuleEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String invite;
        private String register;

        public String getInvite() {
            return invite;
        }

        public String getRegister() {
            return register;
        }
    }
}
