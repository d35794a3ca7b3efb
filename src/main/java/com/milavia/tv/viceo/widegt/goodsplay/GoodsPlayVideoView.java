/*
 * Shows one goods item as a horizontally paged strip of videos, with its price, coupon,
 * commission, source and collect controls around it. initData must run before the click handlers
 * or the scroll listener read mGoodsPlayerInfoEntity. It hands the video list to the pager adapter
 * and fills the labels. Each scroll settle updates mCurrentPosition, moves the play hint from the
 * previous item view to the newly settled one and redraws the index badge. Visibility from the
 * host reaches the current item view through refreshPlayState, and the buy, share and collect
 * clicks read the stored entity and the weakly held activity.
 */
package com.milavia.tv.viceo.widegt.goodsplay;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.CollectResultEntity;
import com.milavia.tv.fsnet.entity.gotyou.GoodsPlayerInfoEntity;
import com.milavia.tv.fsnet.entity.gotyou.ShareGoodsItemInfo;
import com.milavia.tv.fsnet.rest.FSReport;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.milavia.tv.viceo.adapter.GoodsVideoPagerAdapter;
import com.milavia.tv.viceo.fragment.HomeFragment;
import com.milavia.tv.viceo.fragment.ShareMakingMoneyFragment;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.GoodsOpenUtils;
import com.milavia.tv.viceo.widegt.FSPlayViewRecyclerView;
import com.milavia.tv.viceo.widegt.home.HomeTopicVideoView;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;

import java.lang.ref.WeakReference;
import com.milavia.tv.viceo.player.ctl.PlayerConstants;
import com.milavia.tv.viceo.utils.APPConstants;

public class GoodsPlayVideoView extends FrameLayout implements HomeFragment.OnVisibleListener {

    /**
     * Horizontal pager of the goods' videos; init sets its layout manager, scroll listener, snap
     * helper and adapter.
     */
    @BindView(R.id.rv_video_palay)
    FSPlayViewRecyclerView rvVideoPalay;

    @BindView(R.id.tv_video_index)
    TextView mVideoIndex;

    @BindView(R.id.tv_source)
    TextView mSource;

    @BindView(R.id.goods_name)
    TextView mGoodsName;
    @BindView(R.id.btn_quan_money_title)
    View mQuanMoneyTitle;
    @BindView(R.id.btn_quan_money_text)
    TextView mQuanMoneyText;
    @BindView(R.id.btn_buy_text)
    TextView mBuyBtnText;
    @BindView(R.id.btn_buy_title)
    TextView mBuyBtnTitle;

    @BindView(R.id.btn_share_title)
    TextView mShareMoneyTitle;
    @BindView(R.id.btn_share_money_text)
    TextView mShareMoneyText;

    @BindView(R.id.goods_price)
    GoodsPriceView mGoodsPrice;
    @BindView(R.id.goods_origin_price)
    GoodsPriceView mGoodsOriginPrice;

    @BindView(R.id.btn_collect)
    ImageView mBtnCollect;
    @BindView(R.id.btn_collect_title)
    TextView mBtnCollectTitle;

    @BindView(R.id.goods_pic)
    ImageView mGoodsPic;

    @BindView(R.id.guide_stub)
    ViewStub mViewStub;

    private Context mContext;

    private GoodsVideoPagerAdapter mGoodsVideoPagerAdapter;
    private LinearLayoutManager mVideoLinearLayoutManager;

    /**
     * Adapter position of the page the pager last settled on. It starts at 0 to match the first
     * video and becomes -1 when no item is completely visible after a scroll.
     */
    private int mCurrentPosition = 0;
    private boolean isBack = false;

    /**
     * Reused buffer for the index badge, cleared and refilled on each update.
     */
    StringBuffer videoIndexStringBuffer = new StringBuffer();
    private GoodsPlayerInfoEntity mGoodsPlayerInfoEntity;
    /**
     * Item view that last received a visibility hint, kept so it can be told to stop when another
     * page takes over.
     */
    private HomeTopicVideoView.OnVisibleListener mOnVisibleListener;
    /**
     * Last visibility passed in by the host, forwarded to the current page by refreshPlayState.
     */
    boolean mVisibility = false;

