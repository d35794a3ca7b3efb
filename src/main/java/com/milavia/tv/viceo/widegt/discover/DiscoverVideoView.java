/*
 * Renders one video post in a discover feed and sends taps to a profile, player or planet screen.
 * bindListener supplies the activity and the like/comment listener. bindData reads both, so
 * bindListener must run first. bindData stores the item in mDiscoverInfo, and onClick reads that
 * field, so taps assume a non-null item has already been bound.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.appinfo.AppContext;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PaikePersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetActivity2;
import com.milavia.tv.viceo.activity.VideoPlayActivity;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.widegt.LikeCommentView;
import com.milavia.tv.viceo.widegt.goods.GoodsItemView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Function:动态 - 视频动态
 */
public class DiscoverVideoView extends PersonalDataBaseView<PersonalDataInfo> {

    /**
     * Filled in by DiscoverVideoView_ViewBinding from the layout returned by getLayoutResId.
     */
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
    @BindView(R.id.discover_video_show_all_text)
    TextView mDiscoverVideoShowAllText;

    /**
     * Used to start every screen opened from onClick, and handed to the goods view in bindData.
     */
    private Activity mActivity;
    private LikeCommentView.LikeCommentOptionListener mOptionListener;
    /**
     * The item most recently passed to bindData; onClick takes user, planet and video data from
     * it.
     */
    private PersonalDataInfo mDiscoverInfo;

    public DiscoverVideoView(@NonNull Context context) {
        super(context);
    }

    public DiscoverVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DiscoverVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain every @BindView id above, or the generated binding fails.
        return R.layout.view_discover_video;
    }

    /**
     * Call before bindData: bindData passes mActivity to the goods view and mOptionListener to the
     * like/comment view.
     */
    public void bindListener(Activity activity, LikeCommentView.LikeCommentOptionListener optionListener) {
        mActivity = activity;
        mOptionListener = optionListener;
    }

    @Override
    public void bindData(PersonalDataInfo discoverInfo, int position) {
        // A null item returns early and leaves the previous item's text and images on screen.
        if (discoverInfo == null) {
            return;
        }
        mDiscoverInfo = discoverInfo;

        //Nickname
        String nickname = (TextUtils.isEmpty(mDiscoverInfo.getNickname()) || TextUtils.equals("null", mDiscoverInfo.getNickname())) ?
                getContext().getString(R.string.no_nickname_hint) : mDiscoverInfo.getNickname();
        // An empty nickname, or the literal text "null", falls back to the no_nickname_hint
        // string.
        mDiscoverVideoNickname.setText(nickname);

        //Content
        mDiscoverVideoContent.setText(mDiscoverInfo.getName());

        //From
        String fromText = "来自 <font color='#FD4250'>" + mDiscoverInfo.getPlanet_name() + "</font>";
        // fromHtml turns the font tag into colored text for the planet name after the fixed
        // prefix. A null planet name would show as "null", but the next visibility line hides the
        // view in that case.
        mDiscoverVideoFrom.setText(Html.fromHtml(fromText));

        // Empty content or an empty planet name removes the view with GONE, so it takes no space.
        mDiscoverVideoContent.setVisibility(TextUtils.isEmpty(mDiscoverInfo.getName()) ? GONE : VISIBLE);
        mDiscoverVideoFrom.setVisibility(TextUtils.isEmpty(mDiscoverInfo.getPlanet_name()) ? GONE : VISIBLE);

        // A ratio of 1 or more gives a 194dp-tall cover as wide as the screen minus 30dp; a
        // smaller ratio gives a 300dp by 225dp cover. Example at density 3 on a 1080px screen:
        // ratio 1.5 gives 582px by 990px, and ratio 0.5 gives 900px by 675px.
        mDiscoverVideoCover.getLayoutParams().height =  mDiscoverInfo.getRatio() >= 1
                    ? FSScreen.dip2px(AppContext.getContext(),194)
                    : FSScreen.dip2px(AppContext.getContext(),300);
        mDiscoverVideoCover.getLayoutParams().width = mDiscoverInfo.getRatio() >= 1
                ? FSScreen.getScreenWidth(AppContext.getContext()) - FSScreen.dip2px(AppContext.getContext(),30)
                : FSScreen.dip2px(AppContext.getContext(), 225);

        //Avatar
        FSImageLoader.displayHeader(getContext(), mDiscoverInfo.getAvatar(), mDiscoverVideoAvatar);
        // The cover image loads into the view that was just resized.
        FSImageLoader.displayVerticalCover(getContext(), mDiscoverInfo.getCover(), mDiscoverVideoCover);
        // The goods view gets the activity, the goods list and count, the tag "video", and the
        // item id as a string.
        mDiscoverVideoGoodsView.bindData(mActivity, mDiscoverInfo.getGoods(), mDiscoverInfo.getGoods_num(), "video", String.valueOf(mDiscoverInfo.getId())); // 商品
        // The position and option listener let like and comment actions be reported back for this
        // row.
        mDiscoverVideoLikeCommentView.bindData(mDiscoverInfo, position, true, mOptionListener);

        // Runs after the content text and visibility are set, so the helper works on this item's
        // final text.
        DiscoverTextShowHelper.setShowAll(mDiscoverVideoContent, mDiscoverVideoShowAllText, mDiscoverInfo, 2);

    }

    /**
     * The generated binding routes clicks from these five ids here.
     */
    @OnClick({R.id.discover_video_avatar, R.id.discover_video_nickname, R.id.discover_video_cover, R.id.discover_video_content, R.id.discover_video_from})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.discover_video_avatar:
            case R.id.discover_video_nickname:
                // Role 2 selects PaikePersonalHomePageActivity; every other role opens
                // PersonalHomePageActivity.
                boolean isPaika = mDiscoverInfo.getRole() == 2;

                // When logged in, the flag is true if the post's author is the current user. For
                // example, user id "42" and author 42 compare equal as "42". When logged out, the
                // flag is always false.
                if(FSUser.getInstance().getUserInfo() != null){
                    if (isPaika){
                        PaikePersonalHomePageActivity.start(mActivity, String.valueOf(mDiscoverInfo.getUser_id()),
                                TextUtils.equals(FSUser.getInstance().getUserInfo().getUser_id(), String.valueOf(mDiscoverInfo.getUser_id())));
                    }else {
                        PersonalHomePageActivity.start(mActivity, String.valueOf(mDiscoverInfo.getUser_id()),
                                TextUtils.equals(FSUser.getInstance().getUserInfo().getUser_id(), String.valueOf(mDiscoverInfo.getUser_id())));
                    }
                }else{
                    if (isPaika){
                        PaikePersonalHomePageActivity.start(mActivity, String.valueOf(mDiscoverInfo.getUser_id()),false);
                    }else {
                        PersonalHomePageActivity.start(mActivity, String.valueOf(mDiscoverInfo.getUser_id()),false);
                    }
                }

                break;
            case R.id.discover_video_cover:
            case R.id.discover_video_content:
                BaseVideoInfo baseVideoInfo = PlayerUtil.getBaseVideoFromDiscoverInfo(mDiscoverInfo);
                // Returns without opening the player when the item cannot be turned into video
                // info.
                if (baseVideoInfo == null) {
                    return;
                }
                VideoPlayActivity.start(mActivity, baseVideoInfo, false);
                break;
            case R.id.discover_video_from:
                // Opens the item's planet with the VIDEO fragment type.
                PlanetActivity2.start(mActivity, String.valueOf(mDiscoverInfo.getPlanet_id()), PersonalHomePageActivity.FragmentType.VIDEO);
                break;
        }
    }

}
