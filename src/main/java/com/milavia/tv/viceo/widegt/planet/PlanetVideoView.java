/*
 * Shows one topic video as a feed card. Each constructor inflates a fixed layout into this
 * ConstraintLayout and binds its child views; bindListener stores the host activity and the
 * like/comment listener; bindData fills the card from a TopicInfo and keeps that topic for later
 * clicks. A click on the avatar or nickname opens the poster's home page, and a click on the text
 * or cover opens the player. Call bindListener before bindData and before any click, because both
 * pass the stored activity and listener on to other views and activity starters.
 */
package com.milavia.tv.viceo.widegt.planet;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavia.tv.fscommon.appinfo.AppContext;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PaikePersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.VideoPlayActivity;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.widegt.LikeCommentView;
import com.milavia.tv.viceo.widegt.discover.DiscoverTextShowHelper;
import com.milavia.tv.viceo.widegt.goods.GoodsItemView;
import com.makeramen.roundedimageview.RoundedImageView;

public class PlanetVideoView extends ConstraintLayout {

    @BindView(R.id.discover_video_avatar)
    RoundedImageView mDiscoverVideoAvatar;
    @BindView(R.id.discover_video_nickname)
    TextView mDiscoverVideoNickname;
    @BindView(R.id.discover_video_content)
    TextView mDiscoverVideoContent;
    @BindView(R.id.discover_video_cover)
    RoundedImageView mDiscoverVideoCover;
    @BindView(R.id.discover_video_goods_view)
    GoodsItemView mDiscoverVideoGoodsView;
    @BindView(R.id.discover_video_from)
    TextView mDiscoverVideoFrom;
    @BindView(R.id.discover_video_like_comment_view)
    LikeCommentView mDiscoverVideoLikeCommentView;
    @BindView(R.id.divider)
    View mDivider;

    @BindView(R.id.discover_video_show_all_text)
    TextView mShowAllContent;

    /**
     * Topic stored by the last bindData with a non-null argument; onClick reads it, so a click
     * before such a bind has no topic to work from.
     */
    private TopicInfo mTopicInfo;
    /**
     * Host activity set by bindListener; used to start the home-page and player screens and handed
     * to the goods view.
     */
    private Activity mActivity;
    private LikeCommentView.LikeCommentOptionListener2 mOptionListener;

