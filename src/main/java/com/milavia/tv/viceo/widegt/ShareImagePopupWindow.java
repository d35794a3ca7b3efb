/*
 * Shows a full-width popup with five share targets. When one is tapped, it re-reads the current
 * share parameters from the FSShare singleton and hands them to the matching sharer if that
 * platform's install check passes. show anchors the window at the bottom-left of a parent view,
 * and tapping the blank area closes it. While the view is built, it registers a QQ result listener
 * on FSShare through SharePopupWindow's factory, with error toasts turned off.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.share.FSShare;
import com.milavia.tv.share.FSShareView;
import com.milavia.tv.share.ShareConstants;
import com.milavia.tv.share.ShareProgramParam;
import com.milavia.tv.share.bll.FSShareQQ;
import com.milavia.tv.share.bll.FSShareWeiXin;
import com.milavia.tv.share.bll.WeiBoShareAcitivity;
import com.milavia.tv.viceo.R;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 分享界面
 */
public class ShareImagePopupWindow extends PopupWindow implements View.OnClickListener {

    public static final String TAG = ShareImagePopupWindow.class.getSimpleName();
    private Context mContext;

    private View mBlank;
    private FSShareView mShareView;
    private ShareProgramParam mShareParam;

    /**
     * initView runs first so the content view and listeners exist before the window is configured;
     * focusable and outside-touchable let back presses and outside taps close it.
     */
    public ShareImagePopupWindow(Context context) {
        super(context);

        this.mContext = context;
        initView();

        this.setFocusable(true);
        this.setOutsideTouchable(true);
    }


    public void show(View parent) {
        // BOTTOM|LEFT with zero offsets puts the window on the bottom edge of the parent's window,
        // and the MATCH_PARENT width set in initView makes it span that edge.
        this.showAtLocation(parent, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    private void initView() {

        // Inflating with a null root drops the layout root's own size params, which is why width
        // and height are set on the window further down.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.popup_window_share_image, null);
        mShareView = (FSShareView) popView.findViewById(R.id.share_view_layout);

        // The listener tells items apart by their name string resource, not by position, so this
        // order only affects display.
        mShareView.addItem(FSShareView.PlatFormType.WEIXIN,
                FSShareView.PlatFormType.WEIXIN_FRIEND_CIRCLE,
                FSShareView.PlatFormType.QQ,
                FSShareView.PlatFormType.QQ_ZONE,
                FSShareView.PlatFormType.WEIBO);

        mShareView.setViewListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes the share view's own item list, and the item's name resource
                // picks the platform branch below.
                ShareProgramParam.ShareViewItemData shareViewItemData = mShareView.getShareViewDatas().get(position);
                int titleRes = shareViewItemData.getPlatFromName();

                // Parameters are fetched again on every tap, so a share uses whatever FSShare
                // holds at that moment; if none, the tap is logged and the popup stays open.
                if (!getShareParam()) {
                    FSLogcat.e(TAG, "getting share initial data is failed!");
                    return;
                }
                WbShareHandler mWbShareHandler = FSShare.getInstance().getWeiBoHandler();
                IWXAPI api = FSShare.getInstance().getWeiXinAPI();

                // Each platform acts only when its install check passes, but the popup is
                // dismissed at the end either way.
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

                } else if (titleRes == R.string.share_plat_form_weibo) {
                    if (mShareView.isInstalledWeibo(mWbShareHandler)) {
                        // Share types other than TEXT or IMAGE keep the default content type.
                        int shareType = WeiBoShareAcitivity.SHARE_CONTENT_TYPE_DEFAULT;

                        //平台上分享的内容类型，1为文本，2为图片，
                        if (mShareParam.getmShareType() == ShareConstants.ShareType.TEXT) {
                            shareType = WeiBoShareAcitivity.SHARE_CONTENT_TYPE_TEXT;
                        } else if (mShareParam.getmShareType() == ShareConstants.ShareType.IMAGE) {
                            shareType = WeiBoShareAcitivity.SHARE_CONTENT_TYPE_IMAGE;
                        }

                        WeiBoShareAcitivity.startActivity(mContext, shareType, mShareParam.getDescription());
                    }
                }

                dismiss();
            }

        });

        mBlank = popView.findViewById(R.id.share_blank);
        mBlank.setOnClickListener(this);

        // false turns off the error toast, so for this popup a failed QQ share shows nothing,
        // while success and cancel still toast.
        FSShare.getInstance().setShareResultListener(SharePopupWindow.createShareResultListener(
                mContext.getApplicationContext(), new WeakReference<PopupWindow>(this), false));

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mContext.getResources().getDimensionPixelSize(R.dimen.share_popwindow_height);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setAnimationStyle(R.style.anim_show_popup_window);
        // An empty ColorDrawable gives the window a non-null, see-through background, which
        // outside-touch dismissal relies on.
        this.setBackgroundDrawable(new ColorDrawable());

        this.setContentView(popView);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the blank area closes the popup here.
        if (id == R.id.share_blank) {
            dismiss();
        }

    }

    /**
     * 获取分享参数
     *
     * @return 返回是否能正常获取分享参数
     */
    private boolean getShareParam() {
        // Overwrites mShareParam on each call, so the dispatch code always reads the value just
        // fetched.
        mShareParam = FSShare.getInstance().getProgramParam();
        if (mShareParam == null) {
            return false;
        }
        FSLogcat.d(TAG, "mShareParam=" + mShareParam.toString());
        return true;
    }
}
