/*
 * Shows a paged list of a person's fans from GotYou.getPersonFans and opens a fan's home page when
 * one is tapped. getData takes a refresh type: "first" and "down" restart from an empty time_stamp
 * cursor, and any other type fetches the page after the last loaded fan. The isRequest flag lets
 * one request run at a time, and both callbacks clear it. Each page is merged into mAdapterData
 * through filterData and converted by DataUtils.fansToCommon before it reaches mAdapter.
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
import com.milavia.tv.fsnet.entity.gotyou.FansEntity;
import com.milavia.tv.fsnet.entity.gotyou.FansListEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.inter.OnAdapterClickListener;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;

import java.util.Iterator;
import java.util.List;

/**
 * <p>Title: PersonFansActivity</p>
 * <p>Description:我的粉丝</p>
 */
public class PersonFansActivity extends AdapterBaseActivity {
    @Override
    protected void getData(final String type) {
        // A call made while a request is in flight is dropped, not queued, and isRequest is reset
        // only in onSuccess or onFailed.
        if (isRequest == true) {
            return;
        }
        isRequest = true;
        // Hides any error screen left by an earlier load; onFailed shows it again only when
        // nothing is loaded.
        loadingView.setVisibility(View.GONE);
        // A restart clears the cursor and re-enables load-more, so the next page is the first
        // one. The loaded list is cleared once that page arrives.
        if (TextUtils.equals(type, "down") || TextUtils.equals(type, "first")) {
            time_stamp = "";
            mRefreshLayout.setNoMoreData(false);
        }
        mCurrentRefreshType = type;
        // time_stamp is sent as the paging cursor: empty for the first page, otherwise the stamp
        // of the last loaded fan.
        GotYou.instance().getPersonFans(time_stamp, person_id, new FSSubscriber<FansListEntity>() {
            @Override
            public void onSuccess(FansListEntity fansListEntity) {
                isRequest = false;
                // Both indicators are finished on every result, whatever the type;
                // finishRefresh(500, true) ends the refresh as a success after a 500 ms delay.
                mRefreshLayout.finishRefresh(500, true);
                mRefreshLayout.finishLoadMore();
                // Clearing after the response keeps the old rows on screen during a refresh, and
                // clearing before filterData means a fresh first page is never filtered against
                // the stale list.
                if (TextUtils.equals(type, "down") || TextUtils.equals(type, "first")) {
                    mAdapterData.clear();
                }
                List<FansEntity> list = fansListEntity.getData().getFans();
                if (CollectionUtils.isEmpty(list)) {
                    // An empty page with fans already loaded means load-more found nothing more,
                    // so the list is kept and showNoData is called.
                    if (mAdapterData.size() != 0){
                        mErrorInfo.setVisibility(View.GONE);
                        showNoData();
                        return;
                    }
                    // With nothing loaded, the adapter gets an empty list, which drops rows left
                    // from before a refresh.
                    mAdapter.setData(DataUtils.fansToCommon(mAdapterData));
                    mErrorInfo.setText(getResources().getString(R.string.no_fans));
                    mErrorInfo.setVisibility(View.VISIBLE);
                    return;
                }
                // Entries already loaded are removed by equals before appending; for example, with
                // 20 loaded and a page of 20 holding 3 repeats, the list grows to 37.
                filterData(list, mAdapterData);
                mAdapterData.addAll(list);
                if (mAdapterData.size() != 0) {
                    mErrorInfo.setVisibility(View.GONE);
                    mAdapter.setData(DataUtils.fansToCommon(mAdapterData));
                    // If the whole page was repeats, the last item is unchanged, so the cursor
                    // stays where it was.
                    time_stamp = mAdapterData.get(mAdapterData.size() - 1).getTime_stamp();
                } else {
                    mErrorInfo.setVisibility(View.VISIBLE);
                    mErrorInfo.setText(getResources().getString(R.string.no_fans));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                isRequest = false;
                // A failure with rows shown keeps them and only toasts; with none, the loading
                // view shows an error. Both choose their message from FSNetMonitor's current
                // state.
                if (mAdapterData.size()!=0) {
                    mErrorInfo.setVisibility(View.GONE);
                    if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE){
                        ToastUtils.toast(PersonFansActivity.this,"网络未连接，请稍后重试");
                    }else {
                        ToastUtils.toast(PersonFansActivity.this,"数据走丢了");
                    }
                } else {
                    if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE){
                        loadingView.show(LoadingExceptionView.Type.ERROR_NO_NET);
                    }else {
                        loadingView.show(LoadingExceptionView.Type.ERROR_NO_DATA);
                    }
                }
                mRefreshLayout.finishRefresh(500, true);
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void setAdapterListener() {
        mAdapter.setOnItemClickListener(new OnAdapterClickListener() {

            @Override
            public void onItemClick(AdapterCommonEntity adapterCommonEntity) {
                // myself is true when the tapped fan is the logged-in user, and it is passed to
                // whichever home page opens.
                boolean myself = false;
                if (TextUtils.equals(adapterCommonEntity.getUser_id(), FSUser.getInstance().getUserInfo().getUser_id())) {
                    myself = true;
                }
                boolean isPaike = false;
                // Role 2 opens PaikePersonalHomePageActivity; every other role opens
                // PersonalHomePageActivity.
                if (adapterCommonEntity.getRole() == 2) {
                    isPaike = true;
                }
                if (isPaike) {
                    PaikePersonalHomePageActivity.start(PersonFansActivity.this, adapterCommonEntity.getUser_id(), myself);
                } else {
                    PersonalHomePageActivity.start(PersonFansActivity.this, adapterCommonEntity.getUser_id(), myself);
                }
            }
        });
    }
    /**
     * Removes from the new page the entries already present in the loaded data.
     */
    protected void filterData(List<FansEntity> list, List<FansEntity> data) {
        // contains scans data linearly, so the cost is page size times loaded size; a null or
        // empty page is left as it is.
        if(list != null && !list.isEmpty()){
            Iterator iterator = list.iterator();
            while (iterator.hasNext()){
                FansEntity fansEntity = (FansEntity) iterator.next();
                if(data.contains(fansEntity)){
                    // Removal goes through the iterator so list can change while it is being
                    // walked.
                    iterator.remove();
                }
            }
        } else {
            return;
        }
    }

    @Override
    protected void setToolTitle() {
        mToolTitle.setText(getResources().getString(R.string.person_fans_title));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * 跳转****************************************************************************************
     */
    public static void start(final Activity context, final String person_id) {
        // The id travels under the "person" extras key.
        Intent intent = new Intent(context, PersonFansActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("person", person_id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }




}
