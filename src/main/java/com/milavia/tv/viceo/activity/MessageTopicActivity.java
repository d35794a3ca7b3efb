/*
 * Shows a paged list of topic messages, loading each page from GotYou and appending it to the
 * inherited adapter list. getData either starts over from cursor "0" (refresh) or continues from
 * the id of the last item shown (load more). The isRequest flag, the list, the adapter and the
 * views all come from MessageBaseActivity. The flag allows only one request at a time. Tapping an
 * item opens its topic in ThemeActivity.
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
import com.milavia.tv.fsnet.entity.gotyou.MessageTopicEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageTopicListEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.MessageBaseAdapter;
import com.milavia.tv.viceo.inter.OnMessageItemClickListener;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;

import java.util.List;

public class MessageTopicActivity extends MessageBaseActivity {
    @Override
    protected void getData(boolean isInit) {
        // A second pull while a request is still running is dropped. Both callbacks reset
        // isRequest, so the next gesture can go through.
        if (isRequest) {
            return;
        }


        isRequest = true;
        loadingView.setVisibility(View.GONE);
        // A refresh resets the cursor and clears the list. A load more keeps the cursor and
        // appends to what is already shown.
        if (isInit) {
            requestId = "0";
            mAdapterData.clear();
            mAdapter.setData(mAdapterData);
            mCurrentRefreshType = "down";
        } else {
            mCurrentRefreshType = "up";
        }

        // Only a refresh clears the no-more-data state, so paging can start again after the end of
        // the list was reached earlier.
        if (TextUtils.equals(mCurrentRefreshType, "down")) {
            mRefreshLayout.setNoMoreData(false);
        }


        GotYou.instance().getPersonMessageTopic(requestId, new FSSubscriber<MessageTopicListEntity>() {
            @Override
            public void onSuccess(MessageTopicListEntity topicEntity) {
                isRequest = false;

                // Both finish calls run because either gesture may have started this request.
                mRefreshLayout.finishRefresh(500, true);
                mRefreshLayout.finishLoadMore();
                textError.setVisibility(View.GONE);
                List<MessageTopicEntity> listEntities = topicEntity.getData().getLists();
                // An empty page means the end of the list when items are already shown. With
                // nothing shown it means there are no topics, so the error text appears.
                if (CollectionUtils.isEmpty(listEntities)) {
                    if (mAdapterData.size() != 0) {
                        showNoData();
                    } else {
                        textError.setVisibility(View.VISIBLE);

                    }
                    return;
                }
                mAdapterData.addAll(DataUtils.messageTopicToCommon(listEntities));
                if (mAdapterData.size() != 0) {
                    mAdapter.setData(mAdapterData);
                    // The cursor becomes the id of the last item. For example, if that item's id
                    // is "87", the next load more sends "87".
                    requestId = mAdapterData.get(mAdapterData.size() - 1).getId();
                } else {
                    textError.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailed(Throwable e) {
                isRequest = false;
                // With items on screen a failure only shows a toast and keeps the list. With an
                // empty list the failure fills the page with either the no-network view or the
                // error text.
                if (mAdapterData.size() != 0) {
                    if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                        ToastUtils.toast(MessageTopicActivity.this, "网络未连接，请稍后重试");
                    } else {
                        ToastUtils.toast(MessageTopicActivity.this, "数据走丢了");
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
                ThemeActivity.start(MessageTopicActivity.this, entity.getTopic_id(), false);

            }
        });
    }

    @Override
    protected void setToolTitle() {
        mToolTitle.setText(getResources().getString(R.string.message_activity_topic));
    }

    @Override
    protected void setAdapterType() {
        // The adapter is built with the topic type string and attached to the list here.
        mAdapter = new MessageBaseAdapter(this, "TYPE_TOPIC");
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Starts the screen with an empty bundle, so no extras are passed.
     */
    public static void start(Activity activity) {
        Intent transitParam = new Intent(activity, MessageTopicActivity.class);

        Bundle bundle = new Bundle();

        transitParam.putExtras(bundle);

        activity.startActivity(transitParam);
    }
}
