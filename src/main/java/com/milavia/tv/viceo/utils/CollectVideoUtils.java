package com.milavia.tv.viceo.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.milavia.tv.fscommon.appinfo.AppContext;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.CollectVideoEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.milavia.tv.viceo.widegt.SharePopupWindow;

public class CollectVideoUtils {

    /**
     * mCollectStatus is the requested state, 1 to collect and 0 to uncollect. A null activity or
     * empty id does nothing. A logged-out user is sent to login and no request is made.
     */
    public static void collectVideo(Activity mActivity, int mCollectStatus, String mVideoId) {
        if (mActivity == null || TextUtils.isEmpty(mVideoId)) {
            return;
        }

        if (!FSUser.getInstance().isLogin()){
            LoginActivity.start(mActivity);
            return;
        }

        GotYou.instance().collectVideo(mVideoId, mCollectStatus, new FSSubscriber<CollectVideoEntity>() {
            @Override
            public void onSuccess(CollectVideoEntity entity) {
                if (entity.getData() == null) {
                    return;
                }

                // The toast follows the status the server returns, not the one requested. Any
                // other value shows nothing.
                int status = entity.getData().getStatus();

                if (0 == status) {//0：取消
                    ToastUtils.toast(AppContext.getContext(), R.string.video_uncollect_success);
                } else if (1 == status) {//1: 已经收藏
                    ToastUtils.toast(AppContext.getContext(), R.string.video_collect_success);
                }
            }

            @Override
            public void onFailed(Throwable t) {
                // On failure there is no server status, so the toast follows the requested status.
                if (SharePopupWindow.SharePopupWindowCollectVideoCallBack.UNCOLLECT == mCollectStatus) {
                    ToastUtils.toast(AppContext.getContext(), R.string.video_uncollect_fail);
                } else if (SharePopupWindow.SharePopupWindowCollectVideoCallBack.COLLECT == mCollectStatus) {
                    ToastUtils.toast(AppContext.getContext(), R.string.video_collect_fail);
                }
            }
        });
    }


}
