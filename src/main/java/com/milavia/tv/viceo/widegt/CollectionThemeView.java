/*
 * Shows one collected topic as a card: the constructor inflates the layout and binds its views,
 * and setData fills the card from a TopicInfo with the author, publish time, title, reward, a
 * countdown to the deadline, the video count and a horizontal row of covers. The countdown splits
 * the remaining seconds into day, hour and minute fields and formats a string resource with them.
 * It then deletes the parts that are zero and colours the numbers that are not. The click handlers
 * on the title, card body, avatar and nickname read the TopicInfo kept by setData, so setData must
 * run before any of them. The avatar and nickname open one of two profile pages, chosen by the
 * author's role.
 */
package com.milavia.tv.viceo.widegt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PaikePersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.ThemeActivity;
import com.milavia.tv.viceo.adapter.CollectionThemeCoverAdapter;
import com.milavia.tv.viceo.inter.OnThemeItemClickListener;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.DateUtils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Built only through the two-argument constructor; the listener is passed to each cover adapter
 * that setData creates.
 */
public class CollectionThemeView extends LinearLayout {
    private static final String TAG = "CollectionThemeView";

    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;// 头像
    @BindView(R.id.tv_nickname)
    TextView tvNickname;// 主题组的作者名称
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;// 发布时间
    @BindView(R.id.tv_theme_title)
    TextView tvThemeTitle;// 主题组的描述
    @BindView(R.id.tv_reward_money)
    TextView tvRewardMoney;// 主题组奖励金额
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;// 主题组的结束时间
    @BindView(R.id.tv_video_count)// 主题的视频数量
    TextView tvVideoCount;
    @BindView(R.id.iv_more)
    ImageView ivMore;// 查看更多的箭头
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_covers)
    RecyclerView rvCovers;// 主题下的内容列表
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.rl_data)
    RelativeLayout rlData;

    /**
     * Id of the signed-in user, read once in initView and compared with the topic author's id in
     * setData to set isOwn.
     */
    private String user_id; // 个人id；

    /**
     * Countdown parts kept between setData calls; every branch of the countdown assigns all three,
     * so values from an earlier topic never carry over.
     */
    private long mSurplusMinute = 0;// 分钟剩余时间
    private long mSurplusHour = 0;// 小时剩余时间
    private long mSurplusDay = 0;// 天数剩余时间
    private Context mContext;
    private TopicInfo mFollow; // 关注的主题
    /**
     * True when the topic author is the signed-in user; it is handed to whichever profile page the
     * avatar or nickname opens.
     */
    private boolean isOwn = false;
    private OnThemeItemClickListener mListener;

    public CollectionThemeView(Context context, OnThemeItemClickListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
        initView();
    }

    /**
     * Inflates the layout with this view as its root, binds the fields, and makes the cover list
     * scroll horizontally with a 15dp gap before the first cover and 10dp before each other one.
     */
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.collection_them_view_layout, this);
        ButterKnife.bind(this, view);
        // Read at construction, so an existing view does not see a later change of signed-in user.
        user_id = FSUser.getInstance().getUserInfo().getUser_id();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCovers.setLayoutManager(layoutManager);
        rvCovers.addItemDecoration(new SpaceItemDecoration(FSScreen.dip2px(mContext, 15), FSScreen.dip2px(mContext, 10)));
    }

    @SuppressLint("ResourceType")
    public void setData(TopicInfo follow) {
        mFollow = follow;
        isOwn = TextUtils.equals(user_id, String.valueOf(follow.getUser_id()));
        if (!TextUtils.isEmpty(mFollow.getAvatar())) {
            FSImageLoader.displayHeader(this, mFollow.getAvatar(), ivHeader);
        }
        if (!TextUtils.isEmpty(mFollow.getNickname())) {
            tvNickname.setText(mFollow.getNickname());
        }
        if (mFollow.getCurrent_time() != 0 && mFollow.getPublish_time() != 0) {
            tvPublishTime.setText(DateUtils.getPlanetPublishTime(mFollow.getCurrent_time(), mFollow.getPublish_time()));
        }
        if (!TextUtils.isEmpty(mFollow.getName())) {
            tvThemeTitle.setText(mFollow.getName());
        }
        if (mFollow.getRmb_num() == 0) {
            tvRewardMoney.setVisibility(GONE);
        } else {
            tvRewardMoney.setVisibility(VISIBLE);
            tvRewardMoney.setText(DataUtils.formatTopicMoney(mFollow.getRmb_num()));
        }
        if (mFollow.getDeadline() == 0) {// 没有结束时间
            tvEndTime.setVisibility(GONE);
        } else {
            tvEndTime.setVisibility(VISIBLE);
            // This holds only when the current time is strictly before the deadline; an exact
            // match or a past deadline falls through to the ended text.
            if ((mFollow.getCurrent_time() - mFollow.getDeadline()) <= 0 && (mFollow.getCurrent_time() - mFollow.getDeadline()) != 0) {
                // 还没有结束
                // 有结束时间,计算剩余时间
                long totalSeconds = mFollow.getDeadline() - mFollow.getCurrent_time();// 总共剩余时间总秒数
                // Integer division truncates at each step; for 3,725 seconds left this gives 62
                // minutes, 1 hour and 0 days.
                long totalMinutes = totalSeconds / 60;// 总共剩余时间的分钟
                long totalHours = totalMinutes / 60;// 总共剩余时间的小时
                long totalDays = totalHours / 24;// 总共剩余时间的天数
                // 天 时 分
                if (totalSeconds < 60) {// 小于1分钟，显示1分钟
                    mSurplusMinute = 1;
                    mSurplusDay = 0;
                    mSurplusHour = 0;
                } else if (totalMinutes >= 1 && totalMinutes < 60) {// 大于等于1分钟，且小于1小时，显示多少分钟
                    mSurplusMinute = totalMinutes;
                    mSurplusDay = 0;
                    mSurplusHour = 0;
                } else if (totalHours >= 1 && totalHours < 24) {// 大于等于1小时，小于1天，显示多少小时和多少分
                    mSurplusHour = totalHours;// 剩余时间的小时
                    mSurplusMinute = totalMinutes - mSurplusHour * 60;// 剩余时间的：分钟
                    mSurplusDay = 0;// 天
                } else {
                    mSurplusDay = totalDays;// 剩余时间的天
                    mSurplusHour = totalHours - mSurplusDay * 24;// 剩余时间的小时
                    mSurplusMinute = 0;
                }
                FSLogcat.e(TAG, "mSurplusDay-->" + mSurplusDay + ",mSurplusHour-->" + mSurplusHour + ",mSurplusMinute-->" + mSurplusMinute);
                // The resource is formatted with day, hour and minute in that order; the index
                // math below requires each number to be followed directly by its unit 天, 小时 or 分钟,
                // in that order, with each number followed directly by the next.
                String format = String.format(getResources().getString(R.string.collection_theme_view_tv_end_time)
                        , String.valueOf(mSurplusDay), String.valueOf(mSurplusHour), String.valueOf(mSurplusMinute));

                int[] index = new int[3];

                // Start of each number: the position of its unit minus the number's digit count.
                index[0] = format.indexOf("天") - String.valueOf(mSurplusDay).length();
                index[1] = format.indexOf("小时") - String.valueOf(mSurplusHour).length();
                index[2] = format.indexOf("分钟") - String.valueOf(mSurplusMinute).length();
                FSLogcat.e(TAG, "index[0]-->" + index[0] + ",index[1]-->" + index[1] + ",index[2]-->" + index[2]);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format);
                // Parts are handled from left to right so that each deletion shifts only indices
                // still to be used: a nonzero part gets its digits coloured and a zero part is
                // deleted together with its unit.
                if (mSurplusDay != 0) {
                    // The colour is a colour resource read as a string and parsed; only the digits
                    // are coloured, not the unit.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(mContext.getString(R.color.color_FFFD4250)))
                            , index[0], index[0] + String.valueOf(mSurplusDay).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                } else {// 天数为零，删除当前的下标
                    // Removes the day digits plus the one-character unit 天; the hour number then
                    // starts where the day number did, and the minute index moves left by the same
                    // count.
                    spannableStringBuilder.delete(index[0], index[0] + String.valueOf(mSurplusDay).length() + 1);
                    index[1] = index[0];
                    index[2] = index[2] - (String.valueOf(mSurplusDay).length() + 1);
                    FSLogcat.e(TAG, "删除index[0]后,index[1]-->" + index[1] + ",index[2]-->" + index[2]);
                }
                if (mSurplusHour != 0) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(mContext.getString(R.color.color_FFFD4250)))
                            , index[1], index[1] + String.valueOf(mSurplusHour).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {// 小时为零，删除当前的下标
                    // Removes the hour digits plus the two-character unit 小时; the minute number
                    // then starts at the old hour index, which already includes any day deletion
                    // above.
                    spannableStringBuilder.delete(index[1], index[1] + String.valueOf(mSurplusHour).length() + 2);
                    index[2] = index[1];
                    FSLogcat.e(TAG, "删除index[1]后,index[2]-->" + index[2]);

                }
                if (mSurplusMinute != 0) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(mContext.getString(R.color.color_FFFD4250)))
                            , index[2], index[2] + String.valueOf(mSurplusMinute).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {// 分钟为零，删除当前的下标

                    // Removes the minute digits plus the two-character unit 分钟; nothing after this
                    // reads an index, so no adjustment follows.
                    spannableStringBuilder.delete(index[2], index[2] + String.valueOf(mSurplusMinute).length() + 2);
                }

                tvEndTime.setText(spannableStringBuilder);

            } else {
                tvEndTime.setText("已结束");
            }
        }
        // A zero count hides both the count and the arrow; any other count shows both.
        if (mFollow.getVideos_num() == 0) {// 没有内容
            tvVideoCount.setVisibility(GONE);// 视频数量
            ivMore.setVisibility(GONE); // 更多
        } else {
            tvVideoCount.setVisibility(VISIBLE);// 视频数量
            ivMore.setVisibility(VISIBLE); // 更多
            tvVideoCount.setText(String.valueOf(mFollow.getVideos_num()));
        }

        // 封面
        if (mFollow.getCovers() == null || mFollow.getCovers().isEmpty() || mFollow.getCovers().size() == 0) {// 没有封面
            // 还没有人参与主题
            llNoData.setVisibility(VISIBLE);
            // The size is in sp, the default unit of this setTextSize overload.
            tvNoData.setTextSize(14);
            // The second half of the message is coloured by an HTML font tag that Html.fromHtml
            // parses.
            tvNoData.setText(Html.fromHtml("还没有人参与哦，<font color='#FD4250'>快去参与吧</font>"));
            rvCovers.setVisibility(GONE);
        } else {// 包含封面
            llNoData.setVisibility(GONE);
            rvCovers.setVisibility(VISIBLE);
            CollectionThemeCoverAdapter adapter = new CollectionThemeCoverAdapter(mFollow.getCovers(),mContext,mListener);
            rvCovers.setAdapter(adapter);
        }

    }

    /**
     * The title and the whole card both open the topic page, passing the topic id as a string and
     * false.
     */
    @OnClick(R.id.tv_theme_title)// 主题
    public void onTvThemeTitleClicked() {
        ThemeActivity.start(getContext(), String.valueOf(mFollow.getId()), false);
    }

    @OnClick(R.id.ll_data)// 整个像框
    public void onLlDataClicked() {
        ThemeActivity.start(getContext(), String.valueOf(mFollow.getId()), false);
    }

    /**
     * 头像
     */
    @OnClick(R.id.iv_header)
    public void onIvHeaderClicked() {
        // When getRole() is 2 the Paike profile page opens, and for any other role the general
        // one; both receive the author id and isOwn.
        boolean paike = mFollow.getRole() == 2;

        if (paike) {
            PaikePersonalHomePageActivity.start(getContext(), String.valueOf(mFollow.getUser_id()), isOwn);
        } else {
            PersonalHomePageActivity.start(getContext(), String.valueOf(mFollow.getUser_id()), isOwn);
        }
    }

    /**
     * Routes the same way as the avatar click.
     */
    @OnClick(R.id.tv_nickname)//   昵称
    public void onTvNicknameClicked() {
        boolean paike = mFollow.getRole() == 2;
        if (paike) {
            PaikePersonalHomePageActivity.start(getContext(), String.valueOf(mFollow.getUser_id()), isOwn);
        } else {
            PersonalHomePageActivity.start(getContext(), String.valueOf(mFollow.getUser_id()), isOwn);
        }
    }

    /**
     * Sets only the left gap of each cover: firstItemSpace before the item at position 0 and
     * otherItemSpace before every other, leaving top, right and bottom at zero.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int firstItemSpace;
        private int otherItemSpace;

        public SpaceItemDecoration(int fSpace, int oSpace) {
            firstItemSpace = fSpace;
            otherItemSpace = oSpace;

        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildPosition(view);

            // A child with no position (-1) also counts as not first and gets otherItemSpace.
            if (position != 0) {// 不是第一个条目
                outRect.left = otherItemSpace;
            } else {// 是第一个条目
                outRect.left = firstItemSpace;
            }
        }
    }
}
