/*
 * Shows the system message list on top of MessageBaseActivity, which supplies the adapter, backing
 * list mAdapterData, requestId cursor, isRequest guard and refresh layout. Each getData call loads
 * one page. A pull-down clears the list and restarts from cursor "0", and a pull-up continues from
 * the last loaded item's id. This screen registers no tap handling for its items.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.MessageSystemEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageSystemListEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.MessageBaseAdapter;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;

import java.util.List;

public class MessageSystemActivity extends MessageBaseActivity {

    @Override
    protected void setAdapterType() {
        mAdapter = new MessageBaseAdapter(this, "TYPE_SYSTEM");
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setToolTitle() {
        mToolTitle.setText(getResources().getString(R.string.message_activity_system));
    }

    /**
     * No item click listener is set here, so this screen gives system items no tap action.
     */
    @Override
    protected void setAdapterListener() {

    }

    @Override
    protected void getData(final boolean isDown) {
        // Returns early while a request is in flight. Both callbacks reset isRequest, so
        // overlapping pulls cannot append the same page twice.
        if (isRequest) {
            return;
        }
        isRequest = true;

        loadingView.setVisibility(View.GONE);
        // The list is emptied and the cursor reset before sending, so the first page replaces
        // rather than extends what was shown.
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

        GotYou.instance().getPersonMessageSystem(requestId, new FSSubscriber<MessageSystemListEntity>() {
            @Override
            public void onSuccess(MessageSystemListEntity messageSystemListEntity) {
                isRequest = false;
                // Both indicators are closed on success whichever gesture started the load. The
                // refresh indicator closes after a 500 ms delay.
                mRefreshLayout.finishRefresh(500, true);
                mRefreshLayout.finishLoadMore();

                textError.setVisibility(View.GONE);

                List<MessageSystemEntity> entities = messageSystemListEntity.getData().getLists();
                // An empty page after loaded items calls showNoData. An empty first page shows the
                // error text. Returning here keeps the cursor unchanged.
                if (CollectionUtils.isEmpty(entities)) {
                    if (mAdapterData.size() != 0) {
                        showNoData();
                    } else {
                        textError.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                mAdapterData.addAll(DataUtils.messageSystemToCommon(entities));
                if (mAdapterData.size() != 0) {
                    mAdapter.setData(mAdapterData);
                    // The next pull-up uses the last item's id. With 30 items loaded, it sends
                    // item 30's id.
                    requestId = mAdapterData.get(mAdapterData.size() - 1).getId();
                } else {
                    textError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                isRequest = false;
                // A failure with items on screen only raises a toast, picked by network state.
                // With no items it shows the no-network view or the error text.
                if (mAdapterData.size() != 0) {
                    if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                        ToastUtils.toast(MessageSystemActivity.this, "网络未连接，请稍后重试");
                    } else {
                        ToastUtils.toast(MessageSystemActivity.this, "数据走丢了");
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
        Intent intent = new Intent(activity, MessageSystemActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

}
