/*
 * Shows a single TopicInfo inside a ConstraintLayout whose layout is inflated and bound through
 * ButterKnife on construction. bindListener stores the activity and listeners, and
 * setScrollPosition stores a pending scroll restore; both should be called before bindData, which
 * reads them. bindData fills the text views, toggles their visibility, builds a horizontal list of
 * up to six video covers, and passes the topic on to the goods and like/comment views. Clicks on
 * the name, count or content open the theme screen for the last bound topic.
 */
package com.milavia.tv.viceo.widegt.planet;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.fsnet.entity.gotyou.TopicVideoInfo;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.adapter.PlanetTopicVideoAdapter;
import com.milavia.tv.viceo.inter.OnDiscoverItemClickListener;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.Variable;
import com.milavia.tv.viceo.widegt.LikeCommentView;
import com.milavia.tv.viceo.widegt.discover.DiscoverTextShowHelper;
import com.milavia.tv.viceo.widegt.goods.GoodsItemView;

public class PlanetTopicWithVideoView extends ConstraintLayout {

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
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.discover_topic_video_show_all_text)
    TextView mShowAllContent;
    @BindView(R.id.discover_topic_video_money)
    TextView mDiscoverTopicVideoMoney;

    /**
     * The last topic passed to bindData that was not null; onClick and the goods binding read its
     * id.
     */
    private TopicInfo mTopicInfo;
    private Activity mActivity;
    private LikeCommentView.LikeCommentOptionListener2 mOptionListener;
    private OnDiscoverItemClickListener mItemClickListener;
    /**
     * A pending scroll restore as (video id, list position); bindData consumes it once a cover
     * with that id is found.
     */
    private Pair<Integer, Integer> mScrollPosition;

    public PlanetTopicWithVideoView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PlanetTopicWithVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlanetTopicWithVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as parent attaches the layout and returns this view, so root and
        // this are the same object in the bind call.
        View root = LayoutInflater.from(context).inflate(getLayoutResId(), this);
        ButterKnife.bind(root, this);
    }

    public void bindData(TopicInfo topicInfo, int position) {
        FSLogcat.d("RecyclerView Test", "PlanetTopicWithVideoView  position:" + position);
        // A null topic returns before any view is touched, leaving the previous topic's content
        // and mTopicInfo in place.
        if (topicInfo == null)
            return;
        FSLogcat.d("RecyclerView Test", "PlanetTopicWithVideoView  topic name:" + topicInfo.getName());
        mTopicInfo = topicInfo;
        // The source line and the divider are hidden on every bind.
        mDiscoverTopicVideoFrom.setVisibility(GONE);
        mDivider.setVisibility(GONE);
        mDiscoverTopicVideoTopicName.setText(topicInfo.getName());
        mDiscoverTopicVideoContent.setText(topicInfo.getRequirement());
        mDiscoverTopicVideoCount.setText(String.format("%s视频", DataUtils.formatNormalNum(topicInfo.getVideos_num())));
        // The count text is always set, but it is shown only for a positive number; with zero
        // videos it is hidden.
        mDiscoverTopicVideoCount.setVisibility(topicInfo.getVideos_num() > 0 ? VISIBLE : GONE);
        // Content is hidden when the requirement is empty or is the literal text "null".
        mDiscoverTopicVideoContent.setVisibility(!TextUtils.isEmpty(topicInfo.getRequirement())
            && !TextUtils.equals("null", topicInfo.getRequirement()) ? VISIBLE : GONE);

        // Runs after the content text and its visibility are set, and receives both the content
        // view and its show-all view.
        DiscoverTextShowHelper.setShowAll2(mDiscoverTopicVideoContent, mShowAllContent, topicInfo, 2);
        // The formatted amount is wrapped in a font tag and rendered through Html.fromHtml to
        // colour it; the text is set even when rmb_num is zero or less, in which case the view is
        // then hidden.
        String rmbFormat = "<font color='#FD4250'>" + DataUtils.formatTopicMoney(topicInfo.getRmb_num(), false) + "</font>";
        mDiscoverTopicVideoMoney.setText(Html.fromHtml(rmbFormat));
        mDiscoverTopicVideoMoney.setVisibility(topicInfo.getRmb_num() > 0 ? VISIBLE : GONE);

        if (!CollectionUtils.isEmpty(topicInfo.getCovers())) {
            mDiscoverTopicVideoRecyclerView.setVisibility(VISIBLE);
            // A new layout manager and a new adapter are created on each bind, so the list never
            // shows covers from a previous topic.
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            mDiscoverTopicVideoRecyclerView.setLayoutManager(manager);
            // At most six covers are shown: with 9 covers, subList(0, 6) passes the first six;
            // with 4 covers, all four are passed. subList returns a view backed by the topic's own
            // list.
            PlanetTopicVideoAdapter adapter = new PlanetTopicVideoAdapter(
                R.layout.item_discover_topic_video_inner,
                topicInfo.getCovers().size() > 6 ? topicInfo.getCovers().subList(0, 6) : topicInfo.getCovers(),
                mItemClickListener
            );
            // Only clicks on the inner layout child are forwarded. The listener field is read at
            // click time, while the adapter was given the value the field held when bindData ran.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    if (view.getId() == R.id.discover_topic_video_inner_layout) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onInnerItemClick(view, i, topicInfo);
                        }
                    }
                }
            });

            mDiscoverTopicVideoRecyclerView.setAdapter(adapter);

            // Restore the saved scroll position (video id, list position) if it belongs to this topic
            if (mScrollPosition != null) {
                int videoId = mScrollPosition.first;
                int position1 = mScrollPosition.second;
                // The loop checks every cover, including any beyond the six shown. For example, a
                // saved pair (42, 3) scrolls to position 3 only if some cover has id 42; otherwise
                // the pair stays in place for a later bind.
                for (int i = 0; i < topicInfo.getCovers().size(); i++) {
                    TopicVideoInfo videoInfo1 = topicInfo.getCovers().get(i);
                    if (videoInfo1 != null && videoInfo1.getId() == videoId) {
                        mDiscoverTopicVideoRecyclerView.scrollToPosition(position1);
                        // Clearing here consumes the restore so that later binds of this view do
                        // not scroll again; the cached locals keep the loop's comparison working
                        // after the field becomes null.
                        Variable.setVideoPosition(null);
                        mScrollPosition = null;
                    }
                }

            }
        } else {
            // When isEmpty reports no covers the list is hidden, and the adapter from an earlier
            // bind stays set on it.
            mDiscoverTopicVideoRecyclerView.setVisibility(GONE);
        }

        mDiscoverTopicVideoGoodsView.bindData(mActivity, topicInfo.getGoods(), topicInfo.getGoods_num(), "topic", String.valueOf(mTopicInfo.getId()));
        // mOptionListener here and mActivity above come from bindListener, so it must run before
        // bindData for them to be set.
        mDiscoverTopicVideoLikeCommentView.bindData(topicInfo, position, false, mOptionListener);
    }

    /**
     * Only stores references for later binds and clicks; content that is already bound is not
     * refreshed.
     */
    public void bindListener(Activity activity, LikeCommentView.LikeCommentOptionListener2 optionListener, OnDiscoverItemClickListener itemClickListener) {
        mActivity = activity;
        mOptionListener = optionListener;
        mItemClickListener = itemClickListener;
    }

    /**
     * Call this before bindData; the pair is applied only if one of the next topic's covers
     * carries the saved video id.
     */
    public void setScrollPosition(Pair<Integer, Integer> scrollPosition) {
        mScrollPosition = scrollPosition;
    }

    @OnClick({R.id.discover_topic_video_topic_name, R.id.discover_topic_video_count, R.id.discover_topic_video_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.discover_topic_video_topic_name:
            case R.id.discover_topic_video_count:
            case R.id.discover_topic_video_content:
                // All three ids lead to the same theme screen, using the id of the topic from the
                // last non-null bind.
                ThemeActivity.start(mActivity, String.valueOf(mTopicInfo.getId()), false);
                break;
        }
    }

    public View getTopicFirstVideoView() {
        // The first inner item's image is returned only while the list is shown; a hidden list, as
        // for a topic with no covers, gives null.
        if (mDiscoverTopicVideoRecyclerView.getVisibility() == VISIBLE) {
            PlanetTopicVideoAdapter adapter =
                (PlanetTopicVideoAdapter) mDiscoverTopicVideoRecyclerView.getAdapter();
            return adapter.getViewByPosition(mDiscoverTopicVideoRecyclerView, 0, R.id.discover_topic_video_inner_image);
        }
        return null;
    }


    private int getLayoutResId() {
        // Every @BindView id must exist in this layout, or the binding throws while the view is
        // being constructed.
        return R.layout.view_discover_topic_video;
    }
}
