/*
 * Shows a horizontal strip of share and video-action items, built from the share parameters held
 * by the FSShare singleton. setType or addItem appends item data to one list, placing a
 * ShareViewItemData made with true at the start and end of each group, then calls updateShareView.
 * The first such call creates the ShareViewAdapter over that list; later calls only refresh it.
 * Callers can then attach a click listener, flip the collect item's icon and label, and check
 * whether a target app is installed before sharing, each check showing a toast when it fails.
 */
package com.milavia.tv.share;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fssharesdk.R;
import com.milavia.tv.share.adapter.ShareViewAdapter;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;

/**
 * 内容分享dialog的UI
 */

public class FSShareView extends RecyclerView{
    private static final String TAG = "FSShareView";
    /**
     * Kept so that initView can read resources, since every constructor calls initView right after
     * super.
     */
    private Context mContext;
    private ShareProgramParam mShareParam;
    /**
     * Nothing here clears this list, so each setType or addItem call appends a further group after
     * any earlier ones.
     */
    private ArrayList<ShareProgramParam.ShareViewItemData> mShareViewItemDatas = new ArrayList<>();
    /**
     * Null until the first setType (with share parameters present) or addItem call reaches
     * updateShareView.
     */
    private ShareViewAdapter mShareViewAdapter;

    public FSShareView(Context context) {
        super(context);
        mContext = context;
        initView();
        
    }

