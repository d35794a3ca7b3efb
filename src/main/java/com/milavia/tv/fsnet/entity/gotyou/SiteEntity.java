package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.io.Serializable;
import java.util.List;

public class SiteEntity extends EntityBase implements Serializable {
    private List<SiteEntity.Site> data;

    public List<SiteEntity.Site> getData() {
        return data;
    }

    public static class Site implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
