/*
 * Binds the views of a theme page layout to fields on ThemeActivity and routes their clicks to its
 * handler methods, using ButterKnife's Unbinder contract. The constructor looks up each view by
 * resource id, casts it to the field's type and assigns it. Clickable views also get a
 * DebouncingOnClickListener and are kept in private fields. unbind() later reverses this: it nulls
 * the activity's view fields, detaches every listener and drops the kept views. Construction must
 * happen on the UI thread after the layout is inflated, and unbind may run at most once per
 * binding.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.PageLoadingView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Holds the bound activity and each clickable view so that unbind can undo exactly what the
 * constructor set up.
 */
public class ThemeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker.
   */
  private ThemeActivity target;

  /**
   * Each of these sixteen fields keeps one view that received a click listener, because the
   * activity field for it may be reassigned or cleared independently, and unbind still needs the
   * original view to remove the listener.
   */
  private View requirementMoreView;
  private View rewardRuleMoreView;
  private View templateMoreView;
  private View relatePlanetMoreView;
  private View goodsMoreView;
  private View videoSortView;
  private View backView;
  private View userHeaderView;
  private View userNameView;
  private View collectionBtnView;
  private View shareBtnView;
  private View loadingViewBackView;
  private View followView;
  private View takeVideoView;
  private View userMoneyLayoutView;
  private View commentView;

  /**
   * Convenience entry point that binds against the whole window, so every id below must exist
   * somewhere under the decor view.
   */
  @UiThread
  public ThemeActivity_ViewBinding(ThemeActivity target) {
    // getDecorView forces the window's decor to exist; calling this before setContentView would
    // find none of the ids and fail on the first lookup.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup against source, so source can be any root that contains the theme page
   * layout, not only the window.
   */
  @UiThread
  public ThemeActivity_ViewBinding(final ThemeActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view: it is first found untyped, then cast, then
    // given a listener, which needs the uncast reference.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has a
    // different class; the quoted description only serves that exception message, so a layout edit
    // that drops or retypes a view fails here rather than later.
    target.mParallaxLayout = Utils.findRequiredViewAsType(source, R.id.theme_parallax_image_layout, "field 'mParallaxLayout'", FrameLayout.class);
    target.mParallaxShade = Utils.findRequiredViewAsType(source, R.id.theme_parallax_image_shade, "field 'mParallaxShade'", ImageView.class);
    target.mThemeParallaxImage = Utils.findRequiredViewAsType(source, R.id.theme_parallax_image, "field 'mThemeParallaxImage'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.theme_scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.theme_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTaskName = Utils.findRequiredViewAsType(source, R.id.theme_task_name, "field 'mTaskName'", TextView.class);
    target.mMoneyLayout = Utils.findRequiredViewAsType(source, R.id.theme_task_money_layout, "field 'mMoneyLayout'", LinearLayout.class);
    target.mMoneyNum = Utils.findRequiredViewAsType(source, R.id.theme_task_money_num, "field 'mMoneyNum'", TextView.class);
    target.mTaskDeadline = Utils.findRequiredViewAsType(source, R.id.theme_task_deadline, "field 'mTaskDeadline'", TextView.class);
    target.mTaskStartTime = Utils.findRequiredViewAsType(source, R.id.theme_page_start_time, "field 'mTaskStartTime'", TextView.class);
    target.mRequirementLayout = Utils.findRequiredViewAsType(source, R.id.theme_requirement_layout, "field 'mRequirementLayout'", LinearLayout.class);
    target.mRequirement = Utils.findRequiredViewAsType(source, R.id.theme_task_requirement, "field 'mRequirement'", TextView.class);
    // Split into find, then cast, because the same view both fills mRequirementMore and gets a
    // listener; the description names both uses so a missing id reports the field and the method
    // together.
    view = Utils.findRequiredView(source, R.id.theme_requirement_more, "field 'mRequirementMore' and method 'onClick'");
    target.mRequirementMore = Utils.castView(view, R.id.theme_requirement_more, "field 'mRequirementMore'", TextView.class);
    // Stored separately from target.mRequirementMore so unbind can detach the listener even if the
    // activity has overwritten or nulled its own field.
    requirementMoreView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread runs the
    // re-enable it posts, so a fast double tap reaches the activity once; it calls doClick instead
    // of onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All the "more" links, sort, back, header, name, collection, share and money views share
        // this one handler, which gets the clicked view so it can tell them apart, normally by
        // v.getId().
        target.onClick(v);
      }
    });
    target.mRewardRuleLayout = Utils.findRequiredViewAsType(source, R.id.theme_reward_rule_layout, "field 'mRewardRuleLayout'", LinearLayout.class);
    target.mRewardRule = Utils.findRequiredViewAsType(source, R.id.theme_task_reward_rule, "field 'mRewardRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.theme_reward_rule_more, "field 'mRewardRuleMore' and method 'onClick'");
    target.mRewardRuleMore = Utils.castView(view, R.id.theme_reward_rule_more, "field 'mRewardRuleMore'", TextView.class);
    rewardRuleMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain findRequiredView with no cast: these divider lines are stored as View, so any view
    // class in the layout is accepted.
    target.mRewardRuleLine = Utils.findRequiredView(source, R.id.theme_reward_rule_line, "field 'mRewardRuleLine'");
    target.mRewardRuleLine2 = Utils.findRequiredView(source, R.id.theme_reward_rule_line2, "field 'mRewardRuleLine2'");
    // The id contains a double underscore; it must match the layout's id exactly, since the R.id
    // constant is looked up by that name.
    target.mTemplateLayout = Utils.findRequiredViewAsType(source, R.id.recommend_template__layout, "field 'mTemplateLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.recommend_template_more, "field 'mTemplateMore' and method 'onClick'");
    target.mTemplateMore = Utils.castView(view, R.id.recommend_template_more, "field 'mTemplateMore'", TextView.class);
    templateMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTemplateRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_template_recyclerview, "field 'mTemplateRecyclerView'", RecyclerView.class);
    target.mRelatePlanetLayout = Utils.findRequiredViewAsType(source, R.id.relate_planet__layout, "field 'mRelatePlanetLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relate_planet_more, "field 'mRelatePlanetMore' and method 'onClick'");
    target.mRelatePlanetMore = Utils.castView(view, R.id.relate_planet_more, "field 'mRelatePlanetMore'", TextView.class);
    relatePlanetMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRelatePlanetRecyclerView = Utils.findRequiredViewAsType(source, R.id.relate_planet_recyclerview, "field 'mRelatePlanetRecyclerView'", RecyclerView.class);
    // Typed as View rather than a layout class, so the goods section container can change class in
    // XML without changing this lookup.
    target.mGoodsLayout = Utils.findRequiredView(source, R.id.goods_layout, "field 'mGoodsLayout'");
    view = Utils.findRequiredView(source, R.id.theme_goods_more, "field 'mGoodsMore' and method 'onClick'");
    target.mGoodsMore = Utils.castView(view, R.id.theme_goods_more, "field 'mGoodsMore'", TextView.class);
    goodsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_recyclerview, "field 'mGoodsRecyclerView'", RecyclerView.class);
    target.mVideoNumber = Utils.findRequiredViewAsType(source, R.id.theme_video_number, "field 'mVideoNumber'", TextView.class);
    // The sort control goes through the shared onClick like the "more" links, so the activity's
    // dispatch must handle theme_video_sort as well.
    view = Utils.findRequiredView(source, R.id.theme_video_sort, "field 'mVideoSort' and method 'onClick'");
    target.mVideoSort = Utils.castView(view, R.id.theme_video_sort, "field 'mVideoSort'", TextView.class);
    videoSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVideosRecyclerview = Utils.findRequiredViewAsType(source, R.id.theme_video_recyclerview, "field 'mVideosRecyclerview'", RecyclerView.class);
    target.mVideosLine = Utils.findRequiredView(source, R.id.theme_videos_line, "field 'mVideosLine'");
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.theme_title_bar, "field 'mTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.theme_page_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.theme_page_back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The header icon and the user name just below both route to onClick, giving two tap targets
    // that the handler can treat alike.
    view = Utils.findRequiredView(source, R.id.theme_page_header_icon, "field 'mUserHeader' and method 'onClick'");
    target.mUserHeader = Utils.castView(view, R.id.theme_page_header_icon, "field 'mUserHeader'", RoundedImageView.class);
    userHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSponsorName = Utils.findRequiredViewAsType(source, R.id.theme_page_toolbar_title, "field 'mSponsorName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.theme_page_user_name, "field 'mUserName' and method 'onClick'");
    target.mUserName = Utils.castView(view, R.id.theme_page_user_name, "field 'mUserName'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme_page_collection, "field 'mCollectionBtn' and method 'onClick'");
    target.mCollectionBtn = Utils.castView(view, R.id.theme_page_collection, "field 'mCollectionBtn'", ImageView.class);
    collectionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme_page_share, "field 'mShareBtn' and method 'onClick'");
    target.mShareBtn = Utils.castView(view, R.id.theme_page_share, "field 'mShareBtn'", ImageView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.theme_classics_header, "field 'mRefreshHeader'", ClassicsHeader.class);
    // Two separate PageLoadingView instances are bound: one for the whole page and one for the
    // video list only.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.theme_page_loading, "field 'mLoadingView'", PageLoadingView.class);
    target.mVideosLayout = Utils.findRequiredViewAsType(source, R.id.theme_video_layout, "field 'mVideosLayout'", LinearLayout.class);
    target.mVideosLoadingView = Utils.findRequiredViewAsType(source, R.id.theme_video_loading, "field 'mVideosLoadingView'", PageLoadingView.class);
    // A second back button that lives inside the loading overlay, so the user can leave while the
    // page is still loading; it shares onClick with theme_page_back and has a different id.
    view = Utils.findRequiredView(source, R.id.loading_view_theme_page_back, "field 'mLoadingViewBack' and method 'onClick'");
    target.mLoadingViewBack = Utils.castView(view, R.id.loading_view_theme_page_back, "field 'mLoadingViewBack'", ImageView.class);
    loadingViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", FrameLayout.class);
    // Unlike the views above, this listener calls a no-argument method, so onLlFollowClicked
    // cannot tell which view fired; it is wired only to ll_follow.
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'onLlFollowClicked'");
    target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlFollowClicked();
      }
    });
    // Same pattern as follow: a dedicated no-argument handler for the take-video entry.
    view = Utils.findRequiredView(source, R.id.ll_take_video, "field 'llTakeVideo' and method 'onLlTakeVideoClicked'");
    target.llTakeVideo = Utils.castView(view, R.id.ll_take_video, "field 'llTakeVideo'", LinearLayout.class);
    takeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlTakeVideoClicked();
      }
    });
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.ivTakeVideo = Utils.findRequiredViewAsType(source, R.id.iv_take_video, "field 'ivTakeVideo'", ImageView.class);
    target.tvThemeState = Utils.findRequiredViewAsType(source, R.id.tv_theme_state, "field 'tvThemeState'", TextView.class);
    target.mRewarderLayout = Utils.findRequiredViewAsType(source, R.id.theme_page_rewarder_layout, "field 'mRewarderLayout'", LinearLayout.class);
    target.mRewarderContainer = Utils.findRequiredViewAsType(source, R.id.theme_page_rewarder_list_layout, "field 'mRewarderContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.theme_page_user_money_layout, "field 'mUserMoneyLayout' and method 'onClick'");
    target.mUserMoneyLayout = Utils.castView(view, R.id.theme_page_user_money_layout, "field 'mUserMoneyLayout'", LinearLayout.class);
    userMoneyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The "2" fields are a second set of header, name and task-name views kept apart from the
    // first; only the first header and name are clickable.
    target.mUserHeader2 = Utils.findRequiredViewAsType(source, R.id.theme_page_header_icon2, "field 'mUserHeader2'", RoundedImageView.class);
    target.mUserName2 = Utils.findRequiredViewAsType(source, R.id.theme_page_user_name2, "field 'mUserName2'", TextView.class);
    target.mUserMoney = Utils.findRequiredViewAsType(source, R.id.theme_page_user_money, "field 'mUserMoney'", TextView.class);
    target.mTaskName2 = Utils.findRequiredViewAsType(source, R.id.theme_task_name2, "field 'mTaskName2'", TextView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.theme_page_info_layout, "field 'mInfoLayout'", RelativeLayout.class);
    // No field is assigned for ll_comment; the view is still required, so the layout must contain
    // it even though the activity never holds it.
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onLlCommentClicked'");
    commentView = view;
    // The listener keeps the final target captured, so the view holds the activity alive until
    // unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlCommentClicked();
      }
    });
  }

  /**
   * Must be called once, typically when the activity is destroyed; any subclass overriding it has
   * to call super so these bindings are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before clearing the field, so the nulling below still has the activity
    // while the binding already reads as cleared.
    ThemeActivity target = this.target;
    // A second unbind call ends up here with a null target and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from keeping references to the view tree after
    // unbind; code that reads these fields afterwards sees null.
    target.mParallaxLayout = null;
    target.mParallaxShade = null;
    target.mThemeParallaxImage = null;
    target.mScrollView = null;
    target.mRefreshLayout = null;
    target.mTaskName = null;
    target.mMoneyLayout = null;
    target.mMoneyNum = null;
    target.mTaskDeadline = null;
    target.mTaskStartTime = null;
    target.mRequirementLayout = null;
    target.mRequirement = null;
    target.mRequirementMore = null;
    target.mRewardRuleLayout = null;
    target.mRewardRule = null;
    target.mRewardRuleMore = null;
    target.mRewardRuleLine = null;
    target.mRewardRuleLine2 = null;
    target.mTemplateLayout = null;
    target.mTemplateMore = null;
    target.mTemplateRecyclerView = null;
    target.mRelatePlanetLayout = null;
    target.mRelatePlanetMore = null;
    target.mRelatePlanetRecyclerView = null;
    target.mGoodsLayout = null;
    target.mGoodsMore = null;
    target.mGoodsRecyclerView = null;
    target.mVideoNumber = null;
    target.mVideoSort = null;
    target.mVideosRecyclerview = null;
    target.mVideosLine = null;
    target.mTitleBar = null;
    target.mBack = null;
    target.mUserHeader = null;
    target.mSponsorName = null;
    target.mUserName = null;
    target.mCollectionBtn = null;
    target.mShareBtn = null;
    target.mRefreshHeader = null;
    target.mLoadingView = null;
    target.mVideosLayout = null;
    target.mVideosLoadingView = null;
    target.mLoadingViewBack = null;
    target.mRoot = null;
    target.llFollow = null;
    target.llTakeVideo = null;
    target.ivFollow = null;
    target.tvFollow = null;
    target.ivTakeVideo = null;
    target.tvThemeState = null;
    target.mRewarderLayout = null;
    target.mRewarderContainer = null;
    target.mUserMoneyLayout = null;
    target.mUserHeader2 = null;
    target.mUserName2 = null;
    target.mUserMoney = null;
    target.mTaskName2 = null;
    target.mInfoLayout = null;

    // Removing each listener breaks the view to listener to activity reference chain created by
    // the anonymous listeners; the kept views are used because they are the exact instances that
    // received a listener.
    requirementMoreView.setOnClickListener(null);
    requirementMoreView = null;
    rewardRuleMoreView.setOnClickListener(null);
    rewardRuleMoreView = null;
    templateMoreView.setOnClickListener(null);
    templateMoreView = null;
    relatePlanetMoreView.setOnClickListener(null);
    relatePlanetMoreView = null;
    goodsMoreView.setOnClickListener(null);
    goodsMoreView = null;
    videoSortView.setOnClickListener(null);
    videoSortView = null;
    backView.setOnClickListener(null);
    backView = null;
    userHeaderView.setOnClickListener(null);
    userHeaderView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    collectionBtnView.setOnClickListener(null);
    collectionBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    loadingViewBackView.setOnClickListener(null);
    loadingViewBackView = null;
    followView.setOnClickListener(null);
    followView = null;
    takeVideoView.setOnClickListener(null);
    takeVideoView = null;
    userMoneyLayoutView.setOnClickListener(null);
    userMoneyLayoutView = null;
    // Last of the sixteen clickable views; any click listener added to the constructor needs a
    // matching removal and null here, or that view keeps referencing the activity.
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
