/*
 * Shows the logged-in user's invite images in a horizontal carousel that pages one image at a
 * time, and lets the user copy their invite code, share the image on screen, or share a text
 * invitation. onCreate calls requestData, which fetches the image list. On success the list
 * becomes placeholder BitmapEntity items that appear at once. The generator's stream then delivers
 * rendered bitmaps, which replaceData swaps in by URL while the adapter redraws one row at a time.
 * mBitmapEntityList is shared by the adapter, the bitmap consumer and shareImage, and each
 * successful load replaces the whole list.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fsnet.FSDisposableConsumer;
import com.milavia.tv.fsnet.entity.gotyou.ShareToFriendImageListEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.ShareToFriendAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.utils.BitmapUtils;
import com.milavia.tv.viceo.utils.ClipBoardUtils;
import com.milavia.tv.viceo.utils.InviteToFriendImageGenerator;
import com.milavia.tv.viceo.utils.ShareDataBuildHelper;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareToFriendActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTVTitls;

    @BindView(R.id.invite_image_rv)
    RecyclerView mInviteImageRV;

    @BindView(R.id.invite_code)
    TextView mInviteCode;

    @BindView(R.id.btn_share_invite_link)
    TextView mBtnShareInviteLink;

    @BindView(R.id.btn_share_invite_image)
    TextView mBtnShareInviteImage;
    @BindView(R.id.com_fragment_loading)
    LoadingExceptionView mPageLoadingView;
    @BindView(R.id.info_root)
    View mRoot;
    /**
     * Starts empty so initView can hand it to the adapter before any data arrives. onSuccess later
     * replaces it with a new list and passes that list to the adapter through setNewData.
     */
    List<InviteToFriendImageGenerator.BitmapEntity> mBitmapEntityList = new ArrayList<>();

    ShareToFriendImageListEntity mShareToFriendImageListEntity;

    InviteToFriendImageGenerator inviteToFriendImageGenerator;

    /**
     * Kept as a field so that every load subscribes the same consumer and onDestroy can release
     * it.
     */
    FSDisposableConsumer<InviteToFriendImageGenerator.BitmapEntity> mRequestBitmapConsumer;

    FSSubscriber<ShareToFriendImageListEntity> mSubscriber;

    ShareToFriendAdapter mShareToFriendAdapter;

    private ShareDataBuildHelper mShareDataBuildHelper;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_share_to_friend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShowCopyWindow = false;;
        requestData();
        mShareDataBuildHelper = new ShareDataBuildHelper(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the field is only assigned inside requestData.
        if(mRequestBitmapConsumer!=null){
            mRequestBitmapConsumer.release();
        }
        mShareDataBuildHelper.destroy();
    }

    /**
     * Users who are not logged in are sent to LoginActivity and this screen is not opened, so the
     * code below reads the user's invite code without checking login again.
     */
    public static void start(Activity activity){
        if(!FSUser.getInstance().isLogin()){
            LoginActivity.start(activity);
            return;
        }
        Intent intent=new Intent(activity,ShareToFriendActivity.class);
        activity.startActivity(intent);
    }
    @Override
    protected boolean setEnableStatusBarDarkFont() {
        return true;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void initView() {
        mTVTitls.setText(R.string.share_to_friend_title);
        // A horizontal layout together with the PagerSnapHelper below makes the list page one
        // image at a time. shareImage relies on this when it takes the first completely visible
        // item.
        mInviteImageRV.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.HORIZONTAL,false));
        // The adapter is created only once, with the initial empty list. Later loads replace its
        // data through setNewData instead of creating a new adapter.
        if(mShareToFriendAdapter==null){
           mShareToFriendAdapter = new ShareToFriendAdapter(R.layout.activity_share_to_friend_item,getApplicationContext(),mBitmapEntityList);
        }
        mInviteImageRV.setAdapter(mShareToFriendAdapter);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mInviteImageRV);
        mInviteCode.setText("邀请码："+FSUser.getInstance().getUserInfo().getData().getCode());
    }

    @OnClick(R.id.iv_back)
    public void finishActivity(){finish();}

    private void requestData(){
        // The loading state stays until onSuccess or onFailed replaces it with another state.
        mPageLoadingView.show(LoadingExceptionView.Type.LOADING);
        if(mSubscriber!=null){
            mSubscriber=null;
        }
        mRequestBitmapConsumer = new FSDisposableConsumer<InviteToFriendImageGenerator.BitmapEntity>() {
            @Override
            public void onNext(InviteToFriendImageGenerator.BitmapEntity bitmapEntity) {
                // replaceData returns the index of the entry that was swapped, or -1. Only that
                // row is redrawn, so the images fill in one by one as they finish rendering.
                int position = replaceData(bitmapEntity, mBitmapEntityList);
                if (position != -1){
                    mShareToFriendAdapter.notifyItemChanged(position);
                }

            }
        };

        mSubscriber =  new FSSubscriber<ShareToFriendImageListEntity>() {

            @Override
            public void onSuccess(ShareToFriendImageListEntity shareToFriendImageListEntity) {
                // An empty list shows the no-data view and returns early, leaving the current list
                // and the generator untouched.
                if(shareToFriendImageListEntity.getData().getLists().size()==0){
                    mPageLoadingView.show(LoadingExceptionView.Type.ERROR_NO_DATA);
                    return;
                }
                mPageLoadingView.show(LoadingExceptionView.Type.GONE);
                mShareToFriendImageListEntity=shareToFriendImageListEntity;
                mBitmapEntityList = convertDataToBitmapEntity(mShareToFriendImageListEntity);
                mShareToFriendAdapter.setNewData(mBitmapEntityList);
                // The generator is built on the first success, with the invite-code caption, and
                // reused on later successes.
                if (inviteToFriendImageGenerator==null){
                    inviteToFriendImageGenerator= new InviteToFriendImageGenerator(ShareToFriendActivity.this,"邀请码："+FSUser.getInstance().getUserInfo().getData().getCode());
                }
                // Each entity emitted by this stream reaches the consumer's onNext above, which
                // puts it into the matching carousel slot.
                inviteToFriendImageGenerator.loadTextImages(mShareToFriendImageListEntity).subscribe(mRequestBitmapConsumer);

            }

            @Override
            public void onFailed(Throwable throwable) {
                // The no-network view is shown only when the monitor reports the network
                // unavailable. Any other failure shows the no-data view.
                if(FSNetMonitor.mCurrentNetState==FSNetMonitor.NET_UNAVAILABLE){
                    mPageLoadingView.show(LoadingExceptionView.Type.ERROR_NO_NET);
                }else {
                    mPageLoadingView.show(LoadingExceptionView.Type.ERROR_NO_DATA);
                }

            }
        };
        GotYou.instance().getShareToFriendImageList(mSubscriber);
    }

    /**
     * Creates one entity per ShareInfo, in server order, and leaves the bitmap unset. For example,
     * three entries in lists give placeholders at positions 0, 1 and 2, which replaceData fills in
     * later.
     */
    private  List< InviteToFriendImageGenerator.BitmapEntity> convertDataToBitmapEntity(ShareToFriendImageListEntity shareToFriendImageListEntity){
        List< InviteToFriendImageGenerator.BitmapEntity> bitmapEntityList = new ArrayList<>();

        // 循环处理
        for (ShareToFriendImageListEntity.ShareInfo shareInfo : shareToFriendImageListEntity.getData().getLists()) {
            InviteToFriendImageGenerator.BitmapEntity bitmapEntity = new InviteToFriendImageGenerator.BitmapEntity();
            bitmapEntity.shareInfo = shareInfo;
            bitmapEntityList.add(bitmapEntity);
        }
        return bitmapEntityList;
    }

    /**
     * Matches by URL with TextUtils.equals and replaces only the first match. For example, with
     * URLs [a, b, c] and an incoming entity with URL b, slot 1 is overwritten and 1 is returned. A
     * null entity or an unknown URL returns -1 and leaves the list unchanged.
     */
    private int replaceData(InviteToFriendImageGenerator.BitmapEntity bitmapEntity, List<InviteToFriendImageGenerator.BitmapEntity> bitmapEntityList){
        if (bitmapEntity == null){
            return -1;
        }
        for (int i = 0; i < bitmapEntityList.size(); i++) {
            InviteToFriendImageGenerator.BitmapEntity entity = bitmapEntityList.get(i);
            String bitEntityUrl = entity.shareInfo.getUrl();
            String paramBitEntityUrl = bitmapEntity.shareInfo.getUrl();
            if (TextUtils.equals(bitEntityUrl, paramBitEntityUrl)) {
                bitmapEntityList.set(i, bitmapEntity);
                return i;
            }
        }
        return -1;
    }

    @OnClick(R.id.copy_invite_code)
    public void copyInviteCode(){
        // Copies the bare code, without the label prefix shown in mInviteCode.
        ClipBoardUtils.copyText(this, FSUser.getInstance().getUserInfo().getData().getCode());
    }
    @OnClick(R.id.btn_share_invite_image)
    public void shareImage(){
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mInviteImageRV.getLayoutManager();
        // While the list is scrolling, or before data arrives, no item may be fully visible or the
        // list may be empty. The guard below then returns without sharing.
        int index = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (index < 0 || index >= mBitmapEntityList.size()) {
            return;
        }
        // The save runs on the io scheduler and the share call on the main thread. The bitmap of
        // the chosen item is written to disk, and its path is passed on to the share helper.
        Observable.just(mBitmapEntityList.get(index))
                .observeOn(Schedulers.io())
                .map(new Function<InviteToFriendImageGenerator.BitmapEntity,String>() {
                    @Override
                    public String apply(InviteToFriendImageGenerator.BitmapEntity bitmapEntity) throws Exception {
                        // The file name is fixed, so each share overwrites the previous file in
                        // the external cache instead of adding a new one.
                        String shareToFriendPath = getExternalCacheDir().getAbsolutePath() + File.separator + "share_to_friend.png";
                        BitmapUtils.saveBitmap(bitmapEntity.bitmap, shareToFriendPath);
                        return shareToFriendPath;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        mShareDataBuildHelper.shareImage(mRoot, mBitmapEntityList.get(index).bitmap, s);
                    }
                });
    }

    @OnClick(R.id.btn_share_invite_link)
    public void shareText(){
        String inviteCode = FSUser.getInstance().getUserInfo().getData().getCode();
        // The user's invite code is appended to the end of the fixed invitation text.
        String shareText = "您的好友邀您下载现拍APP，享省钱、快现拍，下载地址：http://download-info.example/download，邀请码："+inviteCode;
        mShareDataBuildHelper.shareText(mRoot, shareText);
    }
}
