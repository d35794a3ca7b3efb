/*
 * Fans-message list built on MessageBaseActivity. getData pages through fan messages from GotYou
 * with the same requestId cursor and isRequest guard as the comment list, converting each page to
 * the shared entity type before appending it. Every tap opens the fan's home page. start opens the
 * screen with an empty extras bundle.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.MessageCommonEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageFansEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageFansListEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.MessageBaseAdapter;
import com.milavia.tv.viceo.inter.OnMessageItemClickListener;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;

import java.util.List;

public class MessageFansActivity extends MessageBaseActivity {

    @Override
    protected void getData(boolean isRefresh) {
        if (isRequest) {
            return;
        }
        isRequest = true;
        loadingView.setVisibility(View.GONE);
        // The empty-state text is hidden before each request, so it shows again only if this
        // request ends with no items.
        textError.setVisibility(View.GONE);
        // isRefresh true restarts from cursor "0" with an empty list and marks the load as DOWN;
        // false continues from the current cursor as UP.
        if (isRefresh) {
            requestId = "0";
            mAdapterData.clear();
            mAdapter.setData(mAdapterData);
            mCurrentRefreshType = REFRESH_TYPE_DOWN;
        } else {
            mCurrentRefreshType = REFRESH_TYPE_UP;
        }
        if (TextUtils.equals(mCurrentRefreshType, REFRESH_TYPE_DOWN)) {
            // Clears any earlier no-more-data state, so load-more is enabled again after a
            // refresh.
            mRefreshLayout.setNoMoreData(false);
        }
        GotYou.instance().getPersonMessageFans(requestId, new FSSubscriber<MessageFansListEntity>() {
            @Override
            public void onSuccess(MessageFansListEntity messageListEntity) {
                isRequest = false;
                loadingView.setVisibility(View.GONE);
                textError.setVisibility(View.GONE);
                mRefreshLayout.finishRefresh(500, true);
                mRefreshLayout.finishLoadMore();
                List<MessageFansEntity> lists = messageListEntity.getData().getLists();
                // An empty page with items already shown ends paging through showNoData, which
                // acts only for a load-more; with nothing shown it displays the empty-state text.
                if (CollectionUtils.isEmpty(lists)) {
                    if (mAdapterData.size() != 0) {
                        showNoData();
                    } else {
                        textError.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                mAdapterData.addAll(DataUtils.messageFansToCommon(lists));
                if (mAdapterData.size() != 0) {
                    mAdapter.setData(mAdapterData);
                    // The next cursor is the id of the last item, old or new: three items whose
                    // last id is "17" make the next request send "17".
                    requestId = mAdapterData.get(mAdapterData.size() - 1).getId();
                } else {
                    textError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                isRequest = false;
                // Failure handling mirrors the comment list: a toast when items exist, otherwise
                // the no-network view or the empty-state text. In every case the refresh and
                // load-more indicators are closed.
                if (mAdapterData.size() != 0) {
                    if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                        ToastUtils.toast(MessageFansActivity.this, "网络未连接，请稍后重试");
                    } else {
                        ToastUtils.toast(MessageFansActivity.this, "数据走丢了");
                    }
                } else {
                    if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                        loadingView.show(LoadingExceptionView.Type.ERROR_NO_NET);
                    } else {
                        textError.setVisibility(View.VISIBLE);
                    }
                }
                mRefreshLayout.finishRefresh(500, true);
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void setAdapterListener() {
        mAdapter.setOnMessageItemClickListener(new OnMessageItemClickListener() {
            @Override
            public void onItemClick(MessageCommonEntity entity, int position) {
                // The position argument is not checked here, so every tap on an item opens the
                // user's page; role 2 picks PaikePersonalHomePageActivity, and isSelf tells the
                // page whether that user is the one held by FSUser.
                boolean isSelf = TextUtils.equals(entity.getUser_id(), FSUser.getInstance().getUserInfo().getUser_id());
                if (entity.getRole() == 2) {
                    PaikePersonalHomePageActivity.start(MessageFansActivity.this, entity.getUser_id(), isSelf);
                } else {
                    PersonalHomePageActivity.start(MessageFansActivity.this, entity.getUser_id(), isSelf);
                }
            }
        });
    }

    @Override
    protected void setToolTitle() {
        mToolTitle.setText(getResources().getString(R.string.message_activity_fans));
    }

    @Override
    protected void setAdapterType() {
        mAdapter = new MessageBaseAdapter(this, TYPE_FANS);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MessageFansActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
