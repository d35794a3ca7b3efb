/*
 * Shows one discover-feed card for a topic: the poster's nickname and avatar, the topic name,
 * requirement text, reward money, origin planet, a participant count with a pile of up to six
 * avatars, and a like/comment bar. DiscoverTopicIconView_ViewBinding fills the annotated view
 * fields and sends clicks on nine of them to onClick. bindListener supplies the activity and
 * listeners. bindData copies a PersonalDataInfo into the views and keeps it, and onClick later
 * reads that kept item to choose which page to open. Because bindData passes the option listener
 * on each call, bindListener should run before bindData.
 */
package com.milavia.tv.viceo.widegt.discover;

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
import butterknife.OnClick;

import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.fsnet.entity.gotyou.SimpleUserInfo;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PaikePersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetActivity2;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.inter.OnDiscoverItemClickListener;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.widegt.LikeCommentView;
import com.milavia.tv.viceo.widegt.PileLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class DiscoverTopicIconView extends PersonalDataBaseView<PersonalDataInfo> {

    @BindView(R.id.discover_topic_icon_avatar)
    RoundedImageView mDiscoverTopicIconAvatar;
    @BindView(R.id.discover_topic_icon_nickname)
    TextView mDiscoverTopicIconNickname;
    @BindView(R.id.discover_topic_icon_topic_icon)
    ImageView mDiscoverTopicIconTopicIcon;
    @BindView(R.id.discover_topic_icon_topic_name)
    TextView mDiscoverTopicIconTopicName;
    @BindView(R.id.discover_topic_icon_count)
    TextView mDiscoverTopicIconCount;
    @BindView(R.id.discover_topic_icon_money)
    TextView mDiscoverTopicIconMoney;
    @BindView(R.id.discover_topic_icon_content)
    TextView mDiscoverTopicIconContent;
    @BindView(R.id.discover_topic_icon_people_count)
    TextView mDiscoverTopicIconPeopleCount;
    @BindView(R.id.discover_topic_icon_people_avatar)
    PileLayout mDiscoverTopicIconPeopleAvatar;
    @BindView(R.id.discover_topic_icon_layout)
    ConstraintLayout mDiscoverTopicIconLayout;
    @BindView(R.id.discover_topic_icon_from)
    TextView mDiscoverTopicIconFrom;
    @BindView(R.id.discover_topic_icon_like_comment_view)
    LikeCommentView mDiscoverTopicIconLikeCommentView;
    @BindView(R.id.discover_topic_icon_show_all_text)
    TextView mDiscoverTopicIconShowAllText;

    /**
     * Holds the last item passed to bindData; onClick reads its ids and role, so a non-null item
     * must be bound before any click is handled.
     */
    private PersonalDataInfo mPersonalDataInfo;
    /**
     * Set by bindListener and handed to the like/comment view on each bindData call, so a listener
     * set later reaches that view only at the next bind.
     */
    private LikeCommentView.LikeCommentOptionListener mOptionListener;
    private OnDiscoverItemClickListener mItemClickListener;
    /**
     * Used as the context for every page that onClick starts.
     */
    private Activity mActivity;

    public DiscoverTopicIconView(@NonNull Context context) {
        super(context);
    }

    public DiscoverTopicIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverTopicIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DiscoverTopicIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bindData(PersonalDataInfo data, int pos) {
        // Null data returns early, leaving whatever the previous bind put on screen.
        if (data == null)
            return;
        mPersonalDataInfo = data;
        String nickname = data.getNickname();
        // An empty nickname, or the literal text "null", is replaced by the no_nickname_hint
        // string.
        if (TextUtils.isEmpty(nickname) || TextUtils.equals("null", data.getNickname())) {
            nickname = getContext().getString(R.string.no_nickname_hint);
        }
        mDiscoverTopicIconNickname.setText(nickname);
        FSImageLoader.displayHeader(getContext(), data.getAvatar(), mDiscoverTopicIconAvatar);
        mDiscoverTopicIconTopicName.setText(data.getName());
        mDiscoverTopicIconContent.setText(data.getRequirement());
        // Html.fromHtml turns the font tag into a colored span, so only the formatted amount gets
        // the accent color.
        String moneyHtmlString = "<font color='#FD4250'>" + DataUtils.formatTopicMoney(data.getRmb_num()) + "</font>";
        mDiscoverTopicIconMoney.setText(Html.fromHtml(moneyHtmlString));
        // Only the planet name is colored; the fixed prefix keeps the default text color.
        String fromHtmlString = "来自 <font color='#FD4250'>" + data.getPlanet_name() + "</font>";
        mDiscoverTopicIconFrom.setText(Html.fromHtml(fromHtmlString));
        // A positive person_num goes into the discover_join_num format string, while zero or less
        // shows a fixed prompt whose second half is colored.
        if (data.getPerson_num() > 0) {
            mDiscoverTopicIconPeopleCount.setText(getContext().getString(R.string.discover_join_num, String.valueOf(data.getPerson_num())));
        } else {
            mDiscoverTopicIconPeopleCount.setText(Html.fromHtml("暂无视频，<font color='#FD4250'>快来参与吧</font>"));
        }
        mDiscoverTopicIconCount.setText(DataUtils.formatNormalNum(data.getVideos_num()) + "视频");
        // Each visibility is set both ways on every call, so a view hidden for one item shows
        // again when a later item has data. Zero videos or zero money hides the count or money
        // text, even though its text was set above.
        mDiscoverTopicIconCount.setVisibility(data.getVideos_num() > 0 ? VISIBLE : GONE);
        mDiscoverTopicIconMoney.setVisibility(data.getRmb_num() > 0 ? VISIBLE : GONE);
        mDiscoverTopicIconFrom.setVisibility(!TextUtils.isEmpty(data.getPlanet_name()) ? VISIBLE : GONE);
        mDiscoverTopicIconPeopleAvatar.setVisibility(data.getPerson_num() > 0 ? VISIBLE : GONE);
        // As with the nickname, requirement text equal to "null" counts as missing.
        mDiscoverTopicIconContent.setVisibility(!TextUtils.isEmpty(data.getRequirement()) && !TextUtils.equals("null", data.getRequirement()) ? VISIBLE : GONE);
        // Clears the avatars from the previous bind, so repeated binds do not stack up children.
        mDiscoverTopicIconPeopleAvatar.removeAllViews();
        if (!CollectionUtils.isEmpty(data.getUsers())) {
            List<SimpleUserInfo> infoList = data.getUsers();
            for (int i = 0; i < infoList.size(); i++) {
                // At most six children are added: indices 0 to 4 show user avatars, index 5 always
                // shows the show-more drawable, and then the loop breaks. Eight users give five
                // avatars plus the icon, and so do six users; three users give three avatars and
                // no icon.
                if (i <= 5) {
                    // Inflated with attachToRoot false so the layout params come from the pile,
                    // and the child is added explicitly below.
                    RoundedImageView imageView = (RoundedImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_pile_view_child, mDiscoverTopicIconPeopleAvatar, false);
                    if (i == 5) {
                        imageView.setImageResource(R.drawable.personal_home_page_showmore);
                    } else if (infoList.get(i) != null && !TextUtils.isEmpty(infoList.get(i).getAvatar())) {
                        FSImageLoader.displayHeader(getContext(), infoList.get(i).getAvatar(), imageView);
                    }
                    mDiscoverTopicIconPeopleAvatar.addView(imageView);
                } else {
                    break;
                }
            }
        }
        mDiscoverTopicIconLikeCommentView.bindData(data, pos, false, mOptionListener);
        // Runs after the content text and its visibility are set above, so the helper sees the
        // current values.
        DiscoverTextShowHelper.setShowAll(mDiscoverTopicIconContent, mDiscoverTopicIconShowAllText, data, 3);
    }

    /**
     * Stores the references without null checks, and bindData and onClick use them as given.
     */
    public void bindListener(Activity activity, LikeCommentView.LikeCommentOptionListener optionListener,OnDiscoverItemClickListener listener) {
        mActivity = activity;
        mOptionListener = optionListener;
        mItemClickListener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_discover_topic_icon;
    }

    /**
     * Dispatches on the clicked view's id, and every branch reads ids from the item last bound by
     * bindData.
     */
    @OnClick({R.id.discover_topic_icon_avatar, R.id.discover_topic_icon_nickname, R.id.discover_topic_icon_topic_name, R.id.discover_topic_icon_count, R.id.discover_topic_icon_money, R.id.discover_topic_icon_content, R.id.discover_topic_icon_people_count, R.id.discover_topic_icon_people_avatar, R.id.discover_topic_icon_from})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.discover_topic_icon_avatar:
            case R.id.discover_topic_icon_nickname:
                // A role of 2 opens PaikePersonalHomePageActivity, and any other role opens
                // PersonalHomePageActivity.
                boolean isMember = mPersonalDataInfo.getRole() == 2;
                // When a user is logged in, the third argument tells whether the card belongs to
                // that user. It compares the logged-in id string with the card's numeric user_id
                // turned into a string, so id "42" and user_id 42 give true. Without user info the
                // argument is always false.
                if (FSUser.getInstance().getUserInfo() != null) {
                    if(isMember) {
                        PaikePersonalHomePageActivity.start(mActivity, String.valueOf(mPersonalDataInfo.getUser_id()), TextUtils.equals(FSUser.getInstance().getUserInfo().getUser_id(), String.valueOf(mPersonalDataInfo.getUser_id())));
                    } else {
                        PersonalHomePageActivity.start(mActivity, String.valueOf(mPersonalDataInfo.getUser_id()), TextUtils.equals(FSUser.getInstance().getUserInfo().getUser_id(), String.valueOf(mPersonalDataInfo.getUser_id())));
                    }
                } else {
                    if(isMember) {
                        PaikePersonalHomePageActivity.start(mActivity, String.valueOf(mPersonalDataInfo.getUser_id()), false);
                    } else {
                        PersonalHomePageActivity.start(mActivity, String.valueOf(mPersonalDataInfo.getUser_id()), false);
                    }
                }
                break;
            case R.id.discover_topic_icon_topic_name:
            case R.id.discover_topic_icon_count:
            case R.id.discover_topic_icon_money:
            case R.id.discover_topic_icon_content:
            case R.id.discover_topic_icon_people_count:
            case R.id.discover_topic_icon_people_avatar:
                // Six of the clickable views open the topic page for the same topic_id.
                ThemeActivity.start(mActivity, String.valueOf(mPersonalDataInfo.getTopic_id()), false);
                break;
            case R.id.discover_topic_icon_from:
                // The origin label opens the planet page with FragmentType.VIDEO.
                PlanetActivity2.start(mActivity, String.valueOf(mPersonalDataInfo.getPlanet_id()), PersonalHomePageActivity.FragmentType.VIDEO);
                break;
        }
    }
}