    public FSShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public FSShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Horizontal and not reversed, so items run left to right in list order.
        LinearLayoutManager linearLayout = new LinearLayoutManager(mContext, OrientationHelper.HORIZONTAL, false);
        int space = mContext.getResources().getDimensionPixelSize(R.dimen.share_item_margin);
        // The spacing is a dimension resource converted to pixels, applied as a left gap by
        // SpaceItemDecoration.
        addItemDecoration(new SpaceItemDecoration(space));
        setLayoutManager(linearLayout);
        setVisibility(VISIBLE);
    }

    /**
     * Item counts, traced: SHARE gives 9 items (two end items around 7 platforms); VIDEO_TYPE
     * gives 4 for ShareType.VIDEO (ends, download, collect), 5 for MY_VIDEO (ends, download,
     * delete, collect), and only the 2 end items for any other share type.
     */
    public void setType(Type type){
        // Without share parameters nothing is added and no adapter is created, so later adapter
        // calls find it null.
        if (!getShareParam()){
            return;
        }
        if (type == Type.SHARE){
            mShareViewItemDatas.add(new ShareProgramParam.ShareViewItemData(true));
            ShareProgramParam.ShareViewItemData weixin = new ShareProgramParam.ShareViewItemData(R.drawable
                    .share_weixin, R.string.share_plat_form_weixin);
            mShareViewItemDatas.add(weixin);

            ShareProgramParam.ShareViewItemData weixinFriendCircle = new ShareProgramParam.ShareViewItemData(R.drawable
                    .share_weixin_friend_circle, R.string.share_plat_form_weixin_friend_circle);
            mShareViewItemDatas.add(weixinFriendCircle);

            ShareProgramParam.ShareViewItemData smallApplet = new ShareProgramParam.ShareViewItemData(R.drawable
                    .share_small_applet, R.string.share_plat_small_applet);
            mShareViewItemDatas.add(smallApplet);

            ShareProgramParam.ShareViewItemData copyLink = new ShareProgramParam.ShareViewItemData(R.drawable
                    .share_copy_link, R.string.share_plat_copy_link);
            mShareViewItemDatas.add(copyLink);

            ShareProgramParam.ShareViewItemData weibo = new ShareProgramParam.ShareViewItemData(R.drawable
                    .share_weibo, R.string.share_plat_form_weibo);
            mShareViewItemDatas.add(weibo);

            ShareProgramParam.ShareViewItemData qq = new ShareProgramParam.ShareViewItemData(R.drawable
                    .qq_icon, R.string.share_plat_form_qq);
            mShareViewItemDatas.add(qq);

            ShareProgramParam.ShareViewItemData qqZone = new ShareProgramParam.ShareViewItemData(R.drawable
                    .qq_zone_icon, R.string.share_plat_form_qq_space);
            mShareViewItemDatas.add(qqZone);
            mShareViewItemDatas.add(new ShareProgramParam.ShareViewItemData(true));

        }else if (type == Type.VIDEO_TYPE){
            //增加分割View
            mShareViewItemDatas.add(new ShareProgramParam.ShareViewItemData(true));
            //视频下载和删除操作需要根据页面的位置来判断
            if (mShareParam.getmShareType() == ShareConstants.ShareType.VIDEO) {
                //是否在列表页位置
                ShareProgramParam.ShareViewItemData download = new ShareProgramParam.ShareViewItemData(R.drawable
                        .video_download, R.string.video_download);
                mShareViewItemDatas.add(download);
            }
            if (mShareParam.getmShareType() == ShareConstants.ShareType.MY_VIDEO) {
                //是否在播放页位置
                ShareProgramParam.ShareViewItemData download = new ShareProgramParam.ShareViewItemData(R.drawable
                        .video_download, R.string.video_download);
                mShareViewItemDatas.add(download);
                ShareProgramParam.ShareViewItemData delete = new ShareProgramParam.ShareViewItemData(R.drawable
                        .video_delete, R.string.video_delete);
                mShareViewItemDatas.add(delete);
            }
            // Only this item gets the "type_collect" tag, which updateVideoCollectStatus searches
            // for to change its icon and label.
            if (mShareParam.getmShareType() == ShareConstants.ShareType.VIDEO||
                    mShareParam.getmShareType() == ShareConstants.ShareType.MY_VIDEO){

                ShareProgramParam.ShareViewItemData collect = new ShareProgramParam.ShareViewItemData(R.drawable
                        .video_collect, R.string.video_collect,"type_collect");
                mShareViewItemDatas.add(collect);
            }
            mShareViewItemDatas.add(new ShareProgramParam.ShareViewItemData(true));
        }
        // Reached for a null type too, in which case no items were added but the adapter is still
        // created or refreshed.
        updateShareView();
    }

    /**
     * Unlike setType, this needs no share parameters and takes items in argument order, e.g.
     * addItem(WEIXIN, QQ) appends four items: end item, WEIXIN, QQ, end item; with no arguments
     * only the two end items are added.
     */
    public void addItem(PlatFormType... platFormTypes){
        mShareViewItemDatas.add(new ShareProgramParam.ShareViewItemData(true));
        ShareProgramParam.ShareViewItemData shareViewItemData = null;
        for (int i = 0; i < platFormTypes.length; i++) {
            switch (platFormTypes[i]) {
                case WEIXIN: //微信好友
                    shareViewItemData = new ShareProgramParam.ShareViewItemData(R.drawable
                            .share_weixin, R.string.share_plat_form_weixin);
                    break;
                case WEIXIN_FRIEND_CIRCLE: //微信朋友圈
                    shareViewItemData = new ShareProgramParam.ShareViewItemData(R.drawable
                            .share_weixin_friend_circle, R.string.share_plat_form_weixin_friend_circle);
                    break;
                case QQ: //qq好友
                    shareViewItemData = new ShareProgramParam.ShareViewItemData(R.drawable
                            .qq_icon, R.string.share_plat_form_qq);
                    break;
                case QQ_ZONE://qq空间
                    shareViewItemData = new ShareProgramParam.ShareViewItemData(R.drawable
                            .qq_zone_icon, R.string.share_plat_form_qq_space);
                    break;
                case WEIBO://微博
                    shareViewItemData = new ShareProgramParam.ShareViewItemData(R.drawable
                            .share_weibo, R.string.share_plat_form_weibo);
                    break;
                case COPY_LINK://复制链接
                    shareViewItemData = new ShareProgramParam.ShareViewItemData(R.drawable
                            .share_copy_link, R.string.share_plat_copy_link);
                    break;
                case SMALL_APPLET://微信小程序二维码
                    shareViewItemData = new ShareProgramParam.ShareViewItemData(R.drawable
                            .share_small_applet, R.string.share_plat_small_applet);
                    break;
                case DOWNLOAD://视频下载
                    shareViewItemData = new ShareProgramParam.ShareViewItemData(R.drawable
                            .video_download, R.string.video_download);
                    break;
                case DELETE://视频删除
                    shareViewItemData = new ShareProgramParam.ShareViewItemData(R.drawable
                            .video_delete, R.string.video_delete);
                    break;
                case COLLECT://视频收藏
                    shareViewItemData = new ShareProgramParam.ShareViewItemData(R.drawable
                            .video_collect, R.string.video_collect,"type_collect");
                    break;
            }
            // The switch has a case for every PlatFormType constant, so each pass assigns a fresh
            // item before it is added.
            mShareViewItemDatas.add(shareViewItemData);
        }
        mShareViewItemDatas.add(new ShareProgramParam.ShareViewItemData(true));
        updateShareView();
    }

    /**
     * 获取分享平台的各种数据
     */
    private boolean getShareParam() {
        // Stores the result in mShareParam, which setType then reads to choose the video actions.
        mShareParam = FSShare.getInstance().getProgramParam();
        if (mShareParam == null) {
            return false;
        }
        FSLogcat.d(TAG, "mShareParam=" + mShareParam.toString());
        return true;
    }


    /**
     * The list is handed over only when the adapter is created; after that only
     * notifyDataSetChanged is called.
     */
    private void updateShareView() {
        if (mShareViewAdapter == null) {
            mShareViewAdapter = new ShareViewAdapter(R.layout.view_share_item, mShareViewItemDatas);
            setAdapter(mShareViewAdapter);
        } else {
            mShareViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新收藏状态
     */
    public void updateVideoCollectStatus(boolean isCollected) {
        // Does nothing before the adapter exists or while its data is empty.
        if (mShareViewAdapter == null || mShareViewAdapter.getData().size() == 0) {
            return;
        }
        for (int i = 0; i < mShareViewAdapter.getData().size(); i++) {
            ShareProgramParam.ShareViewItemData shareViewItemData = mShareViewAdapter.getData().get(i);
            // TextUtils.equals is null-tolerant, so items created without a plat type simply do
            // not match.
            if (shareViewItemData != null && TextUtils.equals("type_collect", shareViewItemData.getPlatType())) {
                // Collected shows the has-collect icon with the uncollect label; not collected
                // restores the collect icon and label.
                shareViewItemData.setPlatFormIcon(isCollected ? R.drawable.video_has_collect : R.drawable.video_collect);
                shareViewItemData.setPlatFromName(isCollected ? R.string.video_uncollect : R.string.video_collect);
                // Refreshes once for each matching item, so duplicate collect items each trigger a
                // refresh.
                mShareViewAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Requires the adapter to exist already, so call this only after setType (with share
     * parameters present) or addItem.
     */
    public void setViewListener(BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener){
        mShareViewAdapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    /**
     * Returns false and shows the not-installed toast both when the handler is null and when it
     * reports no Weibo app.
     */
    public boolean isInstalledWeibo(WbShareHandler wbShareHandler) {
        if (wbShareHandler != null && wbShareHandler.isWbAppInstalled()) {
            return true;
        }
        Toast.makeText(getContext(), getResources().getString(R.string.share_not_install_app), Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Same pattern as the Weibo check: a null API object counts as not installed.
     */
    public boolean isInstalledWeiXin(IWXAPI api) {
        if (api != null && api.isWXAppInstalled()) {
            return true;
        }
        Toast.makeText(getContext(), getResources().getString(R.string.share_not_install_app), Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Unlike the two checks above, this one asks PackageManager about the given package name.
     */
    public boolean isInstallQQ(String packageName) {
        if (checkInstalledApk(packageName)) {
            return true;
        }
        Toast.makeText(getContext(), getResources().getString(R.string.share_not_install_app), Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * getPackageInfo throws PackageManager.NameNotFoundException for an unknown package; the catch
     * turns that, and any other exception, into false.
     */
    private boolean checkInstalledApk(String packageName) {
        PackageManager pm = getContext().getPackageManager();
        boolean installed = false;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            installed = packageInfo != null;
        } catch (Exception e) {
            installed = false;
        }
        return installed;
    }
    /**
     * 不同的分享方式
     */
    public enum Type {
        /**
         * SHARE lists the social platforms; VIDEO_TYPE lists video actions chosen by the share
         * parameters' ShareType.
         */
        SHARE, VIDEO_TYPE
    }
    /**
     * 分享的类型
     */
    public enum PlatFormType {
        /**
         * 微信好友
         */
        WEIXIN,
        /**
         * 微信朋友圈
         */
        WEIXIN_FRIEND_CIRCLE,
        /**
         * qq好友
         */
        QQ,
        /**
         * qq空间
         */
        QQ_ZONE,
        /**
         * 新浪微博
         */
        WEIBO,
        /**
         * 复制链接
         */
        COPY_LINK,
        /**
         * 微信小程序
         */
        SMALL_APPLET,
        /**
         * 视频下载
         */
        DOWNLOAD,
        /**
         * 视频删除
         */
        DELETE,
        /**
         * 视频收藏
         */
        COLLECT
    }

    /**
     * Adds a left gap of the given pixel width before every item except the one at adapter
     * position 0, e.g. with space 12 the first item sits flush and each later item is pushed 12 px
     * right.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            if (parent.getChildPosition(view) != 0) {
                outRect.left = space;
            }
        }
    }
    /**
     * Returns the list object itself, so changes made through it show up after the next adapter
     * refresh.
     */
    public ArrayList<ShareProgramParam.ShareViewItemData> getShareViewDatas(){
        return mShareViewItemDatas;
    }

    /**
     * 分享Item点击回调
     */
    public interface IshareViewItemClick{
        /**
         * Receives the current share parameters together with the platform of the tapped item.
         */
        void clickShareViewItem(ShareProgramParam shareParam,FSShareView.PlatFormType platFormType);
    }
}
