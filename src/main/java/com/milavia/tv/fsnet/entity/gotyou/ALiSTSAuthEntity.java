package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

public class ALiSTSAuthEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String access_key_id;
        private String access_key_secret;
        private int durationseconds;
        private String request_id;
        private String security_token;

        public String getAccess_key_id() {
            return access_key_id;
        }

        public String getAccess_key_secret() {
            return access_key_secret;
        }

        public int getDurationseconds() {
            return durationseconds;
        }

        public String getRequest_id() {
            return request_id;
        }

        public String getSecurity_token() {
            return security_token;
        }
    }
}
