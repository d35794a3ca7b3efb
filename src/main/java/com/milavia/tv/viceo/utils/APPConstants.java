package com.milavia.tv.viceo.utils;

public class APPConstants {


    /**
     * Parts of the incoming deep link: scheme, host, one path per target page, and the query
     * parameter names.
     */
    public static class PullUp {

        public static final String PILL_UP_SCHEME = "sxxianpai";

        public static final String PILL_UP_HOST = "viceo";

        /**
         * Paths include the leading slash, so they follow the host directly.
         */
        public static final String PILL_UP_PATH_PERSONAL = "/maker";

        public static final String PILL_UP_PATH_THEME = "/topic";

        public static final String PILL_UP_PATH_PLANET = "/zone";

        public static final String PILL_UP_PATH_VIDEO = "/play";

        public static final String PILL_UP_PATH_PAIKE = "/personal";



        /**
         * Names of query parameters read from the link.
         */
        public static final String PILL_UP_PARAM_ID = "id";

        public static final String PILL_UP_PARAM_URL = "url";

    }


    /**
     * Unlike the other constants here, these fields are not final and can be reassigned at
     * runtime.
     */
    public static class ReportConstants {

        public static String REPORT_PAGE_PERSONAL   = "mine";
        public static String REPORT_PAGE_RECOMMOND  = "recommend";
        public static String REPORT_PAGE_FIND       = "find";
        public static String REPORT_PAGE_YUE        = "yue";
        public static String REPORT_PAGE_MESSAGE    = "message";


        public static String REPORT_EVENT_NAVCLICK      = "navclick";
        public static String REPORT_EVENT_ADD           = "add";
        public static String REPORT_EVENT_ADD_VIDEO     = "video";
        public static String REPORT_EVENT_ADD_TOPIC     = "topic";
        public static String REPORT_EVENT_ADD_PLANET    = "planet";
    }

    /**
     * Type codes and platform codes are separate numbering schemes, so 1 and 2 mean different
     * things in each.
     */
    public static class Good {
        public static final int TYPE_NORMAL     = 1;    //普通商品
        public static final int TYPE_QUAN       = 2;    //券

        public static final int PLATFORM_JD     = 1;    //京东
        public static final int PLATFORM_GUO_MEI= 2;    //国美
        public static final int PLATFORM_TMAIL  = 3;    //天猫
        public static final int PLATFORM_TAO_BAO= 4;    //淘宝
        public static final int PLATFORM_SU_NING= 5;    //苏宁
    }
}
