/*
 * Friend list screen built on PlanetCommonFragment. Its tag makes the base class create a
 * PlanetFriendListAdapter over mPlanetFriendList. It loads pages of 20 with mLastTimeStamp as the
 * cursor. A pull-down resets the cursor and replaces the list, and a pull-up appends to it. The
 * loading view's retry calls option, which repeats the last refresh type when the network is up.
 * isRequesting keeps a single request in flight.
 */
package com.milavia.tv.viceo.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.PlanetFriendEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.share.DataUtil;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class PlanetFriendFragment extends PlanetCommonFragment implements OnRefreshLoadMoreListener, LoadingExceptionView.ILoadingListener {
    private static final String TAG = "PlanetFriendFragment";

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_planet_friend;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mLoading.setLoadingListener(this);
    }

    @Override
    protected void getParams(Bundle args) {
        // id and isOwner come from the keys that newInstance writes; they must be set here before
        // the base class builds the adapter.
        id = args.getInt(OUSER_ID);
        isOwner = args.getBoolean(IS_OWNER);
    }

    @Override
    protected void getData(String refreshType) {
        // The type is recorded before the in-flight check, so it changes even when the request is
        // skipped.
        mRefreshType = refreshType;
        if (REFRESH_TYPE_FIRST.equals(refreshType)) {
            mLoading.show(LoadingExceptionView.Type.LOADING);
        }
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        GotYou.instance().getPlanetFriendList(String.valueOf(id),
                mLastTimeStamp, 20, new FSSubscriber<PlanetFriendEntity>() {
                    @Override
                    public void onSuccess(PlanetFriendEntity mPlanetFriendEntity) {
                        FSLogcat.e(TAG, "get planet list success -->" + mPlanetFriendEntity.getData().getLists());
                        // Both the refresh and the load-more indicators are closed whichever
                        // gesture started the request; the refresh closes after 500 ms and is
                        // marked successful.
                        mRefreshLayout.finishRefresh(500, true);
                        mRefreshLayout.finishLoadMore();
                        isRequesting = false;
                        mLoading.show(LoadingExceptionView.Type.GONE);
                        PlanetFriendFragment.this.showData(mPlanetFriendEntity.getData().getLists());
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        FSLogcat.e(TAG, "get planet list failed -->" + throwable.getMessage());
                        mRefreshLayout.finishRefresh(500, true);
                        mRefreshLayout.finishLoadMore();
                        isRequesting = false;
                        // The error code chooses the view: no network gives the network error
                        // view, and anything else gives the no-data view.
                        int errorCode = DataUtil.getErrorCode(throwable);
                        if (errorCode == DataUtil.ERROR_NO_NET) {
                            mLoading.show(LoadingExceptionView.Type.ERROR_NO_NET);
                        } else {
                            mLoading.show(LoadingExceptionView.Type.ERROR_NO_DATA);
                        }
                    }
                });
    }

    @Override
    protected void setFragmentTag() {
        mFragmentTag = FragmentType.PLANET_FRIEND_LIST;
    }

    /**
     * An empty page returns early, leaving the list and the cursor unchanged.
     */
    private void showData(List<PlanetFriendEntity.PlanetFriend> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Only a pull-down replaces the list; first loads and pull-ups append.
        if (TextUtils.equals(REFRESH_TYPE_DOWN, mRefreshType) && !list.isEmpty()) {
            mPlanetFriendList.clear();
            mPlanetFriendList.addAll(0, list);
        } else {
            mPlanetFriendList.addAll(list);
        }
        // The last item's time stamp becomes the cursor; if it is 1700, the next pull-up sends
        // "1700".
        mLastTimeStamp = String.valueOf(list.get(list.size() - 1).getTime_stamp());
        mCommonAdapter.notifyDataSetChanged();
    }

    @Override
    public void option() {
        if (mNetAction.isAvailable()) {
            getData(mRefreshType);
        } else {
            ToastUtils.toast(getContext(), getString(R.string.net_error));
        }
    }

    @Override
    public void checkNet() {
        // Opens the device network settings from the loading view.
        Common.startNetworkSetting(mActivity);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When offline, the load-more indicator is closed without sending a request.
        if (mNetAction.isAvailable()) {
            getData(REFRESH_TYPE_UP);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The cursor is cleared only when the refresh is sent, so a refused refresh keeps paging
        // after the list shown.
        if (mNetAction.isAvailable()) {
            mLastTimeStamp = "";
            getData(REFRESH_TYPE_DOWN);
        } else {
            ToastUtils.toast(getContext(), getString(R.string.net_error));
            mRefreshLayout.finishRefresh(500, true);
        }
    }

    /**
     * Changes the id used by later requests only; the adapter keeps the id it was built with.
     */
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public boolean setEnableImmersionBar() {
        return false;
    }
}
