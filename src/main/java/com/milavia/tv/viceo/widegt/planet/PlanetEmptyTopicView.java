/*
 * Shows a topic that has no videos yet: its name, video count, requirement text with a show-all
 * toggle, a prompt inviting participation, its goods and a like/comment bar. The host calls
 * bindListener to supply the activity and like/comment listener, then bindData for each topic.
 * bindData passes the stored activity and listener on to the child views, so calling it first
 * hands them nulls. Taps on the name, count, requirement or prompt all open the topic's theme
 * page, which needs both calls to have happened.
 */
package com.milavia.tv.viceo.widegt.planet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.util.Pair;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.widegt.LikeCommentView;
import com.milavia.tv.viceo.widegt.discover.DiscoverTextShowHelper;
import com.milavia.tv.viceo.widegt.goods.GoodsItemView;

public class PlanetEmptyTopicView extends ConstraintLayout {

    @BindView(R.id.discover_topic_video_topic_name)
    TextView mDiscoverTopicVideoTopicName;
    @BindView(R.id.discover_topic_video_count)
    TextView mDiscoverTopicVideoCount;
    @BindView(R.id.discover_topic_video_content)
    TextView mDiscoverTopicVideoContent;
    @BindView(R.id.planet_empty_topic_prompt)
    TextView mEmptyTopicPromptView;
    @BindView(R.id.discover_topic_video_goods_view)
    GoodsItemView mDiscoverTopicVideoGoodsView;
    @BindView(R.id.discover_topic_video_like_comment_view)
    LikeCommentView mDiscoverTopicVideoLikeCommentView;
    @BindView(R.id.discover_topic_icon_show_all_text)
    TextView mShowAllContent;

    private TopicInfo mTopicInfo;
    private Activity mActivity;
    private Pair<Integer, Integer> mScrollPosition;
    private LikeCommentView.LikeCommentOptionListener2 mOptionListener;

    public PlanetEmptyTopicView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PlanetEmptyTopicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlanetEmptyTopicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // inflate with a non-null parent attaches the layout to this view and returns this view,
        // so rootView is this and ButterKnife binds the annotated fields against this view's own
        // children.
        View rootView = inflater.inflate(getLayoutResId(), this);
        ButterKnife.bind(rootView, this);
    }

    @SuppressLint("SetTextI18n")
    public void bindData(TopicInfo topicInfo, int postion) {
        // A null topic leaves the view showing whatever it was last bound to.
        if (topicInfo == null) {
            return;
        }

        mTopicInfo = topicInfo;
        mDiscoverTopicVideoTopicName.setText(mTopicInfo.getName());
        mDiscoverTopicVideoContent.setText(mTopicInfo.getRequirement());
        mDiscoverTopicVideoCount.setText(DataUtils.formatNormalNum(mTopicInfo.getVideos_num()) + "视频");

        // The count line is hidden at zero, so a topic with 0 videos shows no count text.
        mDiscoverTopicVideoCount.setVisibility(mTopicInfo.getVideos_num() > 0 ? View.VISIBLE : View.GONE);
        // Hidden both when the requirement is empty and when it is the literal text "null", so
        // that string is never shown.
        mDiscoverTopicVideoContent.setVisibility(!TextUtils.isEmpty(mTopicInfo.getRequirement()) && !TextUtils.equals("null", mTopicInfo.getRequirement()) ? View.VISIBLE : View.GONE);

        DiscoverTextShowHelper.setShowAll2(mDiscoverTopicVideoContent, mShowAllContent, mTopicInfo, 2);
        // The prompt is parsed as HTML so its second phrase is drawn in the given font color.
        mEmptyTopicPromptView.setText(Html.fromHtml("暂无视频，<font color='#FD4250'>快来参与吧~</font>"));
        // The goods view gets the activity stored by bindListener, the source tag "topic" and the
        // topic id as a string.
        mDiscoverTopicVideoGoodsView.bindData(mActivity, mTopicInfo.getGoods(), mTopicInfo.getGoods_num(), "topic", String.valueOf(mTopicInfo.getId()));
        // The position and the false flag go to the like/comment view together with the listener
        // stored by bindListener.
        mDiscoverTopicVideoLikeCommentView.bindData(mTopicInfo, postion, false, mOptionListener);
    }

    public void bindListener(Activity activity, LikeCommentView.LikeCommentOptionListener2 optionListener2) {
        mActivity = activity;
        mOptionListener = optionListener2;
    }

    public void setScrollPosition(Pair<Integer, Integer> scrollPosition) {
        mScrollPosition = scrollPosition;
    }

    private int getLayoutResId() {
        return R.layout.view_planet_empty_topic;
    }

    @OnClick({R.id.discover_topic_video_topic_name, R.id.discover_topic_video_count,
            R.id.discover_topic_video_content, R.id.planet_empty_topic_prompt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.discover_topic_video_topic_name:
            case R.id.discover_topic_video_count:
            case R.id.discover_topic_video_content:
            case R.id.planet_empty_topic_prompt:
                // Every listed id leads to the same action: open ThemeActivity for this topic's id
                // with the flag false.
                ThemeActivity.start(mActivity, String.valueOf(mTopicInfo.getId()), false);
                break;
            default:
                break;
        }
    }

}
