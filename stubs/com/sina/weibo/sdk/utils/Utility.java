// Stand-in for com.sina.weibo.sdk.utils.Utility of the Weibo SDK 4.x (Sina): its id helper.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {

    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
