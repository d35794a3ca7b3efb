/*
 * Lists the follows of one person, paged by a time-stamp cursor, and opens a person's home page
 * when an entry is tapped. getData uses state held by AdapterBaseActivity: isRequest, time_stamp,
 * person_id, the refresh layout, the adapter and the message views. It sends one request to GotYou
 * at a time, drops duplicate entries through filterData and appends the rest to mAdapterData. It
 * then passes the list, converted by DataUtils.followToCommon, to the adapter. The cursor then
 * moves to the last held item's stamp, which the next load-more sends.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.AdapterCommonEntity;
import com.milavia.tv.fsnet.entity.gotyou.FollowEntity;
import com.milavia.tv.fsnet.entity.gotyou.FollowListEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.inter.OnAdapterClickListener;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Describe : 个人主页关注界面
 */
public class PersonFollowActivity extends AdapterBaseActivity{

    private List<FollowEntity> mAdapterData = new ArrayList<FollowEntity>();

    /**
     * Pages through follows by time stamp. For a first load or a pull (down), it restarts from an empty stamp and
     * drops local data once the request succeeds. Otherwise it continues after the last item
     * already held.
     */
    @Override
    protected void getData(final String refreshType) {
        // Any type other than REFRESH_TYPE_UP, including null, counts as a restart; calling equals
        // on the constant keeps a null type from throwing.
        final boolean down = !REFRESH_TYPE_UP.equals(refreshType);
        // A call made while a request is pending is dropped without closing any indicator; the
        // pending request's callbacks close both.
        if(isRequest){
            return;
        }
        isRequest = true;

        if(down){
            time_stamp = "";
        }
        GotYou.instance().getPersonFollow("" + time_stamp, person_id, new FSSubscriber<FollowListEntity>() {
            @Override
            public void onSuccess(FollowListEntity entity) {
                isRequest = false;
                mRefreshLayout.finishRefresh(500,true);
                mRefreshLayout.finishLoadMore();
                // The old list is cleared only after a successful response, so a failed refresh
                // keeps what was on screen.
                if(down){
                    mAdapterData.clear();
                }
                List<FollowEntity> mData = entity.getData().getFollows();
                if(mData == null) {//后台没数据返回,看本地是否有数据
                    // With items held, only the message is hidden, and the adapter and cursor keep
                    // their previous values. After a restart the list was just cleared, so the
                    // no-follow branch runs instead.
                    if (mAdapterData.size() !=0){
                        mErrorInfo.setVisibility(View.GONE);
                    }else{
                        mAdapter.setData(DataUtils.followToCommon(mAdapterData));
                        mErrorInfo.setVisibility(View.VISIBLE);
                        mErrorInfo.setText(getResources().getString(R.string.no_follow));
                    }
                }else{
                    //去重
                    filterData(mData,mAdapterData);
                    // filterData has already removed from mData every entry that mAdapterData
                    // holds, so only new entries are appended.
                    mAdapterData.addAll(mData);
                    if (mAdapterData.size() != 0 ) {
                        mErrorInfo.setVisibility(View.GONE);
                        mAdapter.setData(DataUtils.followToCommon(mAdapterData));
                        // Example: if the held list ends with an item whose stamp is S, the next
                        // load-more asks for follows after S. A restart first resets the cursor to
                        // empty.
                        time_stamp = mAdapterData.get(mAdapterData.size() - 1).getTime_stamp();
                    } else{
                        //显示暂无关注
                        mAdapter.setData(DataUtils.followToCommon(mAdapterData));
                        mErrorInfo.setVisibility(View.VISIBLE);
                        mErrorInfo.setText(getResources().getString(R.string.no_follow));
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                // Failure leaves mAdapterData and the cursor unchanged. With items held, the list
                // stays visible and a toast reports either no network or lost data. With no items
                // held, the loading view shows the matching error state.
                isRequest = false;
                if (mAdapterData.size() !=0){
                    mErrorInfo.setVisibility(View.GONE);
                    if(FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE){
                        ToastUtils.toast(PersonFollowActivity.this,"网络未连接，请稍后重试");
                    }else{
                        ToastUtils.toast(PersonFollowActivity.this,"数据走丢了");
                    }
                }else{
                    if(FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE){
                        loadingView.show(LoadingExceptionView.Type.ERROR_NO_NET);
                    }else{
                        loadingView.show(LoadingExceptionView.Type.ERROR_NO_DATA);
                    }
                }
                mRefreshLayout.finishRefresh(500,true);
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void setAdapterListener() {
        mAdapter.setOnItemClickListener(new OnAdapterClickListener() {
            @Override
            public void onItemClick(AdapterCommonEntity data) {
                // The third argument tells PersonalHomePageActivity whether the tapped user is the
                // signed-in user, which is decided by comparing user ids.
                if(TextUtils.equals(data.getUser_id(), FSUser.getInstance().getUserInfo().getUser_id())){
                    PersonalHomePageActivity.start(PersonFollowActivity.this,data.getUser_id(),true);
                }else{
                    PersonalHomePageActivity.start(PersonFollowActivity.this,data.getUser_id(),false);
                }
            }
        });
    }


    /**
     * Removes from result, in place, every element that data contains. contains relies on
     * FollowEntity's equals, so that method decides what counts as a duplicate. A null or empty
     * result is left alone, but data must not be null. Removal goes through the iterator, which
     * avoids the ConcurrentModificationException that removing through the list during iteration
     * would raise.
     */
    protected void filterData(List<FollowEntity> result, List<FollowEntity> data) {
        if (result == null || result.isEmpty()) {
            return;
        }
        Iterator iterator = result.iterator();
        while (iterator.hasNext()) {
            FollowEntity element = (FollowEntity) iterator.next();
            if (data.contains(element)) {
                iterator.remove();
            }
        }
    }

    @Override
    protected void setToolTitle() {
        mToolTitle.setText(getResources().getString(R.string.person_follow_title));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The string is passed as the Bundle extra named person.
     */
    public static void start(Activity context, String data) {
        Intent intent = new Intent(context, PersonFollowActivity.class);
        Bundle b = new Bundle();
        b.putString("person",data);
        intent.putExtras(b);
        context.startActivity(intent);
    }
}
