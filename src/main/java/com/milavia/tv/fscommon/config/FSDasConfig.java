/*
 * Builds a user-agent string of the form name/app version (OS name/OS version; entity id; device
 * model) from device info and the caller's entity id.
 */
package com.milavia.tv.fscommon.config;

import android.content.Context;

import com.milavia.tv.fscommon.util.FSDeviceInfo;

public class FSDasConfig {
    public static String getUserAgent(Context context, String ENTITY_ID) {
        String _userAgent = "ExampleMedia/" + FSDeviceInfo.getAppVersionName(context) + " ("
                + FSDeviceInfo.getOSName() + "/" + FSDeviceInfo.getOSVersion() + "; "
                + ENTITY_ID + "; " + FSDeviceInfo.getBuildMODEL(context) + ")";
        return _userAgent;
    }
}
