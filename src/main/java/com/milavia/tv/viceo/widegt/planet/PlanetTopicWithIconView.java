/*
 * Renders one topic card from a TopicInfo: the poster's avatar and nickname, the topic name, the
 * requirement text, the reward, the video count, a pile of participant avatars and a like/comment
 * bar. bindListener stores the activity and the listener. bindData fills every widget from the
 * topic and forwards the stored listener to the LikeCommentView, so bindListener must come first
 * for that listener to arrive. Clicking the card opens the topic screen, and clicking the avatar
 * or nickname opens the poster's home page; both use the last bound topic.
 */
package com.milavia.tv.viceo.widegt.planet;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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

import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PaikePersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.widegt.LikeCommentView;
import com.milavia.tv.viceo.widegt.PileLayout;
import com.milavia.tv.viceo.widegt.discover.DiscoverTextShowHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PlanetTopicWithIconView extends ConstraintLayout {

    @BindView(R.id.discover_topic_icon_layout)
    ConstraintLayout mDiscoverTopicIconLayout;

    @BindView(R.id.discover_topic_icon_avatar)
    RoundedImageView mDiscoverTopicIconAvatar;

    @BindView(R.id.discover_topic_icon_nickname)
    TextView mDiscoverTopicIconNickname;

    @BindView(R.id.discover_topic_icon_money)
    TextView mDiscoverTopicIconMoney;

    @BindView(R.id.discover_topic_icon_from)
    TextView mDiscoverTopicIconFrom;

    @BindView(R.id.discover_topic_icon_topic_icon)
    ImageView mDiscoverTopicIconTopicIcon;

    @BindView(R.id.discover_topic_icon_topic_name)
    TextView mDiscoverTopicIconTopicName;

    @BindView(R.id.discover_topic_icon_count)
    TextView mDiscoverTopicIconCount;

    @BindView(R.id.discover_topic_icon_content)
    TextView mDiscoverTopicIconContent;

    @BindView(R.id.discover_topic_icon_people_avatar)
    PileLayout mDiscoverTopicIconPeopleAvatar;

    @BindView(R.id.discover_topic_icon_people_count)
    TextView mDiscoverTopicIconPeopleCount;

    @BindView(R.id.discover_topic_icon_like_comment_view)
    LikeCommentView mDiscoverTopicIconLikeCommentView;

    @BindView(R.id.discover_topic_icon_show_all_text)
    TextView mShowAllContent;

    @BindView(R.id.divider)
    View mDivider;

    private Activity mActivity;

    private LikeCommentView.LikeCommentOptionListener2 mOptionListener;

    /**
     * The last topic given to bindData; onClick reads its id, role and user id.
     */
    private TopicInfo mTopicInfo;

    public PlanetTopicWithIconView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PlanetTopicWithIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlanetTopicWithIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(getLayoutResId(), this);
        ButterKnife.bind(view, this);
    }

    public void bindData(TopicInfo topicInfo, int pos) {
        if (topicInfo == null) {
            return;
        }
        mTopicInfo = topicInfo;
        // The source label and the divider are hidden on every bind, and nothing here shows them
        // again.
        mDiscoverTopicIconFrom.setVisibility(GONE);
        mDivider.setVisibility(GONE);
        // An empty nickname or the literal text "null" falls back to the no_nickname_hint string.
        String nickname = (TextUtils.isEmpty(topicInfo.getNickname()) || TextUtils.equals("null", topicInfo.getNickname())) ? getContext().getString(R.string.no_nickname_hint) : topicInfo.getNickname();
        mDiscoverTopicIconNickname.setText(nickname);
        FSImageLoader.displayHeader(getContext(), topicInfo.getAvatar(), mDiscoverTopicIconAvatar);
        mDiscoverTopicIconTopicName.setText(topicInfo.getName());
        mDiscoverTopicIconContent.setText(topicInfo.getRequirement());
        // Only the reward figure is coloured, by wrapping it in a font tag that Html.fromHtml
        // turns into a styled span. The label is hidden below when rmb_num is zero or less.
        String moneyStr = "<font color='#FD4250'>" + DataUtils.formatTopicMoney(topicInfo.getRmb_num()) + "</font>";
        mDiscoverTopicIconMoney.setText(Html.fromHtml(moneyStr));
        // With participants, the count uses the discover_join_num format. With none, a fixed
        // prompt is shown whose second half gets the same red.
        if (topicInfo.getPerson_num() > 0) {
            mDiscoverTopicIconPeopleCount.setText(getContext().getString(R.string.discover_join_num, DataUtils.formatNormalNum(topicInfo.getPerson_num())));
        } else {
            mDiscoverTopicIconPeopleCount.setText(Html.fromHtml("暂无视频，<font color='#FD4250'>快来参与吧</font>"));
        }
        mDiscoverTopicIconCount.setText(DataUtils.formatNormalNum(topicInfo.getVideos_num()) + "视频");

        // Visibility is set after the texts, so each label is filled even when it is hidden. Zero
        // videos hide the count, zero people hide the avatar pile, and an empty or "null"
        // requirement hides the content.
        mDiscoverTopicIconCount.setVisibility(topicInfo.getVideos_num() > 0 ? VISIBLE : GONE);
        mDiscoverTopicIconMoney.setVisibility(topicInfo.getRmb_num() > 0 ? VISIBLE : GONE);
        mDiscoverTopicIconPeopleAvatar.setVisibility(topicInfo.getPerson_num() > 0 ? VISIBLE : GONE);
        mDiscoverTopicIconContent.setVisibility((TextUtils.isEmpty(topicInfo.getRequirement()) || TextUtils.equals("null", topicInfo.getRequirement())) ? GONE : VISIBLE);

        DiscoverTextShowHelper.setShowAll2(mDiscoverTopicIconContent, mShowAllContent, topicInfo, 3);
        // 有头像
        mDiscoverTopicIconPeopleAvatar.removeAllViews();
        // The pile was just cleared so that a reused view does not keep children from an earlier
        // topic. It is filled again only when the user list is not empty.
        if (!CollectionUtils.isEmpty(topicInfo.getUsers())) {
            List<TopicInfo.User> users = topicInfo.getUsers();
            // At most six children are added. With 8 users, indices 0 to 4 get avatars and index 5
            // becomes the show-more image. With 3 users there are three avatars and no show-more
            // image.
            for (int index = 0; index < users.size() && index <= 5; index++) {
                RoundedImageView view = (RoundedImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_pile_view_child, mDiscoverTopicIconPeopleAvatar, false);
                if (index == 5) {
                    view.setImageResource(R.drawable.personal_home_page_showmore);
                } else {
                    // A null user or an empty avatar still adds the inflated child, just without
                    // loading an image into it.
                    if (users.get(index)!= null && !TextUtils.isEmpty(users.get(index).getAvatar())) {
                        FSImageLoader.displayHeader(getContext(), users.get(index).getAvatar(), view);
                    }
                }
                mDiscoverTopicIconPeopleAvatar.addView(view);
            }

        }
        // The topic, pos and the listener stored by bindListener are handed to the like/comment
        // bar.
        mDiscoverTopicIconLikeCommentView.bindData(topicInfo, pos, false, mOptionListener);

    }

    /**
     * Call this before bindData. The listener is only read when binding, and mActivity is what
     * every click starts its screen from.
     */
    public void bindListener(Activity activity, LikeCommentView.LikeCommentOptionListener2 listener) {
        mActivity = activity;
        mOptionListener = listener;
    }

    @OnClick({R.id.discover_topic_icon_layout, R.id.discover_topic_icon_nickname, R.id.discover_topic_icon_avatar})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the topic screen with the topic id as a string and false as the last argument.
            case R.id.discover_topic_icon_layout:
                ThemeActivity.start(mActivity, String.valueOf(mTopicInfo.getId()), false);
                break;

            case R.id.discover_topic_icon_nickname:
            case R.id.discover_topic_icon_avatar:
                // Role 2 opens PaikePersonalHomePageActivity and other roles open
                // PersonalHomePageActivity.
                boolean paike = mTopicInfo.getRole() == 2;
                // With user info present, the last argument is whether the current user's id
                // equals the poster's id as a string; TextUtils.equals also gives false when the
                // stored id is null. Without user info the argument is always false.
                if (FSUser.getInstance().getUserInfo() != null) {
                    if (paike) {
                        PaikePersonalHomePageActivity.start(mActivity, String.valueOf(mTopicInfo.getUser_id()), TextUtils.equals(FSUser.getInstance().getUserInfo().getUser_id(), String.valueOf(mTopicInfo.getUser_id())));
                    } else {
                        PersonalHomePageActivity.start(mActivity, String.valueOf(mTopicInfo.getUser_id()), TextUtils.equals(FSUser.getInstance().getUserInfo().getUser_id(), String.valueOf(mTopicInfo.getUser_id())));
                    }
                } else {
                    if (paike) {
                        PaikePersonalHomePageActivity.start(mActivity, String.valueOf(mTopicInfo.getUser_id()), false);
                    } else {
                        PersonalHomePageActivity.start(mActivity, String.valueOf(mTopicInfo.getUser_id()), false);
                    }
                }
                break;

        }
    }

    private int getLayoutResId() {
        return R.layout.view_discover_topic_icon;
    }

}