    public PlanetVideoView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PlanetVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlanetVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(getLayoutResId(), this);
        ButterKnife.bind(rootView, this);
    }

    public void bindListener(Activity activity, LikeCommentView.LikeCommentOptionListener2 optionListener) {
        mActivity = activity;
        mOptionListener = optionListener;
    }

    /**
     * A null topic returns early and leaves the card and the stored topic from the previous bind
     * as they were. The source label and divider are hidden again on every bind, because the same
     * view can be bound to another position.
     */
    public void bindData(TopicInfo mTopicInfo, int index) {
        FSLogcat.d("RecyclerView Test", "PlanetVideoView  position:" + index);
        if (mTopicInfo == null) return;
        FSLogcat.d("RecyclerView Test", "PlanetVideoView  video name:" + mTopicInfo.getName());
        mDiscoverVideoFrom.setVisibility(GONE);
        mDivider.setVisibility(GONE);
        this.mTopicInfo = mTopicInfo;
        String nickName;
        // The literal text "null" is treated like an empty nickname, and in both cases the hint
        // string is shown instead.
        if (!TextUtils.isEmpty(mTopicInfo.getNickname()) && !TextUtils.equals("null", mTopicInfo.getNickname())) {
            nickName = mTopicInfo.getNickname();
        } else {
            nickName = getContext().getString(R.string.no_nickname_hint);
        }
        mDiscoverVideoNickname.setText(nickName);
        mDiscoverVideoContent.setText(mTopicInfo.getName());
        // An empty title hides the content view; the show-all helper then works from the same
        // content view and topic.
        mDiscoverVideoContent.setVisibility(TextUtils.isEmpty(mTopicInfo.getName()) ? GONE : VISIBLE);
        DiscoverTextShowHelper.setShowAll2(mDiscoverVideoContent, mShowAllContent, mTopicInfo, 2);
        FSImageLoader.displayHeader(getContext(), mTopicInfo.getAvatar(), mDiscoverVideoAvatar);
        FSImageLoader.displayVerticalCover(getContext(), mTopicInfo.getCover(), mDiscoverVideoCover);
        // A ratio of 1 or more gives a cover 194dp tall and as wide as the screen minus 30dp;
        // otherwise the cover is 300dp tall and 225dp wide. For example, on a screen 360dp wide a
        // ratio of 1.5 gives 330dp by 194dp, and a ratio of 0.5 gives 225dp by 300dp.
        mDiscoverVideoCover.getLayoutParams().height = mTopicInfo.getRatio() >= 1 ? FSScreen.dip2px(AppContext.getContext(), 194) : FSScreen.dip2px(AppContext.getContext(), 300);
        mDiscoverVideoCover.getLayoutParams().width = mTopicInfo.getRatio() >= 1 ? FSScreen.getScreenWidth(
                AppContext.getContext()) - FSScreen.dip2px(AppContext.getContext(), 30) : FSScreen.dip2px(AppContext.getContext(), 225);
        // Goods are passed with the type "video" and the topic id as a string, along with the
        // activity from bindListener.
        mDiscoverVideoGoodsView.bindData(mActivity, mTopicInfo.getGoods(), mTopicInfo.getGoods_num(), "video",
                String.valueOf(this.mTopicInfo.getId()));
        // The like/comment row gets the same topic and position, plus the listener stored by
        // bindListener.
        mDiscoverVideoLikeCommentView.bindData(mTopicInfo, index, true, mOptionListener);
    }

    /**
     * Avatar and nickname clicks share one branch, and content and cover clicks share another; the
     * clicked view's id selects the branch.
     */
    @OnClick({R.id.discover_video_avatar, R.id.discover_video_nickname, R.id.discover_video_from, R.id.discover_video_content, R.id.discover_video_cover})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.discover_video_avatar:
            case R.id.discover_video_nickname:
                // A role of 2 picks the Paike home page; any other role picks the regular one. The
                // last argument says whether the poster's id equals the logged-in user's id, and
                // it is false when there is no user info.
                boolean isPaike = mTopicInfo.getRole() == 2;
                if (FSUser.getInstance().getUserInfo() != null) {
                    if (isPaike) {//发布人是否为拍客
                        PaikePersonalHomePageActivity.start(mActivity, String.valueOf(mTopicInfo.getUser_id()),
                                TextUtils.equals(FSUser.getInstance().getUserInfo().getUser_id(), String.valueOf(mTopicInfo.getUser_id())));
                    } else {
                        PersonalHomePageActivity.start(mActivity, String.valueOf(mTopicInfo.getUser_id()),
                                TextUtils.equals(FSUser.getInstance().getUserInfo().getUser_id(), String.valueOf(mTopicInfo.getUser_id())));
                    }
                } else {
                    if (isPaike) {
                        PaikePersonalHomePageActivity.start(mActivity, String.valueOf(mTopicInfo.getUser_id()), false);
                    } else {
                        PersonalHomePageActivity.start(mActivity, String.valueOf(mTopicInfo.getUser_id()), false);
                    }
                }
                break;
            case R.id.discover_video_content:
            case R.id.discover_video_cover:
                // Builds the player input from the stored topic; when the result is null, no
                // screen is started.
                BaseVideoInfo baseVideoInfo = PlayerUtil.getBaseVideoFromTrackMultiItem(mTopicInfo);
                if (baseVideoInfo == null) return;
                VideoPlayActivity.start(mActivity, baseVideoInfo, false);
                break;
        }
    }

    /**
     * Gives callers the cover image view, whose size bindData sets.
     */
    public RoundedImageView getmDiscoverVideoCover() {
        return mDiscoverVideoCover;
    }

    private int getLayoutResId() {
        return R.layout.view_discover_video;
    }

}
