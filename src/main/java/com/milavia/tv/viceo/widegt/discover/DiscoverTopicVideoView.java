/*
 * Renders one topic-with-videos feed card from a PersonalDataInfo. bindData fills the name,
 * requirement text, source planet, video count and reward, and builds a horizontal list of at most
 * six content items. It then passes the item on to the goods view, the like and comment row and
 * the show-all helper. bindListener must run before bindData, because the adapter, the goods view
 * and the like row receive the stored listeners and activity at bind time. A scroll target set
 * through setScrollPosition is applied once, when a content id matches, and then cleared.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataContentInfo;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetActivity2;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.adapter.DiscoverTopicVideoAdapter;
import com.milavia.tv.viceo.inter.OnDiscoverItemClickListener;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.Variable;
import com.milavia.tv.viceo.widegt.LikeCommentView;
import com.milavia.tv.viceo.widegt.goods.GoodsItemView;

public class DiscoverTopicVideoView extends PersonalDataBaseView<PersonalDataInfo> {
    @BindView(R.id.discover_topic_icon_topic_icon)
    ImageView mDiscoverTopicIconTopicIcon;
    @BindView(R.id.discover_topic_video_topic_name)
    TextView mDiscoverTopicVideoTopicName;
    @BindView(R.id.discover_topic_video_count)
    TextView mDiscoverTopicVideoCount;
    @BindView(R.id.discover_topic_video_content)
    TextView mDiscoverTopicVideoContent;
    @BindView(R.id.discover_topic_video_recycler_view)
    RecyclerView mDiscoverTopicVideoRecyclerView;
    @BindView(R.id.discover_topic_video_goods_view)
    GoodsItemView mDiscoverTopicVideoGoodsView;
    @BindView(R.id.discover_topic_video_from)
    TextView mDiscoverTopicVideoFrom;
    @BindView(R.id.discover_topic_video_like_comment_view)
    LikeCommentView mDiscoverTopicVideoLikeCommentView;
    @BindView(R.id.discover_topic_video_show_all_text)
    TextView mDiscoverTopicVideoShowAllText;
    @BindView(R.id.discover_topic_video_money)
    TextView mDiscoverTopicVideoMoney;
    /**
     * Set only through bindListener; while it is null, inner item clicks are ignored.
     */
    private OnDiscoverItemClickListener mItemClickListener;
    private LikeCommentView.LikeCommentOptionListener mOptionListener;
    private Activity mActivity;
    /**
     * Pending restore target: first is compared with content ids, second is the list position to
     * scroll to; null when nothing is pending.
     */
    private Pair<Integer, Integer> mScrollPosition;
    private PersonalDataInfo mDiscoverInfo;

    public DiscoverTopicVideoView(@NonNull Context context) {
        super(context);
    }

    public DiscoverTopicVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverTopicVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DiscoverTopicVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int
            defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_discover_topic_video;
    }

    @Override
    public void bindData(final PersonalDataInfo item, final int childPosition) {
        if (item == null) {
            return;
        }
        mDiscoverInfo = item;
        mDiscoverTopicVideoTopicName.setText(item.getName());
        mDiscoverTopicVideoContent.setText(item.getRequirement());

        // The planet name is wrapped in a red font tag and rendered through Html.fromHtml; when
        // the name is empty, the view is hidden just below.
        String str = "来自 <font color='#FD4250'>" + item.getPlanet_name() + "</font>";
        mDiscoverTopicVideoFrom.setText(Html.fromHtml(str));
        // The count text is always set, but the view is shown only for a positive count.
        mDiscoverTopicVideoCount.setText(String.format("%s视频", DataUtils.formatNormalNum
                (item.getVideos_num())));
        mDiscoverTopicVideoCount.setVisibility(item.getVideos_num() > 0 ? View.VISIBLE : View.GONE);
        mDiscoverTopicVideoFrom.setVisibility(!TextUtils.isEmpty(item.getPlanet_name()) ? View
                .VISIBLE : View.GONE);
        // The requirement text is hidden when it is empty or when it is the literal string null.
        mDiscoverTopicVideoContent.setVisibility(
                !TextUtils.isEmpty(item.getRequirement()) && !TextUtils.equals("null", item
                        .getRequirement()) ? View.VISIBLE : View.GONE);
        // The amount is formatted with the false flag, colored the same red, and then hidden
        // unless rmb_num is positive.
        String money = "<font color='#FD4250'>" + DataUtils.formatTopicMoney(item.getRmb_num(),
                false) + "</font>";

        mDiscoverTopicVideoMoney.setText(Html.fromHtml(money));
        mDiscoverTopicVideoMoney.setVisibility(item.getRmb_num() > 0 ? VISIBLE : GONE);
        //主题视频
        if (CollectionUtils.isEmpty(item.getContents())) {
            mDiscoverTopicVideoRecyclerView.setVisibility(View.GONE);
        } else {

            mDiscoverTopicVideoRecyclerView.setVisibility(View.VISIBLE);
            // A new horizontal layout manager and adapter are made on every bind, so the list
            // shows only the current item's contents.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                    LinearLayoutManager.HORIZONTAL, false);
            mDiscoverTopicVideoRecyclerView.setLayoutManager(layoutManager);
            // More than six contents are cut to the first six with subList, a view over the item's
            // own list; for ten items, positions 0 to 5 are shown.
            DiscoverTopicVideoAdapter adapter = new DiscoverTopicVideoAdapter(R.layout
                    .item_discover_topic_video_inner, item.getContents()
                    .size() > 6 ? item.getContents().subList(0, 6) : item.getContents(),
                    mItemClickListener);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only clicks on the inner layout child are forwarded, with the adapter
                    // position and the whole topic item rather than the clicked content.
                    if (view.getId() == R.id.discover_topic_video_inner_layout && mItemClickListener
                            != null) {
                        mItemClickListener.onInnerItemClick(view, position, item);
                    }
                }
            });
            mDiscoverTopicVideoRecyclerView.setAdapter(adapter);
            // The id search covers all contents, including any past the six shown. On a match, the
            // list scrolls to the stored position, and both the shared video position and this
            // field are cleared, so the restore happens only once.
            if (mScrollPosition != null) {
                int planetId = mScrollPosition.first;
                int position = mScrollPosition.second;
                for (int i = 0; i < item.getContents().size(); i++) {
                    PersonalDataContentInfo contentInfo = item.getContents().get(i);
                    if (contentInfo != null && contentInfo.getId() == planetId) {
                        mDiscoverTopicVideoRecyclerView.scrollToPosition(position);
                        Variable.setVideoPosition(null);
                        mScrollPosition = null;
                    }
                }
            }
        }
        //主题商品
        mDiscoverTopicVideoGoodsView.bindData(mActivity, item.getGoods(),
                item.getGoods_num(), "topic", String.valueOf(item.getTopic_id
                        ()));
        // The like and comment row gets the child position and the option listener from
        // bindListener, with false as its flag.
        mDiscoverTopicVideoLikeCommentView.bindData(item, childPosition,
                false, mOptionListener);
        DiscoverTextShowHelper.setShowAll(mDiscoverTopicVideoContent,
                mDiscoverTopicVideoShowAllText, item, 2);

    }

    public void bindListener(Activity activity, LikeCommentView.LikeCommentOptionListener optionListener,
            OnDiscoverItemClickListener itemClickListener) {
        this.mActivity = activity;
        this.mOptionListener = optionListener;
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Stores a pending scroll target; it takes effect only on the next bindData.
     */
    public void setScrollPosition(Pair<Integer, Integer> scrollPosition) {
        mScrollPosition = scrollPosition;
    }

    @OnClick({R.id.discover_topic_video_topic_name, R.id.discover_topic_video_count,
            R.id.discover_topic_video_content, R.id.discover_topic_video_from})
    public void onClick(View view) {
        switch (view.getId()) {
            // Topic name, video count and requirement text all open the theme screen for this
            // topic id, while the source line opens the planet screen on its video tab. Both read
            // mDiscoverInfo, so bindData must have run first.
            case R.id.discover_topic_video_content:
            case R.id.discover_topic_video_count:
            case R.id.discover_topic_video_topic_name:
                //跳转到主题首页
                ThemeActivity.start(mActivity, String.valueOf(mDiscoverInfo.getTopic_id()), false);
                break;
            case R.id.discover_topic_video_from:
                //跳转到星球
                PlanetActivity2.start(mActivity, String.valueOf(mDiscoverInfo.getPlanet_id()),
                        PersonalHomePageActivity.FragmentType.VIDEO);
                break;
        }
    }
}
