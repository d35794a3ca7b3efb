/*
 * A full-screen popup that shows a horizontally paged list of goods for a given type and id. The
 * constructor builds the views and immediately requests the first page. Results are appended to a
 * lazily created adapter, and a page indicator tracks which item the snapping list rests on. Taps
 * on the outside area, the top shadow or the close icon dismiss the window, and a tap on the
 * empty-state text retries the request. A tap on a goods item opens it and reports the click.
 */
package com.milavia.tv.viceo.widegt;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fscommon.appinfo.AppContext;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.GoodsEntity;
import com.milavia.tv.fsnet.entity.gotyou.GoodsInfo;
import com.milavia.tv.fsnet.rest.FSReport;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.GoodsPopupWindowAdapter;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.GoodsOpenUtils;

import java.util.List;

public class GoodsPopupWindow extends PopupWindow implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    public static final int PAGE_MAX_COUNT = 4;
    /**
     * Passed as the count parameter of every request made here.
     */
    public static final String REQUEST_COUNT = "10";

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.close)
    ImageView mClose;

    @BindView(R.id.no_data_tv)
    TextView mNoDataTv;

    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;

    @BindView(R.id.outside_view)
    View mOutSizeView;

    @BindView(R.id.top_shadow_view)
    View mTopShadowView;

    @BindView(R.id.popup_window_layout)
    View mPopupWindowLayout;

    @BindView(R.id.page_indicator)
    PageIndicatorView mPageIndicatorView;

    private GoodsPopupWindowAdapter mAdapter;
    /**
     * Position of the first fully visible item after scrolling stops; it is reapplied to the
     * indicator whenever new data arrives.
     */
    private int mCurrenRecyclerViewIndex = 0;
    private Activity mActivity;
    private int mGoodsNum;
    private String mType;
    private String mId;


    /**
     * activity is kept for opening goods from item taps, while context supplies the window and
     * views. type and id are kept so retries and reports reuse them.
     */
    public GoodsPopupWindow(Activity activity, Context context, int goodsNum, String type, String id) {
        super(context);
        mActivity = activity;
        mGoodsNum = goodsNum;
        mId = id;
        mType = type;
        initView(context, goodsNum);

        // initView must run first, because the request and its callbacks use the bound views and
        // the adapter.
        makeRequest(id, "0", type, REQUEST_COUNT);
    }



    private int calculateHeight(Context context) {
        return FSScreen.dip2px(context, 271);
    }

    /*指定在父容器的底部显示*/
    public void showFromBottom(View v) {
        // BOTTOM|LEFT with zero offsets pins the window to the bottom-left corner; the anchor view
        // only supplies the window token.
        this.showAtLocation(v, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    /**
     * 初始化视图
     */
    private void initView(Context context, int goodsNum) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_goods, null);
        this.setBackgroundDrawable(new ColorDrawable());
        this.setContentView(contentView);
        ButterKnife.bind(this, contentView);
        setAnimationStyle(R.style.anim_show_popup_window);
        setFocusable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT); //宽
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT); //高
        // Clipping is disabled so the match-parent window may extend past the screen edges.
        setClippingEnabled(false);
        mOutSizeView.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // PagerSnapHelper settles on one item at a time, so the first fully visible
                    // position doubles as the page number; resting on the third goods gives index
                    // 2.
                    mCurrenRecyclerViewIndex = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    mPageIndicatorView.setSelectedPage(mCurrenRecyclerViewIndex);
                }
            }
        });
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);

        mClose.setOnClickListener(this);
        mTopShadowView.setOnClickListener(this);
        mNoDataTv.setOnClickListener(this);

        getAdapter().setOnItemClickListener(this);

        getAdapter().setEnableLoadMore(false);

        // The window itself matches its parent, but the inner panel is sized to the screen width
        // and a fixed 271dp height.
        mPopupWindowLayout.getLayoutParams().width = FSScreen.getScreenWidth(context);
        mPopupWindowLayout.getLayoutParams().height = calculateHeight(context);
    }

    private void makeRequest(final String id, final String last_id, String type, String count) {
        // A last_id of "0" marks the first page. Only the first page shows the spinner, and only
        // other values drive the adapter's load-more calls.
        if (TextUtils.equals("0", last_id)) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        GotYou.instance().getGoods(id, last_id, type, count, new FSSubscriber<GoodsEntity>() {
            @Override
            public void onSuccess(GoodsEntity goodsEntity) {
                mProgressBar.setVisibility(View.GONE);
                mNoDataTv.setText("");
                if (!TextUtils.equals("0", last_id)) {
                    getAdapter().loadMoreComplete();
                }
                if (goodsEntity != null && goodsEntity.getData() != null) {
                    List<GoodsInfo> goodsList = goodsEntity.getData().getLists();
                    if (CollectionUtils.isEmpty(goodsList)) {
                        if (!TextUtils.equals("0", last_id)) {
                            getAdapter().loadMoreEnd();
                        }
                    } else {
                        // New goods are appended to whatever items are already loaded rather than
                        // replacing them.
                        getAdapter().addData(goodsList);
                        getAdapter().notifyDataSetChanged();
                        // 只有一个商品时不显示底部的小圆点
                        if (goodsList.size() == 1) {
                            mPageIndicatorView.setVisibility(View.INVISIBLE);
                        } else {
                            // The dot count comes from the adapter's total item count, not this
                            // page's list, so 10 loaded items give 10 dots; the current index is
                            // then reselected.
                            mPageIndicatorView.initIndicator(getAdapter().getItemCount());
                            mPageIndicatorView.setSelectedPage(mCurrenRecyclerViewIndex);
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                mProgressBar.setVisibility(View.GONE);
                // When earlier items are already shown, a failure leaves them in place with no
                // message; only an empty list gets error text.
                if (!CollectionUtils.isEmpty(getAdapter().getData())) {
                    return;
                }

                // The text depends on the global network state: the net-error string when no
                // network is available, otherwise the goods-failure tip.
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    mNoDataTv.setText(AppContext.getContext().getString(R.string.comment_net_error));
                } else {
                    mNoDataTv.setText(AppContext.getContext().getString(R.string.request_goods_fail_tips));
                }
                if (!TextUtils.equals("0", last_id)) {
                    getAdapter().loadMoreComplete();
                }
            }
        });
    }

    /**
     * Created on first use and reused, so the recycler view, the item listener and the request
     * callbacks all work on one instance.
     */
    private GoodsPopupWindowAdapter getAdapter() {
        if (null == mAdapter) {
            mAdapter = new GoodsPopupWindowAdapter(R.layout.item_goods_popup_window);
        }
        return mAdapter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.outside_view:
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.top_shadow_view:
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.no_data_tv:
                // Retry is skipped while the network is unavailable, which leaves the error text
                // shown. Otherwise the text is cleared and the first page is requested again with
                // the stored id and type.
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    return;
                }
                mNoDataTv.setText("");
                makeRequest(mId, "0", mType, REQUEST_COUNT);
                break;
            case R.id.close:
                if (isShowing()) {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items that are null or have an empty URL are ignored, so nothing is opened or reported
        // for them.
        GoodsInfo goodsInfo = (GoodsInfo) adapter.getItem(position);
        if (goodsInfo == null) {
            return;
        }

        if (TextUtils.isEmpty(goodsInfo.getUrl())) {
            return;
        }

        GoodsOpenUtils.openGoods(mActivity, new GoodsOpenUtils.GoodsOpenInfoEntity(goodsInfo));
        // The report is sent after opening, with the goods id turned into a string.
        FSReport.instance().reportGoodWindow(mType, mId, "" + goodsInfo.getId());
    }
}
