/*
 * Builds a share popup with two rows of items: share targets, and video actions (collect,
 * uncollect, download, delete). A share tap re-reads parameters from FSShare, runs the matching
 * sharer when its install check passes, then closes the popup. An action tap calls the host's
 * callbacks or opens the download screen. The videoId constructor also asks the server whether the
 * logged-in user has collected that video; a positive answer switches the collect item through
 * setVideoCollected. createShareResultListener is static and also used by ShareImagePopupWindow,
 * so a change to it affects both popups.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.FSUserInfoEntity;
import com.milavia.tv.fsnet.entity.gotyou.CollectVideoStatusEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.share.BaseUiListener;
import com.milavia.tv.share.FSShare;
import com.milavia.tv.share.FSShareResultListener;
import com.milavia.tv.share.FSShareView;
import com.milavia.tv.share.ShareProgramParam;
import com.milavia.tv.share.bll.FSShareCopyLink;
import com.milavia.tv.share.bll.FSShareQQ;
import com.milavia.tv.share.bll.FSShareWeiXin;
import com.milavia.tv.share.bll.WeiBoShareAcitivity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.VideoDownloadActivity;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class SharePopupWindow extends PopupWindow implements View.OnClickListener {

    private final String TAG = SharePopupWindow.class.getSimpleName();
    private Context mContext;

    private TextView mCancel;
    private View mBlank;
    private FSShareView mShareView;
    private FSShareView mVideoAttrView;

    /**
     * Null until the first item tap; getShareParam refreshes it on every tap in either row.
     */
    private ShareProgramParam mShareParam;
    /**
     * When this callback is unset, the collect and uncollect items do nothing and the popup stays
     * open.
     */
    private SharePopupWindowCollectVideoCallBack mSharePopupWindowCollectVideoCallBack;
    /**
     * When unset, the delete item does nothing and the popup stays open.
     */
    private SharePopupWindowCallBack mSharePopupWindowCallBack;

    public SharePopupWindow(Context context) {
        super(context);

        this.mContext = context;
        initView();

        this.setFocusable(true);
        this.setOutsideTouchable(true);
    }

    /**
     * checkVideoCollect runs after initView, so the collect row already exists when the
     * asynchronous status result arrives.
     */
    public SharePopupWindow(Context context, String videoId) {
        super(context);

        this.mContext = context;
        initView();

        this.setFocusable(true);
        this.setOutsideTouchable(true);

        checkVideoCollect(videoId);
    }

    private void initView() {

        View popView = LayoutInflater.from(mContext).inflate(R.layout.view_share, null);
        mShareView = (FSShareView) popView.findViewById(R.id.share_view_layout);
        mShareView.setType(FSShareView.Type.SHARE);
        mShareView.setViewListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes this share view's own item list; the name resource then chooses
                // the branch.
                ShareProgramParam.ShareViewItemData shareViewItemData = mShareView.getShareViewDatas().get(position);
                int titleRes = shareViewItemData.getPlatFromName();

                if (!getShareParam()) {
                    FSLogcat.e(TAG, "getting share initial data is failed!");
                    return;
                }
                WbShareHandler mWbShareHandler = FSShare.getInstance().getWeiBoHandler();
                IWXAPI api = FSShare.getInstance().getWeiXinAPI();

                // Each tapped name resource matches at most one branch across these chains.
                if (titleRes == R.string.share_plat_form_weixin) {
                    if (mShareView.isInstalledWeiXin(api)) {
                        new FSShareWeiXin().clickShareViewItem(mShareParam, FSShareView.PlatFormType.WEIXIN);
                    }
                } else if (titleRes == R.string.share_plat_form_weixin_friend_circle) {
                    if (mShareView.isInstalledWeiXin(api)) {
                        new FSShareWeiXin().clickShareViewItem(mShareParam, FSShareView.PlatFormType.WEIXIN_FRIEND_CIRCLE);
                    }
                }

                if (titleRes == R.string.share_plat_form_qq) {
                    if (mShareView.isInstallQQ("com.tencent.mobileqq")) {
                        new FSShareQQ(mContext).clickShareViewItem(mShareParam, FSShareView.PlatFormType.QQ);
                    }
                }
                if (titleRes == R.string.share_plat_form_qq_space) {
                    if (mShareView.isInstallQQ("com.tencent.mobileqq")) {
                        new FSShareQQ(mContext).clickShareViewItem(mShareParam, FSShareView.PlatFormType.QQ_ZONE);
                    }

                } else if (titleRes == R.string.share_plat_small_applet) {
                    // The mini-program item reuses the WeiXin install check and sends the
                    // SMALL_APPLET platform type.
                    if (mShareView.isInstalledWeiXin(api)) {
                        new FSShareWeiXin().clickShareViewItem(mShareParam, FSShareView.PlatFormType.SMALL_APPLET);
                    }

                } else if (titleRes == R.string.share_plat_copy_link) {
                    // Copy link needs no installed app, so it runs without any check.
                    new FSShareCopyLink(mContext).shareCopyLink(mShareParam);

                } else if (titleRes == R.string.share_plat_form_weibo) {
                    if (mShareView.isInstalledWeibo(mWbShareHandler)) {

                        // The item id and a type string are set as static values on
                        // WeiBoShareAcitivity before it starts; share types outside these four
                        // cases call no type setter.
                        WeiBoShareAcitivity.setShareItemId(mShareParam.getId());

                        switch (mShareParam.getmShareType()) {
                            case VIDEO: {
                                WeiBoShareAcitivity.setShareType("video");
                                break;
                            }
                            case PERSONAL: {
                                WeiBoShareAcitivity.setShareType("personal_page");
                                break;
                            }
                            case TOPIC: {
                                WeiBoShareAcitivity.setShareType("topic");
                                break;
                            }
                            case PLANET: {
                                WeiBoShareAcitivity.setShareType("planet");
                                break;
                            }
                        }
                        WeiBoShareAcitivity.startActivity(mContext, mShareParam.getUrl(), mShareParam.getTitle(), mShareParam.getDescription());
                    }
                }

                // Reached after any share item, including one whose install check failed.
                dismiss();
            }

        });

        mVideoAttrView = (FSShareView) popView.findViewById(R.id.video_attr_view_layout);
        mVideoAttrView.setType(FSShareView.Type.VIDEO_TYPE);
        mVideoAttrView.setViewListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                ShareProgramParam.ShareViewItemData shareViewItemData = mVideoAttrView.getShareViewDatas().get(position);
                int titleRes = shareViewItemData.getPlatFromName();

                if (!getShareParam()) {
                    FSLogcat.e(TAG, "getting share initial data is failed!");
                    return;
                }

                // getShareParam must succeed even for collect and delete, so these actions also do
                // nothing when FSShare has no parameters.
                switch (titleRes) {
                    case R.string.video_collect:
                        if (mSharePopupWindowCollectVideoCallBack != null) {
                            // Sends COLLECT (1); the popup closes only for a logged-in user, so a
                            // logged-out user's tap leaves it open after the callback returns.
                            mSharePopupWindowCollectVideoCallBack.collectVideo(SharePopupWindowCollectVideoCallBack.COLLECT);
                            if (FSUser.getInstance().isLogin()) {
                                dismiss();
                            }
                        }
                        break;
                    case R.string.video_uncollect:
                        if (mSharePopupWindowCollectVideoCallBack != null) {
                            // Same as collect, but sends UNCOLLECT (0).
                            mSharePopupWindowCollectVideoCallBack.collectVideo(SharePopupWindowCollectVideoCallBack.UNCOLLECT);
                            if (FSUser.getInstance().isLogin()) {
                                dismiss();
                            }
                        }
                        break;
                    case R.string.video_download:
                        // Download takes the video URL from the freshly fetched parameters and
                        // closes, with no callback involved.
                        VideoDownloadActivity.start(mContext, mShareParam.getVideoUrl());
                        dismiss();
                        break;
                    case R.string.video_delete:
                        // Delete goes only through the host callback and closes only when one is
                        // set.
                        if (mSharePopupWindowCallBack != null) {
                            mSharePopupWindowCallBack.deleteVideo();
                            dismiss();
                        }
                        break;
                }
            }
        });

        mCancel = (TextView) popView.findViewById(R.id.share_cancel);
        mCancel.setOnClickListener(this);

        mBlank = popView.findViewById(R.id.share_blank);
        mBlank.setOnClickListener(this);

        // true turns on the error toast, unlike the image popup, which passes false.
        FSShare.getInstance().setShareResultListener(createShareResultListener(
                mContext.getApplicationContext(), new WeakReference<PopupWindow>(this), true));

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mContext.getResources().getDimensionPixelSize(R.dimen.share_popwindow_height);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setAnimationStyle(R.style.anim_show_popup_window);
        this.setBackgroundDrawable(new ColorDrawable());

        this.setContentView(popView);
    }

    /**
     * The QQ result listener of a share popup: success toasts and closes the popup while it is still held, cancel
     * toasts, and an error toasts only where toastError is set. It holds the application context and the popup only
     * weakly, so the FSShare singleton keeps no screen alive.
     */
    static FSShareResultListener createShareResultListener(final Context appContext,
                                                           final WeakReference<PopupWindow> popupRef,
                                                           final boolean toastError) {
        return new FSShareResultListener() {
            @Override
            public void onWeiBoResult() {
            }

            @Override
            public void onQQResult(BaseUiListener.QQShareResult qqShareResult) {
                switch (qqShareResult) {
                    case SUCCESS:
                        ToastUtils.toast(appContext, R.string.weibosdk_toast_share_success, Toast.LENGTH_LONG);
                        // The popup is held weakly, so if it has already been collected only the
                        // toast appears.
                        PopupWindow popup = popupRef.get();
                        if (popup != null) {
                            popup.dismiss();
                        }
                        break;
                    case CANCEL:
                        ToastUtils.toast(appContext, R.string.weibosdk_toast_share_canceled, Toast.LENGTH_LONG);
                        break;
                    case ERROR:
                        if (toastError) {
                            ToastUtils.toast(appContext, R.string.weibosdk_toast_share_failed, Toast.LENGTH_LONG);
                        }
                        break;
                }
            }
        };
    }

    public void setSharePopupWindowCallBack(SharePopupWindowCallBack sharePopupWindowCallBack) {
        this.mSharePopupWindowCallBack = sharePopupWindowCallBack;
    }

    public void setSharePopupWindowCollectVideoCallBack(SharePopupWindowCollectVideoCallBack sharePopupWindowCollectVideoCallBack) {
        this.mSharePopupWindowCollectVideoCallBack = sharePopupWindowCollectVideoCallBack;
    }

    /**
     * The mVideoAttrView null check lets this be called at any time; checkVideoCollect only ever
     * passes true.
     */
    public void setVideoCollected(boolean collected) {
        if (mVideoAttrView != null) {
            mVideoAttrView.updateVideoCollectStatus(collected);
        }
    }

    /**
     * The int passed to collectVideo is one of these two constants: 1 to collect, 0 to uncollect.
     */
    public interface SharePopupWindowCollectVideoCallBack {
        int COLLECT = 1;
        int UNCOLLECT = 0;

        void collectVideo(int type);
    }

    public interface SharePopupWindowCallBack {
        void deleteVideo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The cancel text and the blank area both close the popup.
        if (id == R.id.share_cancel || id == R.id.share_blank) {
            dismiss();
        }

    }

    /**
     * 获取分享参数
     *
     * @return 返回是否能正常获取分享参数
     */
    private boolean getShareParam() {
        mShareParam = FSShare.getInstance().getProgramParam();
        if (mShareParam == null) {
            return false;
        }
        FSLogcat.d(TAG, "mShareParam=" + mShareParam.toString());
        return true;
    }

    /**
     * Sends no request when the video id is empty or there is no logged-in user id, e.g. userInfo
     * is null or its user id is empty.
     */
    private void checkVideoCollect(String videoId) {
        if (TextUtils.isEmpty(videoId)) {
            return;
        }

        String fastVideoId = videoId;
        String userId = "";
        FSUserInfoEntity userInfo = FSUser.getInstance().getUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUser_id();
        }

        if (TextUtils.isEmpty(userId)) {
            return;
        }

        // The result comes back asynchronously, possibly after the popup has closed;
        // setVideoCollected then updates the row anyway.
        GotYou.instance().checkVideoCollectStatus(userId, fastVideoId, new FSSubscriber<CollectVideoStatusEntity>() {
            @Override
            public void onSuccess(CollectVideoStatusEntity data) {

                if (data == null || data.getData() == null) {
                    return;
                }
                // Only status 1 counts as collected; any other status, or a missing body, leaves
                // the row as built.
                if (data.getData().getStatus() == 1) {
                    setVideoCollected(true);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // A failed request is only logged, so the collect item keeps its initial state.
                Log.d(TAG, "onFailed--------");
            }
        });
    }
}
