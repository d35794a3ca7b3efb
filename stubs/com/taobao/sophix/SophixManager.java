// Stand-in for com.taobao.sophix.SophixManager of Alibaba's Sophix hot-patch SDK: asking Alibaba's
// patch service for a new patch of the app and loading it. The service is another company's and is
// not rebuilt: there is no patch service to ask, so no patch is ever found or loaded.
package com.taobao.sophix;

public class SophixManager {

    private static final SophixManager sInstance = new SophixManager();

    public static SophixManager getInstance() {
        return sInstance;
    }

    public void queryAndLoadNewPatch() {
    }
}
