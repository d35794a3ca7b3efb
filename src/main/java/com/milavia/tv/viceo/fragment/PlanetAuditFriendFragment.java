/*
 * Lists the audit friend entries for one id in pages of 20, using the id of the last received item
 * as a cursor. It supports pull-to-refresh, load-more, and retry from an error view. getData sends
 * the request, guarded by the shared isRequesting flag. showData then merges the results according
 * to mRefreshType, where "down" replaces the list and every other mode appends.
 */
package com.milavia.tv.viceo.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.PlanetAuditFriendEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.share.DataUtil;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class PlanetAuditFriendFragment extends PlanetCommonFragment
        implements OnRefreshLoadMoreListener, LoadingExceptionView.ILoadingListener {

	private static final String TAG = "PlanetAuditFriendFragment";

	/**
	 * Sets the id sent as the first request argument.
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Cursor for the next request; 0 asks from the start.
	 */
	private int last_id = 0;

	@Override
	protected void initViews() {

	}

	@Override
	protected void initListener() {
		mRefreshLayout.setOnRefreshLoadMoreListener(this);
		mLoading.setLoadingListener(this);
	}

	@Override
	protected void getParams(Bundle bundle) {
		// With Bundle.getInt, a missing key gives 0.
		id = bundle.getInt("ouser_id");
		isOwner = bundle.getBoolean("is_owner");
	}

	@Override
	protected void getData(String pull) {
		mRefreshType = pull;
		if ("first".equals(mRefreshType)) {
			mLoading.show(LoadingExceptionView.Type.LOADING);
		}
		if (isRequesting) {
			return;
		}
		isRequesting = true;

		// The request carries the id, the current time in seconds, a page size of 20 and the
		// last_id cursor.
		GotYou.instance().getPlanetAuditFriendList(String.valueOf(id), String.valueOf(System.currentTimeMillis() / 1000),
				20, last_id, new FSSubscriber<PlanetAuditFriendEntity>() {
					@Override
					public void onSuccess(PlanetAuditFriendEntity data) {
						FSLogcat.e(TAG, "get planet list success -->" + data.getData().getLists());
						// Both the refresh and the load-more are finished whichever gesture
						// started the request; the refresh finishes after a 500 ms delay.
						mRefreshLayout.finishRefresh(500, true);
						mRefreshLayout.finishLoadMore();
						isRequesting = false;
						mLoading.show(LoadingExceptionView.Type.GONE);
						showData(data.getData().getLists());
					}

					@Override
					public void onFailed(Throwable e) {
						FSLogcat.e(TAG, "get planet list failed -->" + e.getMessage());
						mRefreshLayout.finishRefresh(500, true);
						mRefreshLayout.finishLoadMore();
						isRequesting = false;

						// DataUtil's error code separates a lost network from any other failure.
						if (DataUtil.getErrorCode(e) == DataUtil.ERROR_NO_NET) {
							mLoading.show(LoadingExceptionView.Type.ERROR_NO_NET);
						} else {
							mLoading.show(LoadingExceptionView.Type.ERROR_NO_DATA);
						}

					}
				});

	}

	@Override
	protected void setFragmentTag() {
		mFragmentTag = PlanetCommonFragment.FragmentType.AUDIT_PLANET_FRIEND;
	}

	private void showData(List<PlanetAuditFriendEntity.Data.PlanetAuditFriend> data) {
		// An empty page returns without touching the list or last_id.
		if (data == null || data.isEmpty()) {
			return;
		}
		// "down" clears the list and inserts the new items; "first", "up" and any other mode
		// append.
		if (TextUtils.equals("down", mRefreshType) && !data.isEmpty()) {
			mPlanetAuditFriendList.clear();
			mPlanetAuditFriendList.addAll(0, data);
		} else {
			mPlanetAuditFriendList.addAll(data);
		}
		// The next cursor is the id of the last item, so items with ids 50 down to 31 leave
		// last_id at 31.
		last_id = data.get(data.size() - 1).getId();
		mCommonAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean setEnableImmersionBar() {
		return false;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_planet_audit_friend;
	}

	@Override
	public void option() {
		// A retry repeats the last refresh mode.
		if (mNetAction.isAvailable()) {
			getData(mRefreshType);
		} else {
			ToastUtils.toast(getContext(), getString(R.string.net_error));
		}
	}

	@Override
	public void checkNet() {
		Common.startNetworkSetting(mActivity);
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		if (mNetAction.isAvailable()) {
			getData("up");
		} else {
			// With no network, only the load-more animation is stopped.
			mRefreshLayout.finishLoadMore();
		}
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		if (mNetAction.isAvailable()) {
			// Resetting the cursor and the timestamp makes the "down" request start from the
			// beginning.
			mLastTimeStamp = "";
			last_id = 0;
			getData("down");
		} else {
			ToastUtils.toast(getContext(), getString(R.string.net_error));
			mRefreshLayout.finishRefresh(500, true);
		}
	}

}
