/*
 * Shows the official message list on top of MessageBaseActivity, which provides the adapter,
 * backing list mAdapterData, requestId cursor, isRequest guard and refresh layout. Each getData
 * call fetches one page. A pull-down first resets the cursor to "0" and empties the list, and a
 * pull-up continues from the last loaded item's id. Taps are routed only by the item's type
 * string, to a web page, a topic, a video or a planet screen.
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
import com.milavia.tv.fsnet.entity.gotyou.MessageOfficialEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageOfficialListEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.MessageBaseAdapter;
import com.milavia.tv.viceo.base.CommonWebActivity;
import com.milavia.tv.viceo.inter.OnMessageItemClickListener;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;

import java.util.List;

public class MessageOfficialActivity extends MessageBaseActivity {

    @Override
    protected void setAdapterType() {
        mAdapter = new MessageBaseAdapter(this, "TYPE_OFFICIAL");
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setToolTitle() {
        mToolTitle.setText(getResources().getString(R.string.message_activity_official));
    }

    @Override
    protected void setAdapterListener() {
        mAdapter.setOnMessageItemClickListener(new OnMessageItemClickListener() {

            @Override
            public void onItemClick(MessageCommonEntity entity, int type) {
                // The tapped area is not checked, only the type string. A "url" item opens its
                // link in CommonWebActivity.
                if (TextUtils.equals(entity.getType(), "url")) {
                    CommonWebActivity.start(MessageOfficialActivity.this, entity.getLinkurl());
                } else if (TextUtils.equals(entity.getType(), "topic")) {
                    ThemeActivity.start(MessageOfficialActivity.this, entity.getTopic_id(),false);
                } else if (TextUtils.equals(entity.getType(), "video")) {
                    // A "video" item opens the player with the video built from the message, the
                    // flag true, the message's comment id and 0. Items of any type other than the
                    // four checked here do nothing.
                    VideoPlayActivity.start(MessageOfficialActivity.this, PlayerUtil.getBaseVideoFromMessage(entity), true, entity.getComment_id(), 0);
                } else if (TextUtils.equals(entity.getType(), "planet")) {
                    // A "planet" item opens PlanetActivity2 for its planet id on the VIDEO
                    // fragment type.
                    PlanetActivity2.start(MessageOfficialActivity.this, entity.getPlanet_id(), PersonalHomePageActivity.FragmentType.VIDEO);
                }
            }

        });
    }

    @Override
    protected void getData(final boolean isDown) {
        // Drops the call while a request is in flight. Both callbacks reset isRequest, so loads
        // run one at a time.
        if (isRequest) {
            return;
        }
        isRequest = true;

        loadingView.setVisibility(View.GONE);
        // A pull-down empties the list and resets the cursor before sending, so a failed refresh
        // leaves an empty list. That failure then takes the no-network view or error-text branch.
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

        GotYou.instance().getPersonMessageOfficial(requestId, new FSSubscriber<MessageOfficialListEntity>() {
            @Override
            public void onSuccess(MessageOfficialListEntity messageOfficialListEntity) {
                isRequest = false;
                // Both indicators are closed whatever started the load. The refresh indicator
                // closes after 500 ms and is marked successful.
                mRefreshLayout.finishRefresh(500, true);
                mRefreshLayout.finishLoadMore();

                textError.setVisibility(View.GONE);

                List<MessageOfficialEntity> entities = messageOfficialListEntity.getData().getLists();
                // An empty page with items already loaded calls showNoData. An empty first page
                // shows the error text. In both cases requestId stays as it was.
                if (CollectionUtils.isEmpty(entities)) {
                    if (mAdapterData.size() != 0) {
                        showNoData();
                    } else {
                        textError.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                mAdapterData.addAll(DataUtils.messageOfficialToCommon(entities));
                if (mAdapterData.size() != 0) {
                    mAdapter.setData(mAdapterData);
                    // For example, if 15 items are loaded, the next pull-up sends item 15's id as
                    // the cursor.
                    requestId = mAdapterData.get(mAdapterData.size() - 1).getId();
                } else {
                    textError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                isRequest = false;
                // With items on screen, a failure only raises a toast, chosen by whether the
                // network is reported unavailable.
                if (mAdapterData.size() != 0) {
                    if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                        ToastUtils.toast(MessageOfficialActivity.this, "网络未连接，请稍后重试");
                    } else {
                        ToastUtils.toast(MessageOfficialActivity.this, "数据走丢了");
                    }
                } else {
                    // With no items, a lost network shows the full no-network view instead of the
                    // error text.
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
        // No arguments are needed, so an empty extras bundle is attached.
        Intent intent = new Intent(activity, MessageOfficialActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

}
