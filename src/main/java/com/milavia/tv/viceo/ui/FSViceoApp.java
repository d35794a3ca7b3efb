package com.milavia.tv.viceo.ui;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;
import com.milavia.tv.fscommon.appinfo.FSAppInfo;
import com.milavia.tv.fscommon.config.FSApp;
import com.milavia.tv.fscommon.config.FSConfig;
import com.milavia.tv.fscommon.config.FSDirManager;
import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fscommon.natives.FSNativeLibraryLoader;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.FSDevice;
import com.milavia.tv.fsdb.FSDB;
import com.milavia.tv.fsnet.FSNet;
import com.milavia.tv.fsnet.entity.FSUserInfoEntity;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.auth.ALiSTSAuthManager;

/**
 * The application: sets up the app's modules in the order they depend on one another, before any
 * screen starts. mFSViceoApp is the application for code that has no context of its own.
 */
public class FSViceoApp extends Application {

    public static FSViceoApp mFSViceoApp;

    @Override
    public void onCreate() {
        super.onCreate();
        mFSViceoApp = this;
        FSApp.getInstance().init(this);

        // Preferences first: the folders, the config and the user read them.
        FSPreference.instance().init(this);
        FSDirManager.instance().init(this);
        FSConfig.getInstance().init(this);
        FSAppInfo.init(this);
        FSNetMonitor.getInstance().init(this);
        FSDB.instance().init(this);
        // The stored user (if any) gives the id and token that every request carries.
        FSUser.getInstance().init();
        String userId = "";
        String token = "";
        FSUserInfoEntity user = FSUser.getInstance().getUserInfo();
        if (user != null) {
            userId = user.getUser_id();
            token = user.getToken();
        }
        FSNet.instance().init(this,
                FSDirManager.instance().getCachePath(FSDirManager.CacheDir.CACHE_NET),
                FSAppInfo.CHANNEL_ID,
                FSAppInfo.FUDID,
                FSDevice.Wifi.getMacAddress(this),
                userId,
                token,
                FSAppInfo.APP_TYPE_VICEO);
        FSImageLoader.init(this);
        FSNativeLibraryLoader.init(this);
        FileDownloader.setupOnApplicationOnCreate(this);

        // Requests go out last, once the network parameters are set.
        FSUser.getInstance().autoLogin();
        ALiSTSAuthManager.getInstance().init();
    }
}
