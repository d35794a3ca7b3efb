package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

public class PlanetCoverEntity extends EntityBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String image_url;

        public String getImage_url() {
            return image_url;
        }
    }
}
