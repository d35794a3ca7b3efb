/*
 * Shows a vertically paged list of videos for goods related to one goods id from the launch
 * intent. It fetches the list with GotYou.instance().getRelateGoods and hands it to
 * GoodsPlayActivityAdapter. A snap helper keeps one item per page. A delay handler, fed by the
 * load callback and a scroll listener, starts the first video once its view exists. It also marks
 * the settled page as visible and allows swipe-to-dismiss only on the first page. Resume and pause
 * toggle the remembered item, and a one-time guide animation can run over the list.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.RelateGoodsListEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.swipeback.SwipeBackActivity;
import com.milavia.tv.viceo.activity.swipeback.SwipeBackLayout;
import com.milavia.tv.viceo.adapter.GoodsPlayActivityAdapter;
import com.milavia.tv.viceo.fragment.HomeFragment;
import com.milavia.tv.viceo.player.PlayerView;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.utils.GoodsGuideAnimationUtil;
import com.milavia.tv.viceo.widegt.FSRecyclerView;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.milavia.tv.viceo.widegt.goodsplay.GoodsPlayVideoView;

import java.lang.ref.WeakReference;

public class GoodsPlayActivity extends SwipeBackActivity implements LoadingExceptionView.ILoadingListener {
    @BindView(R.id.recycler_view)
    FSRecyclerView mRVVideoPalay;
    @BindView(R.id.com_fragment_loading)
    LoadingExceptionView mLoadingExceptionView;
    @BindView(R.id.loading_cover)
    View mLoadingCover;

    FSSubscriber mSubscriber;
    GoodsPlayActivityAdapter mGoodsPlayActivityAdapter;
    RelateGoodsListEntity mRelateGoodsListEntity;
    LinearLayoutManager mLinearLayoutManager;
    private int mCurrentPosition = 0;
    /**
     * Mirrors the enabled state last given to swipeBackLayout, so setEnabled is called only when
     * the state changes.
     */
    private boolean mEnableFlingBack = true;
    /**
     * Item view most recently told it is visible; setCurrentItemVisibility reuses it instead of
     * searching again.
     */
    private HomeFragment.OnVisibleListener mOnVisibleListener;

    private static final String TAG = "VideoPlayActivity";
    public static final String INTENT_DATA_GOODS_ID = "intent_data_goods_id";
    String mGoodsId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goods_play;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the enter animation for this screen before the base class builds the layout.
        overridePendingTransition(R.anim.activity_player_in_anim, 0);
        super.onCreate(savedInstanceState);
        // The swipe-back gesture starts from the top edge, which competes with the list's vertical
        // paging; refreshPlayState switches it off away from the first page.
        setDragEdge(SwipeBackLayout.DragEdge.TOP);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pause stops every player and then marks the current item hidden; resume marks it visible
        // again.
        setCurrentItemVisibility(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PlayerView.stopAllPlay();
        setCurrentItemVisibility(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending start and refresh messages so none run against a destroyed screen.
        mDelayHandler.removeCallbacksAndMessages(null);
        if (mRVVideoPalay != null) {
            mRVVideoPalay.clearOnScrollListeners();
        }
    }

    /**
     * The id goes in as a serializable extra and is read back with getString, which works because
     * the value is a String.
     */
    public static void start(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsPlayActivity.class);
        Bundle data = new Bundle();
        data.putSerializable(INTENT_DATA_GOODS_ID, goodsId);
        // Starting an activity from a non-Activity context needs the new-task flag.
        if (!Activity.class.isInstance(context)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(data);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        mLoadingExceptionView.setLoadingListener(this);
        mLinearLayoutManager = new LinearLayoutManager(GoodsPlayActivity.this, LinearLayoutManager.VERTICAL, false);
        mRVVideoPalay.setLayoutManager(mLinearLayoutManager);
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(mRVVideoPalay);
        mGoodsPlayActivityAdapter = new GoodsPlayActivityAdapter(R.layout.item_goods_play_view, null,
                new WeakReference<>(this));
        mRVVideoPalay.setAdapter(mGoodsPlayActivityAdapter);
        mRVVideoPalay.addOnScrollListener(mOnScrollListener);

        // getData must run first because requestData sends mGoodsId. If the extras are missing, a
        // toast is shown and the request still runs with a null id.
        getData();
        requestData();
    }

    private void getData() {
        Bundle data = getIntent().getExtras();
        if (data == null) {
            ToastUtils.toast(GoodsPlayActivity.this, R.string.player_no_data);
            return;
        }
        mGoodsId = data.getString(INTENT_DATA_GOODS_ID);
    }

    @Override
    public void isFinish(boolean isFinish) {
        super.isFinish(isFinish);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
        // The exit animation is set right after finish so it replaces the default close
        // transition.
        overridePendingTransition(0, R.anim.activity_player_out_anim);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key behaves like the back button, including the exit animation.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, R.anim.activity_player_out_anim);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void requestData() {
        mSubscriber = new FSSubscriber<RelateGoodsListEntity>(){
            @Override
            public void onSuccess(RelateGoodsListEntity entity) {
                // The guide is considered only for more than two items, and playback is scheduled
                // for any non-empty list. For example, 3 items can show the guide and start play,
                // 1 item starts play only, and an empty list starts nothing but still hides the
                // cover.
                if (entity.isOK()) {
                    if (entity.getData().getLists().size() > 2) {
                        mShowGuide = ifShowGuide();
                    }
                    if (entity.getData().getLists().size() > 0) {
                        delayStartPlayAndStartGuidAnimation();
                    }
                    mRelateGoodsListEntity = entity;
                    mGoodsPlayActivityAdapter.setNewData(entity.getData().getLists());
                    mLoadingCover.setVisibility(View.GONE);
                    mLoadingExceptionView.setVisibility(View.INVISIBLE);
                } else {
                    mLoadingExceptionView.show(LoadingExceptionView.Type.ERROR_NO_DATA);
                }
            }

            @Override
            public void onFailed(Throwable error) {
                // 0 表示当前无网络
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    mLoadingExceptionView.show(LoadingExceptionView.Type.ERROR_NO_NET);
                } else {
                    mLoadingExceptionView.show(LoadingExceptionView.Type.ERROR_NO_DATA);
                }
            }
        };
        // The cover and loading state appear before each request, including retries made through
        // option().
        mLoadingCover.setVisibility(View.VISIBLE);
        mLoadingExceptionView.show(LoadingExceptionView.Type.LOADING);
        GotYou.instance().getRelateGoods(mGoodsId,mSubscriber);
    }

    /**
     * Message codes for mDelayHandler: one starts play and the guide, the other refreshes state
     * after scrolling.
     */
    private final int MSG_START_ANIM = 0;
    private final int MSG_DELAY_REFRESH_PLAY_STATE = 1;
    private boolean mShowGuide = false;

    /**
     * 判断是否要显示引导动画
     */
    private boolean ifShowGuide() {
        // Returns true while the stored guide version is below 1. onGuideShow stores 1, so after
        // the guide has run once this returns false.
        int version = FSPreference.instance().getInt(FSPreference.PrefID.PREF_GOODS_PLAY_GUID_VERSION);
        if (version < 1) {
            return true;
        }
        return false;
    }

    private void onGuideShow() {
        FSPreference.instance().putInt(FSPreference.PrefID.PREF_GOODS_PLAY_GUID_VERSION, 1);
    }

    @Override
    public void option() {
        requestData();
    }

    @Override
    public void checkNet() {
        Common.startNetworkSetting(GoodsPlayActivity.this);
    }

    private void delayStartPlayAndStartGuidAnimation() {
        // Removing first leaves a single pending start even if loading succeeds several times.
        mDelayHandler.removeMessages(MSG_START_ANIM);
        mDelayHandler.sendEmptyMessageDelayed(MSG_START_ANIM, 1000);
    }

    Handler mDelayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_ANIM:
                    // 等待视频item加载
                    GoodsPlayVideoView playVideoView = (GoodsPlayVideoView) mLinearLayoutManager.findViewByPosition(0);
                    if (playVideoView == null) {
                        // 未加载上则重新获取
                        mDelayHandler.removeMessages(MSG_START_ANIM);
                        mDelayHandler.sendEmptyMessageDelayed(MSG_START_ANIM, 500);
                        return;
                    } else {
                        //启动播放
                        playVideoView.setUserVisibleHint(true);
                    }

                    // The guide runs only if the user has not dragged since loading, and the
                    // preference is written as soon as it starts.
                    if (mShowGuide) {
                        mGoodsGuideAnimationUtil = new GoodsGuideAnimationUtil();
                        mGoodsGuideAnimationUtil.show(GoodsPlayActivity.this, mRVVideoPalay, playVideoView);
                        onGuideShow();
                    }
                    break;
                case MSG_DELAY_REFRESH_PLAY_STATE:
                    refreshPlayState();
                    break;
            }
        }
    };

    /**
     * Runs 250 ms after scrolling stops. The first attached child is told it is visible and is
     * remembered. Then swipe-back is turned on only on page 0: settling on page 2 turns it off,
     * and returning to page 0 turns it on again.
     */
    private void refreshPlayState() {
        int firstPosition = 0;
        View firstVisbleView = mRVVideoPalay.getChildAt(firstPosition);
        if (firstVisbleView != null && HomeFragment.OnVisibleListener.class.isInstance(firstVisbleView)) {
            HomeFragment.OnVisibleListener visibleListener = ((HomeFragment.OnVisibleListener) firstVisbleView);
            visibleListener.setUserVisibleHint(true);
            mOnVisibleListener = visibleListener;
        }
        firstPosition = ((LinearLayoutManager) (mRVVideoPalay.getLayoutManager())).findFirstVisibleItemPosition();
        if (firstPosition == 0 && !mEnableFlingBack) {
            mEnableFlingBack = true;
            swipeBackLayout.setEnabled(mEnableFlingBack);
        } else if (firstPosition != 0 && mEnableFlingBack) {
            mEnableFlingBack = false;
            swipeBackLayout.setEnabled(mEnableFlingBack);
        }
    }

    /**
     * 设置当前播放控制
     */
    private void setCurrentItemVisibility(boolean visibility) {
        // Once an item has been remembered, only that item is toggled. Otherwise the first visible
        // item is looked up; with an empty list no view is found and nothing happens.
        if (mOnVisibleListener != null) {
            mOnVisibleListener.setUserVisibleHint(visibility);
            return;
        }
        int firstPosition = ((LinearLayoutManager) mRVVideoPalay.getLayoutManager()).findFirstVisibleItemPosition();
        View firstVisbleView = mRVVideoPalay.getLayoutManager().findViewByPosition(firstPosition);
        if (firstVisbleView != null && HomeFragment.OnVisibleListener.class.isInstance(firstVisbleView)) {
            mOnVisibleListener = ((HomeFragment.OnVisibleListener) firstVisbleView);
            mOnVisibleListener.setUserVisibleHint(visibility);
        }
    }

    protected RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // Each idle event restarts the 250 ms delay, so a quick series of scrolls
                    // leads to one refresh.
                    mDelayHandler.removeMessages(MSG_DELAY_REFRESH_PLAY_STATE);
                    mDelayHandler.sendEmptyMessageDelayed(MSG_DELAY_REFRESH_PLAY_STATE, 250);
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    // Any drag turns the guide off for this screen and cancels one that is already
                    // running.
                    mShowGuide = false;
                    if (mGoodsGuideAnimationUtil != null) {
                        mGoodsGuideAnimationUtil.cancel();
                        mGoodsGuideAnimationUtil = null;
                    }
                    break;
            }
        }
    };
    GoodsGuideAnimationUtil mGoodsGuideAnimationUtil;
}
