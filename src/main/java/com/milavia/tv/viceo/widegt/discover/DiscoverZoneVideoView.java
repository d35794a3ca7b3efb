/*
 * Shows one planet as a block with a title, video count, description, a horizontal row of at most
 * six content items and a goods strip, all filled by bindData from a PersonalDataInfo.
 * bindListener supplies the Activity and the item click listener, and bindData reads both, so it
 * needs to run before binding. setScrollPosition must likewise be set before bindData for the row
 * to jump to a saved position. Taps on the title, count or description open PlanetActivity2 on the
 * video tab, while taps on an item's inner layout go to OnDiscoverItemClickListener together with
 * the bound info.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataContentInfo;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetActivity2;
import com.milavia.tv.viceo.adapter.DiscoverTopicVideoAdapter;
import com.milavia.tv.viceo.inter.OnDiscoverItemClickListener;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.Variable;
import com.milavia.tv.viceo.widegt.LikeCommentView;
import com.milavia.tv.viceo.widegt.goods.GoodsItemView;

public class DiscoverZoneVideoView extends PersonalDataBaseView<PersonalDataInfo> {

    @BindView(R.id.title)
    TextView                     mTitle;
    @BindView(R.id.video_count)
    TextView                     mVideoCount;
    @BindView(R.id.content)
    TextView                     mContent;
    @BindView(R.id.recycler_view)
    RecyclerView                 mRecyclerView;
    @BindView(R.id.goods_item_view)
    GoodsItemView                mGoodsItemView;
    @BindView(R.id.show_all_text)
    TextView                     mShowAllText;
    private Activity                            mActivity;
    private PersonalDataInfo                    mPersonalDataInfo;
    private LikeCommentView.LikeCommentOptionListener mOptionListener;
    private OnDiscoverItemClickListener         mItemClickListener;
    /**
     * Pending restore request: first is an item id to look for among the contents, second is the
     * row position to scroll to; it is cleared once a match is found.
     */
    private Pair<Integer, Integer>              mScrollPosition;


    public DiscoverZoneVideoView(@NonNull Context context) {
        super(context);
    }

    public DiscoverZoneVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverZoneVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DiscoverZoneVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_discover_zone_video;
    }

    @Override
    public void bindData(PersonalDataInfo personalDataInfo, int position) {
        if (personalDataInfo == null)
            return;
        mPersonalDataInfo = personalDataInfo;
        mTitle.setText(personalDataInfo.getName());
        mContent.setText(personalDataInfo.getDescription());
        // The literal suffix is appended after the formatted number. The view is hidden when the
        // count is 0 or less: 0 gives GONE, while 12 shows the formatted 12 followed by the
        // suffix.
        mVideoCount.setText(DataUtils.formatNormalNum(personalDataInfo.getVideos_num()) + "视频");
        mVideoCount.setVisibility(personalDataInfo.getVideos_num() > 0 ? VISIBLE : GONE);
        // The description is shown only if it is non-empty and is not the literal text "null", so
        // a description that arrived as the string "null" hides the view.
        mContent.setVisibility(!TextUtils.isEmpty(personalDataInfo.getDescription()) && !TextUtils.equals("null", personalDataInfo.getDescription()) ? VISIBLE : GONE);

        if (!CollectionUtils.isEmpty(personalDataInfo.getContents())) {
            mRecyclerView.setVisibility(VISIBLE);
            // A new horizontal layout manager and a new adapter are created on every bind, so the
            // row carries no adapter state over from the previous info.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            mRecyclerView.setLayoutManager(layoutManager);

            // At most six items are shown. With 9 contents, subList(0, 6) passes a view of items 0
            // to 5 that is backed by the original list; with 4 contents, the list is passed whole.
            DiscoverTopicVideoAdapter videosAdapter = new DiscoverTopicVideoAdapter(R.layout.item_discover_topic_video_inner,
                    personalDataInfo.getContents().size() > 6 ? personalDataInfo.getContents().subList(0, 6) : personalDataInfo.getContents(),
                    mItemClickListener);
            // Only taps on the inner layout are forwarded, with the adapter position and the whole
            // info; mItemClickListener is read at tap time, so a later bindListener call still
            // applies here.
            videosAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    if (view.getId() == R.id.discover_topic_video_inner_layout) {
                        if (mItemClickListener != null)
                            mItemClickListener.onInnerItemClick(view, i, personalDataInfo);
                    }
                }
            });
            mRecyclerView.setAdapter(videosAdapter);

            // The pair is copied into locals first, so nulling mScrollPosition inside the loop
            // leaves later iterations unaffected. The search covers every content item, including
            // those past the six shown. For example, with first = 42 and second = 3, any item with
            // id 42 scrolls the row to position 3 and clears both the shared Variable position and
            // the pending request.
            if (mScrollPosition != null) {
                int planetIdFromVideo = mScrollPosition.first;
                int currentPosition = mScrollPosition.second;
                for (int positionVideoList = 0; positionVideoList < personalDataInfo.getContents().size(); positionVideoList++) {
                    PersonalDataContentInfo contentInfo = personalDataInfo.getContents().get(positionVideoList);
                    if (contentInfo != null && contentInfo.getId() == planetIdFromVideo) {
                        mRecyclerView.scrollToPosition(currentPosition);
                        Variable.setVideoPosition(null);
                        mScrollPosition = null;
                    }
                }
            }
        } else {
            // Without contents the row is hidden but keeps any adapter from an earlier bind, and
            // the pending scroll request stays set.
            mRecyclerView.setVisibility(GONE);
        }
        // Bound whether or not contents exist; mActivity is null unless bindListener has already
        // run.
        mGoodsItemView.bindData(mActivity, personalDataInfo.getGoods(), personalDataInfo.getGoods_num(),
                "planet", String.valueOf(personalDataInfo.getPlanet_id()));
        // Called last, after mContent's text and visibility are final; it receives both text
        // views, the info and the value 2.
        DiscoverTextShowHelper.setShowAll(mContent, mShowAllText, personalDataInfo, 2);
    }

    public void bindListener(Activity activity, LikeCommentView.LikeCommentOptionListener optionListener, OnDiscoverItemClickListener itemClickListener) {
        mActivity = activity;
        mOptionListener = optionListener;
        mItemClickListener = itemClickListener;
    }

    public void setScrollPosition(Pair<Integer, Integer> scrollPosition) {
        mScrollPosition = scrollPosition;
    }

    @OnClick({R.id.title, R.id.video_count, R.id.content})
    public void onClick(View view) {
        // Reads mPersonalDataInfo, so it relies on an earlier non-null bindData.
        switch (view.getId()) {
            case R.id.title:
            case R.id.video_count:
            case R.id.content:
                PlanetActivity2.start(mActivity, String.valueOf(mPersonalDataInfo.getPlanet_id()),
                        PersonalHomePageActivity.FragmentType.VIDEO);
                break;
        }
    }
}