    private String mGoodsId;
    ImageView mGuideImageView;
    /**
     * Activity held weakly so this view does not keep it alive; the open, share and
     * collect-failure paths return early or skip their work once it is gone.
     */
    private WeakReference<Activity> mActivityWeakReference;
    FSSubscriber mSubscriber;

    public GoodsPlayVideoView(Context context) {
        super(context);
        init(context);
    }

    public GoodsPlayVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodsPlayVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors. It inflates the item layout into this frame and binds the
     * annotated fields and click handlers, then builds the pager. Binding has to come first
     * because rvVideoPalay stays null until then.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.item_goods_play, this);
        ButterKnife.bind(this);
        mVideoLinearLayoutManager = new LinearLayoutManager(mContext);
        mVideoLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVideoPalay.setLayoutManager(mVideoLinearLayoutManager);
        rvVideoPalay.addOnScrollListener(mOnScrollListener);
        // Snaps each fling to exactly one page, so a single video fills the strip at a time.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rvVideoPalay);

        // Starts with no data until initData supplies the list. Stable ids let the RecyclerView
        // keep item views matched to their items across notifyDataSetChanged.
        mGoodsVideoPagerAdapter = new GoodsVideoPagerAdapter(null, mContext, PlayerConstants.VIEW_MODE_NO_INFO, null);
        mGoodsVideoPagerAdapter.setHasStableIds(true);
        rvVideoPalay.setAdapter(mGoodsVideoPagerAdapter);
    }

    /**
     * Stores the entity and activity reference that clicks and scrolling use later, swaps the
     * adapter's list, then fills the labels. infoEntity must be non-null here, because getLists()
     * is called before the null check in setDataToView.
     */
    public void initData(GoodsPlayerInfoEntity infoEntity, WeakReference<Activity> weakReference) {
        mActivityWeakReference=weakReference;
        mGoodsPlayerInfoEntity = infoEntity;
        mGoodsVideoPagerAdapter.setData(infoEntity.getLists());
        mGoodsVideoPagerAdapter.notifyDataSetChanged();
        setDataToView(infoEntity);
    }

    /**
     * Inflates the guide stub on demand and returns the guide image inside it. A ViewStub can be
     * inflated only once, so a second call throws.
     */
    public View initAndGetGuideView() {
        mViewStub.inflate();
        return findViewById(R.id.guide_image);
    }

    /**
     * Fills each label from infoEntity.getGoods(), which must be non-null. An empty video list
     * leaves the index badge as inflated and shows a toast instead.
     */
    private void setDataToView(GoodsPlayerInfoEntity infoEntity) {
        if (infoEntity == null)
            return;
        if (infoEntity.getLists().size() > 0) {
            updateIndex(0, infoEntity.getLists().size());
        } else {
            ToastUtils.toast(mContext, "该商品暂无视频");
        }
        DataUtils.fillPriceToGoodsPriceView(
                infoEntity.getGoods().getBase_price(),
                infoEntity.getGoods().getPrice(),
                infoEntity.getGoods().getPromo_price(),
                infoEntity.getGoods().getQuan_price(),
                mGoodsOriginPrice,
                mGoodsPrice);

        // A nonzero coupon amount shows the coupon title and its formatted value. INVISIBLE,
        // unlike GONE, keeps their space in the layout when there is no coupon.
        if (infoEntity.getGoods().getQuan_price() != 0) {
            mQuanMoneyTitle.setVisibility(VISIBLE);
            mQuanMoneyText.setVisibility(VISIBLE);

            mQuanMoneyText.setText(DataUtils.getFormatMoneyEntity(infoEntity.getGoods().getQuan_price()).toString() + "元");
        } else {
            mQuanMoneyTitle.setVisibility(INVISIBLE);
            mQuanMoneyText.setVisibility(INVISIBLE);
        }

        // Maps the platform code to a fixed source label. For any other code the source label is
        // hidden and the index badge switches to its full-corner background.
        switch (infoEntity.getGoods().getPlatform()) {
            case APPConstants.Good.PLATFORM_JD:
                mSource.setText("京东");
                break;
            case APPConstants.Good.PLATFORM_GUO_MEI:
                mSource.setText("国美");
                break;
            case APPConstants.Good.PLATFORM_TMAIL:
                mSource.setText("天猫");
                break;
            case APPConstants.Good.PLATFORM_TAO_BAO:
                mSource.setText("淘宝");
                break;
            case APPConstants.Good.PLATFORM_SU_NING:
                mSource.setText("苏宁");
                break;
            default:
                mSource.setVisibility(INVISIBLE);
                mVideoIndex.setBackgroundResource(R.drawable.goods_play_activity_index_bg_full_corner);
        }

        // The collect icon and title start from the server's is_collected flag, which
        // onCollectClick later reads to choose the request type.
        if (infoEntity.getGoods().isIs_collected()) {
            mBtnCollect.setImageResource(R.drawable.goods_play_activity_collect_selected);
            mBtnCollectTitle.setText("已收藏");
        } else {
            mBtnCollect.setImageResource(R.drawable.goods_play_activity_collect);
            mBtnCollectTitle.setText("收藏");
        }

        // Buy button priority: a buy commission shows its formatted amount, else a coupon gets the
        // coupon title, else the plain buy title. The amount line is hidden in the last two cases.
        if (infoEntity.getGoods().getBuy_commission_fen() != 0) {
            mBuyBtnTitle.setText(R.string.goods_play_activity_buy_money);
            mBuyBtnText.setText("¥" + DataUtils.getFormatMoneyEntity(
                    infoEntity.getGoods().getBuy_commission_fen()).toString());
        } else if (infoEntity.getGoods().getQuan_price() != 0) {
            mBuyBtnTitle.setText(R.string.goods_play_activity_buy_quan);
            mBuyBtnText.setVisibility(GONE);
        } else {
            mBuyBtnText.setVisibility(GONE);
            mBuyBtnTitle.setText(R.string.goods_play_activity_buy_no_quan);
        }

        // A nonzero share commission shows its formatted amount under the share-money title;
        // otherwise only the plain share title remains.
        if (infoEntity.getGoods().getShare_commission_fen() != 0) {
            mShareMoneyText.setText("¥" + DataUtils.getFormatMoneyEntity(
                    infoEntity.getGoods().getShare_commission_fen()).toString());
            mShareMoneyTitle.setText(R.string.goods_play_activity_share_money);
        } else {
            mShareMoneyTitle.setText(R.string.goods_play_activity_share);
            mShareMoneyText.setVisibility(GONE);
        }

        FSImageLoader.display(this,
                infoEntity.getGoods().getCover(), mGoodsPic);

        // An empty or null name hides the name view rather than leaving blank text.
        if (!TextUtils.isEmpty(infoEntity.getGoods().getName())) {
            mGoodsName.setText(infoEntity.getGoods().getName());
        } else {
            mGoodsName.setVisibility(GONE);
        }
    }

    /**
     * The host passes the page's visibility here; it is stored so that later refreshes reuse it.
     */
    @Override
    public void setUserVisibleHint(boolean pVisibility) {
        mVisibility = pVisibility;
        refreshPlayState();
    }

    /**
     * Finds the item view at mCurrentPosition and tells the previously hinted view to stop if it
     * is a different view. It then passes mVisibility to the current view when that view
     * implements the listener. findViewByPosition returns null for -1 or detached positions, in
     * which case only the old view is stopped and mOnVisibleListener keeps pointing at it.
     */
    public void refreshPlayState() {
        View view = rvVideoPalay.getLayoutManager().findViewByPosition(mCurrentPosition);
        if (mOnVisibleListener != null && mOnVisibleListener != view) {
            mOnVisibleListener.setUserVisibleHint(false);
        }

        if (HomeTopicVideoView.OnVisibleListener.class.isInstance(view)) {
            HomeTopicVideoView.OnVisibleListener videoView = (HomeTopicVideoView.OnVisibleListener) view;
            videoView.setUserVisibleHint(mVisibility);
            mOnVisibleListener = videoView;
        }
    }

    /**
     * Draws the 1-based position badge. For example, pos 2 of count 5 gives " 3/5 ", padded with a
     * space on each side because count is below 10, while pos 9 of count 12 gives "10/12" with no
     * padding. A single video hides the badge and gives the source label its full background
     * instead.
     */
    private void updateIndex(int pos, int count) {
        if (count == 1) {
            // The visibility checks skip repeating the same change and background swap on every
            // scroll.
            if (mVideoIndex.getVisibility() != GONE) {
                mVideoIndex.setVisibility(GONE);
                mSource.setBackgroundResource(R.drawable.goods_play_activity_source_bg_full);
            }
        } else {
            if (mVideoIndex.getVisibility() != VISIBLE) {
                mVideoIndex.setVisibility(VISIBLE);
            }
            if (videoIndexStringBuffer.length() != 0) {
                videoIndexStringBuffer.delete(0, videoIndexStringBuffer.length());
            }

            videoIndexStringBuffer.append(pos + 1);
            videoIndexStringBuffer.append("/");
            videoIndexStringBuffer.append(count);
            if (count < 10) {
                videoIndexStringBuffer.insert(0, " ");
                videoIndexStringBuffer.append(" ");
            }
            mVideoIndex.setText(videoIndexStringBuffer.toString());
        }
    }

    /**
     * Runs on each scroll state change, including the end of a snap, and takes the last completely
     * visible position as the current page. When that position changes, setPlayState moves the
     * play hint, so a -1 still stops the previous view. The index badge is redrawn only for a real
     * position.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            int firstVisibleItemPosition = mVideoLinearLayoutManager.findLastCompletelyVisibleItemPosition();
            if (mCurrentPosition != firstVisibleItemPosition) {
                mCurrentPosition = firstVisibleItemPosition;
                setPlayState();
            }

            if (mCurrentPosition != -1) {
                updateIndex(mCurrentPosition,
                        mGoodsPlayerInfoEntity.getLists().size());
            }
        }
    };

    /**
     * Buy click. It does nothing once the activity is gone; otherwise it reports a detail event
     * with the goods id, item number and platform as strings, then opens the goods through
     * GoodsOpenUtils with the live activity.
     */
    @OnClick(R.id.btn_buy)
    public void openGoods() {
        if (mActivityWeakReference == null || mActivityWeakReference.get() == null) {
            return;
        }
        FSReport.instance().reportGood("good", "good",
                "" + mGoodsPlayerInfoEntity.getGoods().getId(),
                "" + mGoodsPlayerInfoEntity.getGoods().getId(),
                "" + mGoodsPlayerInfoEntity.getGoods().getNum_iid(),
                "" + mGoodsPlayerInfoEntity.getGoods().getPlatform(),
                "detail");

        GoodsOpenUtils.openGoods(mActivityWeakReference.get(),
                new GoodsOpenUtils.GoodsOpenInfoEntity(mGoodsPlayerInfoEntity.getGoods()));
    }

    /**
     * Share click. Logged-out users are sent to login. For logged-in users, share info is built
     * from the goods and their user id and opened in the share fragment.
     */
    @OnClick(R.id.btn_share)
    public void openShare() {
        if (FSUser.getInstance().isLogin()) {
            if (mActivityWeakReference == null || mActivityWeakReference.get() == null) {
                return;
            }

            // The source tag is set only for three platform codes; any other platform sends an
            // empty string.
            String source = "";
            if (mGoodsPlayerInfoEntity.getGoods().getPlatform() == APPConstants.Good.PLATFORM_JD) {
                source = "jd";
            } else if (mGoodsPlayerInfoEntity.getGoods().getPlatform() == APPConstants.Good.PLATFORM_TMAIL ||
                    mGoodsPlayerInfoEntity.getGoods().getPlatform() == APPConstants.Good.PLATFORM_TAO_BAO) {
                source = "taobao";
            }

            ShareGoodsItemInfo goodsInfo = DataUtils.getShareGoodsInfo(source,
                    mGoodsPlayerInfoEntity.getGoods().getCover(),
                    FSUser.getInstance().getUserInfo().getUser_id(),
                    mGoodsPlayerInfoEntity.getGoods().getNum_iid(),
                    "share",
                    mGoodsPlayerInfoEntity.getGoods().getName(),
                    mGoodsPlayerInfoEntity.getGoods().getUrl(),
                    mGoodsPlayerInfoEntity.getGoods().getCoupon_link(),
                    mGoodsPlayerInfoEntity.getGoods().getShare_commission_fen(),
                    mGoodsPlayerInfoEntity.getGoods().getQuan_price(),
                    mGoodsPlayerInfoEntity.getGoods().getBase_price(),
                    mGoodsPlayerInfoEntity.getGoods().getPromo_price(),
                    mGoodsPlayerInfoEntity.getGoods().getPrice()
            );

            ShareMakingMoneyFragment.start(mActivityWeakReference.get(), goodsInfo);
        } else {
            LoginActivity.start(mContext);
        }
    }

    /**
     * Optimistic toggle: it flips the icon and title at once, then asks the server to collect
     * (type 1) or uncollect (type 0). The stored is_collected flag changes only when the response
     * arrives. A response for another object id is ignored, and on failure the icon is reset from
     * the unchanged flag.
     */
    @OnClick({R.id.btn_collect, R.id.btn_collect_title})
    protected void onCollectClick() {
        if (!FSUser.getInstance().isLogin()) {
            LoginActivity.start(mContext);
            return;
        }
        String type;
        if (mGoodsPlayerInfoEntity.getGoods().isIs_collected()) {
            type = "0";
            mBtnCollect.setImageResource(R.drawable.goods_play_activity_collect);
            mBtnCollectTitle.setText("收藏");
        } else {
            type = "1";
            mBtnCollect.setImageResource(R.drawable.goods_play_activity_collect_selected);
            mBtnCollectTitle.setText("已收藏");
        }
        GotYou.instance().collectGoods(mGoodsPlayerInfoEntity.getGoods().getId() + "", type).subscribe(
                new FSSubscriber<CollectResultEntity>() {
                    @Override
                    public void onSuccess(CollectResultEntity response) {
                        if (!TextUtils.equals(response.getData().getObject_id(),
                                mGoodsPlayerInfoEntity.getGoods().getId() + "")) {
                            return;
                        }
                        // Status "1" means collected and any other status means not collected. The
                        // flag set here is what the next click reads to choose its type.
                        if (TextUtils.equals(response.getData().getStatus(), "1")) {
                            mGoodsPlayerInfoEntity.getGoods().setIs_collected(true);
                            mBtnCollect.setImageResource(R.drawable.goods_play_activity_collect_selected);
                            mBtnCollectTitle.setText("已收藏");

                            ToastUtils.toast(mContext, "收藏成功", Toast.LENGTH_SHORT);
                        } else {
                            mGoodsPlayerInfoEntity.getGoods().setIs_collected(false);
                            mBtnCollect.setImageResource(R.drawable.goods_play_activity_collect);
                            mBtnCollectTitle.setText("收藏");

                            ToastUtils.toast(mContext, "取消收藏成功", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        // The reset is posted through runOnUiThread, so it runs on the main thread
                        // whichever thread reports the failure. Without a live activity nothing is
                        // reset.
                        if (mActivityWeakReference != null && mActivityWeakReference.get() != null) {
                            mActivityWeakReference.get().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mGoodsPlayerInfoEntity.getGoods().isIs_collected()) {
                                        mBtnCollect.setImageResource(R.drawable.goods_play_activity_collect_selected);
                                        mBtnCollectTitle.setText("已收藏");
                                    } else {
                                        mBtnCollect.setImageResource(R.drawable.goods_play_activity_collect);
                                        mBtnCollectTitle.setText("收藏");
                                    }
                                    ToastUtils.toast(mActivityWeakReference.get(), "收藏失败", Toast.LENGTH_SHORT);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Same steps as refreshPlayState, but it always hints true because it runs only after the
     * pager settled on a new page. The old view is stopped first, so this view does not leave both
     * the old and new items hinted to play.
     */
    private void setPlayState() {
        View view = rvVideoPalay.getLayoutManager().findViewByPosition(mCurrentPosition);
        if (mOnVisibleListener != null && mOnVisibleListener != view) {
            mOnVisibleListener.setUserVisibleHint(false);
        }

        if (HomeTopicVideoView.OnVisibleListener.class.isInstance(view)) {
            HomeTopicVideoView.OnVisibleListener videoView = (HomeTopicVideoView.OnVisibleListener) view;
            videoView.setUserVisibleHint(true);
            mOnVisibleListener = videoView;
        }
    }
}
