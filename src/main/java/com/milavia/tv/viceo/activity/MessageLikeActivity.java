/*
 * Shows the like message list on top of MessageBaseActivity, reusing its adapter, backing list
 * mAdapterData, requestId cursor, isRequest guard and refresh layout. Each getData call fetches
 * one page. A pull-down starts from cursor "0", and a pull-up starts from the last loaded item's
 * id. During a pull-down the old items stay on screen and are replaced only when the new first
 * page arrives. Taps on normal items open the liked video, and other taps open the sender's home
 * page.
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
import com.milavia.tv.fsnet.entity.gotyou.MessageLikeEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageLikeListEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.MessageBaseAdapter;
import com.milavia.tv.viceo.inter.OnMessageItemClickListener;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;

import java.util.List;

public class MessageLikeActivity extends MessageBaseActivity {

    @Override
    protected void setAdapterType() {
         mAdapter = new MessageBaseAdapter(this, "TYPE_LIKE");
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setToolTitle() {
        mToolTitle.setText(getResources().getString(R.string.message_activity_like));
    }

    @Override
    protected void setAdapterListener() {
        mAdapter.setOnMessageItemClickListener(new OnMessageItemClickListener() {

            @Override
            public void onItemClick(MessageCommonEntity entity, int type) {
                // ITEM_NORMAR items open the video that PlayerUtil builds from the message. Every
                // other item type, such as the header, opens the sender's home page. There, role 2
                // picks PaikePersonalHomePageActivity, and myself flags the signed-in user's own
                // items.
                if (type == OnMessageItemClickListener.ITEM_NORMAR) {
                    VideoPlayActivity.start(MessageLikeActivity.this, PlayerUtil.getBaseVideoFromMessage(entity),false);
                } else {
                    boolean myself = TextUtils.equals(entity.getUser_id(), FSUser.getInstance().getUserInfo().getUser_id());
                    if (entity.getRole() == 2) {
                        PaikePersonalHomePageActivity.start(MessageLikeActivity.this, entity.getUser_id(), myself);
                    } else {
                        PersonalHomePageActivity.start(MessageLikeActivity.this, entity.getUser_id(), myself);
                    }
                }
            }

        });
    }

    @Override
    protected void getData(final boolean isDown) {
        // Ignores the call while a request is in flight. Both callbacks reset isRequest, so a new
        // load can only start after the previous one returns.
        if (isRequest) {
            return;
        }
        isRequest = true;

        loadingView.setVisibility(View.GONE);
        // The error text is hidden before the request is sent, not in onSuccess, so a load that
        // fills the list leaves it hidden.
        textError.setVisibility(View.GONE);
        // A pull-down requests from cursor "0" and discards loaded items once the new first page
        // arrives.
        if (isDown) {
            mCurrentRefreshType = "down";
        } else {
            mCurrentRefreshType = "up";
        }
        if (TextUtils.equals(mCurrentRefreshType, "down")) {
            mRefreshLayout.setNoMoreData(false);//恢复上拉状态
        }

        // requestId is not reset until onSuccess, so a pull-down passes the literal "0" while a
        // pull-up passes the stored cursor.
        GotYou.instance().getPersonMessageLike(isDown ? "0" : requestId, new FSSubscriber<MessageLikeListEntity>() {
            @Override
            public void onSuccess(MessageLikeListEntity messageLikeListEntity) {
                isRequest = false;
                mRefreshLayout.finishRefresh(500, true);
                mRefreshLayout.finishLoadMore();
                // The list is cleared only after a successful pull-down. A refresh that fails
                // keeps both the earlier items and the earlier cursor.
                if (isDown) {
                    requestId = "0";
                    mAdapterData.clear();
                    mAdapter.setData(mAdapterData);
                }

                List<MessageLikeEntity> entities = messageLikeListEntity.getData().getLists();
                // If a pull-down returns nothing, the list was just cleared, its size is 0, and
                // the error text shows. If a pull-up with 20 items loaded returns nothing,
                // showNoData runs instead and the cursor is kept.
                if (CollectionUtils.isEmpty(entities)) {
                    if (mAdapterData.size() != 0) {
                        showNoData();
                    } else {
                        textError.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                mAdapterData.addAll(DataUtils.messageLikeToCommon(entities));
                if (mAdapterData.size() != 0) {
                    mAdapter.setData(mAdapterData);
                    // The next pull-up continues after the last item in the list, so the cursor
                    // follows the newest appended page.
                    requestId = mAdapterData.get(mAdapterData.size() - 1).getId();
                } else {
                    textError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                isRequest = false;
                // A failure with items on screen only raises a toast, which the network state
                // picks. With an empty list it shows the no-network view or the error text.
                if (mAdapterData.size() != 0) {
                    if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                        ToastUtils.toast(MessageLikeActivity.this, "网络未连接，请稍后重试");
                    } else {
                        ToastUtils.toast(MessageLikeActivity.this, "数据走丢了");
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
    protected void onDestroy() {
        super.onDestroy();
    }

    public static void start(Activity activity) {
        // The screen takes no arguments, so an empty extras bundle is attached.
        Intent intent = new Intent(activity, MessageLikeActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
