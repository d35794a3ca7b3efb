/*
 * Holds app-wide identity values in public static fields: fixed constants plus version, device id
 * and channel, which start as placeholders and are filled once init runs with a Context. Code that
 * reads them before init sees -1, an empty string and the app code instead.
 */
package com.milavia.tv.fscommon.appinfo;

import android.content.Context;

import com.milavia.tv.fscommon.util.FSDevice;
import com.milavia.tv.fscommon.util.Utils;

public class FSAppInfo {

    public static final String APP_NAME_VICEO = "viceo";

    public static final String APP_TYPE_VICEO = "aphone_v_viceo";

    public static final int APP_CODE = 2;

    public static int VERISON_CODE = -1;

    public static String VERISON_NAME = "";

    public static String FUDID = "";

    public static int CHANNEL_ID = APP_CODE;

    private static FSAppInfo _instance;

    public static void init(Context context) {
        VERISON_CODE = FSDevice.ApplicationInfos.getCurrentVersionCode(context);
        VERISON_NAME = FSDevice.ApplicationInfos.getCurrentVersionName(context);
        FSUdid.getInstance().init(context, FSDevice.Wifi.getMacAddress(context), FSDevice.OS.getAndroidID(context));
        FUDID = FSUdid.getInstance().get();
        CHANNEL_ID = Integer.valueOf(Utils.getChannel(context));
    }

}
