/*
 * Shows the invite message list on top of MessageBaseActivity, which supplies the state used here:
 * the adapter, its backing list mAdapterData, the requestId paging cursor, the isRequest guard and
 * the refresh layout. Each getData call loads one page. A pull-down restarts from cursor "0", and
 * a pull-up continues from the last loaded item's id. Converted items are appended to the list.
 * Header taps open the sender's home page, and other taps open a topic page when the item's type
 * is "topic".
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
import com.milavia.tv.fsnet.entity.gotyou.MessageInviteEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageInviteListEntity;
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

public class MessageInviteActivity extends MessageBaseActivity {

    @Override
    protected void setAdapterType() {
        mAdapter = new MessageBaseAdapter(this, "TYPE_INVITE");
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setToolTitle() {
        mToolTitle.setText(getResources().getString(R.string.message_activity_invite));
    }

    @Override
    protected void setAdapterListener() {
        mAdapter.setOnMessageItemClickListener(new OnMessageItemClickListener() {

            @Override
            public void onItemClick(MessageCommonEntity entity, int type) {
                // Header taps open the sender's profile. myself is true when the item's user id
                // equals the signed-in user's id, and role 2 picks PaikePersonalHomePageActivity
                // over PersonalHomePageActivity.
                if (type == OnMessageItemClickListener.ITEM_HEADER) {
                    boolean myself = TextUtils.equals(entity.getUser_id(), FSUser.getInstance().getUserInfo().getUser_id());
                    if (entity.getRole() == 2) {
                        PaikePersonalHomePageActivity.start(MessageInviteActivity.this, entity.getUser_id(), myself);
                    } else {
                        PersonalHomePageActivity.start(MessageInviteActivity.this, entity.getUser_id(), myself);
                    }
                } else {
                    // Non-header taps on items of any type other than "topic" do nothing.
                    if (TextUtils.equals(entity.getType(), "topic")) {
                        ThemeActivity.start(MessageInviteActivity.this, entity.getTopic_id(), false);
                    }
                }
            }

        });
    }

    @Override
    protected void getData(final boolean isDown) {
        // Drops the call while a request is in flight, so a pull-down and a pull-up cannot
        // overlap. Both callbacks reset isRequest.
        if (isRequest) {
            return;
        }
        isRequest = true;

        loadingView.setVisibility(View.GONE);
        // A pull-down resets the cursor and empties the list before the request is sent, so the
        // list stays blank until the first page arrives or fails.
        if (isDown) {
            requestId = "0";
            mAdapterData.clear();
            mAdapter.setData(mAdapterData);
            mCurrentRefreshType = "down";
        } else {
            mCurrentRefreshType = "up";
        }

        if (TextUtils.equals(mCurrentRefreshType, "down")) {
            mRefreshLayout.setNoMoreData(false);//恢复上拉状态
        }

        GotYou.instance().getPersonMessageInvite(requestId, new FSSubscriber<MessageInviteListEntity>() {
            @Override
            public void onSuccess(MessageInviteListEntity inviteListEntity) {
                isRequest = false;
                // Both indicators are closed whichever gesture started the load. The refresh
                // indicator closes after a 500 ms delay and is marked successful.
                mRefreshLayout.finishRefresh(500, true);
                mRefreshLayout.finishLoadMore();

                textError.setVisibility(View.GONE);

                List<MessageInviteEntity> entities = inviteListEntity.getData().getLists();
                // An empty page after earlier items means the end was reached. For example, a
                // pull-up with 20 items loaded that returns none calls showNoData. An empty first
                // page shows the error text instead. Returning here leaves requestId unchanged.
                if (CollectionUtils.isEmpty(entities)) {
                    if (mAdapterData.size() != 0) {
                        showNoData();
                    } else {
                        textError.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                mAdapterData.addAll(DataUtils.messageInviteToCommon(entities));
                if (mAdapterData.size() != 0) {
                    mAdapter.setData(mAdapterData);
                    // The last item's id becomes the cursor for the next pull-up. With 40 items
                    // loaded, the next request passes item 40's id.
                    requestId = mAdapterData.get(mAdapterData.size() - 1).getId();
                } else {
                    textError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                isRequest = false;

                // When items are already shown, a failure only raises a toast and keeps the list.
                // The network state picks between the no-network message and the generic one.
                if (mAdapterData.size() != 0) {
                    if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                        ToastUtils.toast(MessageInviteActivity.this, "网络未连接，请稍后重试");
                    } else {
                        ToastUtils.toast(MessageInviteActivity.this, "数据走丢了");
                    }
                } else {
                    // When nothing is shown, a lost network brings up the full no-network view,
                    // and any other failure shows the error text.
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
    protected void onDestroy() {
        super.onDestroy();
    }

    public static void start(Activity activity) {
        // The screen takes no arguments, so an empty extras bundle is attached.
        Intent intent = new Intent(activity, MessageInviteActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

}
