/*
 * Describes an ad delivery response: ad_list holds Data entries, each with an adp string, a
 * campaign id, a click URL and a Monitor. The Monitor groups view and click report lists of
 * ADReportInfo, each pairing a long point with url, ua and provider strings. Monitor and
 * ADReportInfo are Serializable, while the outer entity and Data are not declared so.
 */
package com.milavia.tv.fsnet.entity.ad;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.io.Serializable;
import java.util.List;

public class ADDeliverEntity extends EntityBase {
    /**
     * Stays null when the response has no ad list, so it must be checked before iterating.
     */
    private List<Data> ad_list;

    public List<Data> getAd_list() {
        return ad_list;
    }

    public void setAd_list(List<Data> ad_list) {
        this.ad_list = ad_list;
    }

    /**
     * Fields are filled by name from the response; any string missing there stays null.
     */
    public static class Data {
        private Monitor monitor;
        private String adp;
        private String campaignId;
        private String clickUrl;

        public String getAdp() {
            return adp;
        }

        public void setAdp(String adp) {
            this.adp = adp;
        }

        public String getCampaignId() {
            return campaignId;
        }

        public void setCampaignId(String campaignId) {
            this.campaignId = campaignId;
        }

        public Monitor getMonitor() {
            return monitor;
        }

        public void setMonitor(Monitor monitor) {
            this.monitor = monitor;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }
    }

    /**
     * Either list may be null when the response omits it; toString prints them through the lists'
     * own toString, so each ADReportInfo appears in its own format.
     */
    public static class Monitor implements Serializable{
        private List<ADReportInfo> view;
        private List<ADReportInfo> click;

        public List<ADReportInfo> getView() {
            return view;
        }

        public void setView(List<ADReportInfo> view) {
            this.view = view;
        }

        public List<ADReportInfo> getClick() {
            return click;
        }

        public void setClick(List<ADReportInfo> click) {
            this.click = click;
        }

        @Override
        public String toString() {
            return "Monitor{" +
                    "view=" + view +
                    ", click=" + click +
                    '}';
        }
    }

    public static class ADReportInfo implements Serializable{
        /**
         * Kept as a long, so it reads as 0 when absent.
         */
        private long point;
        private String url;
        private String ua;
        private String provider;

        public long getPoint() {
            return point;
        }

        public void setPoint(long point) {
            this.point = point;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUa() {
            return ua;
        }

        public void setUa(String ua) {
            this.ua = ua;
        }

        public String getProvider() {
            return provider;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }

        @Override
        public String toString() {
            return "ADReportInfo{" +
                    "point=" + point +
                    ", url='" + url + '\'' +
                    ", ua='" + ua + '\'' +
                    ", provider='" + provider + '\'' +
                    '}';
        }
    }
}
