/*
 * Comment-message list built on MessageBaseActivity. getData fetches one page of comment messages
 * from GotYou by the requestId cursor, converts them to the shared entity type and appends them to
 * the list. Tapping an item opens video playback or a user's home page, depending on which part
 * was tapped. start opens the screen with an empty extras bundle.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.MessageCommentEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageCommentListEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageCommonEntity;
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

public class MessageCommentActivity extends MessageBaseActivity {

    @Override
    protected void getData(boolean isRefresh) {
        if (isRequest) {
            return;
        }
        isRequest = true;
        loadingView.setVisibility(View.GONE);
        // A refresh resets the cursor to "0" and empties the list before the request, so the new
        // first page replaces the old items rather than following them.
        if (isRefresh) {
            requestId = "0";
            mAdapterData.clear();
            mAdapter.setData(mAdapterData);
            mCurrentRefreshType = REFRESH_TYPE_DOWN;
        } else {
            mCurrentRefreshType = REFRESH_TYPE_UP;
        }
        // After a refresh the footer's no-more-data state is cleared, so load-more works again
        // even if an earlier page ended the list.
        if (TextUtils.equals(mCurrentRefreshType, REFRESH_TYPE_DOWN)) {
            mRefreshLayout.setNoMoreData(false);
        }
        GotYou.instance().getPersonMessageComment(requestId, new FSSubscriber<MessageCommentListEntity>() {
            @Override
            public void onSuccess(MessageCommentListEntity messageListEntity) {
                isRequest = false;
                // Both finish calls run on every response, since either a refresh or a load-more
                // may be in progress; the refresh header closes after 500 ms as a success.
                mRefreshLayout.finishRefresh(500, true);
                mRefreshLayout.finishLoadMore();
                textError.setVisibility(View.GONE);
                List<MessageCommentEntity> lists = messageListEntity.getData().getLists();
                // When items are already shown, an empty page means the end of the list; when
                // nothing has been loaded, it shows the empty-state text.
                if (CollectionUtils.isEmpty(lists)) {
                    if (mAdapterData.size() != 0) {
                        showNoData();
                    } else {
                        textError.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                mAdapterData.addAll(DataUtils.commentToCommon(lists));
                if (mAdapterData.size() != 0) {
                    mAdapter.setData(mAdapterData);
                    // The last item's id becomes the next cursor: if the appended page ends with
                    // an item whose id is "42", the next load-more sends "42".
                    requestId = mAdapterData.get(mAdapterData.size() - 1).getId();
                } else {
                    textError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                isRequest = false;
                // With items on screen, a failure only shows a toast and keeps the list. With
                // none, a lost network shows the loading view's no-network state, and any other
                // error shows the empty-state text.
                if (mAdapterData.size() != 0) {
                    if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                        ToastUtils.toast(MessageCommentActivity.this, "网络未连接，请稍后重试");
                    } else {
                        ToastUtils.toast(MessageCommentActivity.this, "数据走丢了");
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
                // The second argument says which part of the item was tapped: ITEM_NORMAR opens
                // the video, and anything else opens the sender's home page.
                if (position == OnMessageItemClickListener.ITEM_NORMAR) {
                    // The type must be a numeric string; type 1 passes the comment id as the
                    // fourth argument and 0 as the fifth, and other types swap them.
                    if (Integer.parseInt(entity.getType()) == 1) {
                        VideoPlayActivity.start(MessageCommentActivity.this, PlayerUtil.getBaseVideoFromMessage(entity), true, entity.getComment_id(), 0);
                    } else {
                        VideoPlayActivity.start(MessageCommentActivity.this, PlayerUtil.getBaseVideoFromMessage(entity), true, 0, entity.getComment_id());
                    }
                } else {
                    // isSelf is true when the message's user is the one held by FSUser; role 2
                    // chooses PaikePersonalHomePageActivity, and any other role chooses
                    // PersonalHomePageActivity.
                    boolean isSelf = TextUtils.equals(entity.getUser_id(), FSUser.getInstance().getUserInfo().getUser_id());
                    if (entity.getRole() == 2) {
                        PaikePersonalHomePageActivity.start(MessageCommentActivity.this, entity.getUser_id(), isSelf);
                    } else {
                        PersonalHomePageActivity.start(MessageCommentActivity.this, entity.getUser_id(), isSelf);
                    }
                }
            }
        });
    }

    @Override
    protected void setToolTitle() {
        mToolTitle.setText(getResources().getString(R.string.message_activity_comment));
    }

    @Override
    protected void setAdapterType() {
        mAdapter = new MessageBaseAdapter(this, TYPE_COMMENT);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MessageCommentActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

}
