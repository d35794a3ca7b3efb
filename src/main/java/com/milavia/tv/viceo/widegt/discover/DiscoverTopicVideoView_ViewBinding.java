/*
 * Connects DiscoverTopicVideoView's ten annotated fields and its onClick method to views in the
 * layout. Six views are only looked up and assigned. The topic name, video count, requirement text
 * and source planet views are also given click listeners that forward to target.onClick. Those
 * four are kept in fields so that unbind, after clearing every target field, can detach their
 * listeners; unbind may run only once.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.LikeCommentView;
import com.milavia.tv.viceo.widegt.goods.GoodsItemView;

public class DiscoverTopicVideoView_ViewBinding implements Unbinder {
  private DiscoverTopicVideoView target;

  /**
   * Kept only so unbind can remove the click listeners set on these four views.
   */
  private View topicNameView;
  private View countView;
  private View contentView;
  private View fromView;

  @UiThread
  public DiscoverTopicVideoView_ViewBinding(DiscoverTopicVideoView target) {
    // The card view itself is the root for every id lookup.
    this(target, target);
  }

  @UiThread
  public DiscoverTopicVideoView_ViewBinding(final DiscoverTopicVideoView target, View source) {
    this.target = target;

    View view;
    // Lookups throw when the id is missing or the view has another type, and the message names the
    // field.
    target.mDiscoverTopicIconTopicIcon = Utils.findRequiredViewAsType(source, R.id.discover_topic_icon_topic_icon, "field 'mDiscoverTopicIconTopicIcon'", ImageView.class);
    // A view that is both a field and a click source is found first and cast separately, so the
    // same reference can be assigned, stored and given a listener; the description names both uses
    // for the error message.
    view = Utils.findRequiredView(source, R.id.discover_topic_video_topic_name, "field 'mDiscoverTopicVideoTopicName' and method 'onClick'");
    target.mDiscoverTopicVideoTopicName = Utils.castView(view, R.id.discover_topic_video_topic_name, "field 'mDiscoverTopicVideoTopicName'", TextView.class);
    topicNameView = view;
    // The debouncing listener drops taps that come right after an accepted one, so a quick double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_topic_video_count, "field 'mDiscoverTopicVideoCount' and method 'onClick'");
    target.mDiscoverTopicVideoCount = Utils.castView(view, R.id.discover_topic_video_count, "field 'mDiscoverTopicVideoCount'", TextView.class);
    countView = view;
    // Same wiring as the topic name: all four clickable views share the single onClick, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_topic_video_content, "field 'mDiscoverTopicVideoContent' and method 'onClick'");
    target.mDiscoverTopicVideoContent = Utils.castView(view, R.id.discover_topic_video_content, "field 'mDiscoverTopicVideoContent'", TextView.class);
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are looked up and cast in one step.
    target.mDiscoverTopicVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.discover_topic_video_recycler_view, "field 'mDiscoverTopicVideoRecyclerView'", RecyclerView.class);
    target.mDiscoverTopicVideoGoodsView = Utils.findRequiredViewAsType(source, R.id.discover_topic_video_goods_view, "field 'mDiscoverTopicVideoGoodsView'", GoodsItemView.class);
    view = Utils.findRequiredView(source, R.id.discover_topic_video_from, "field 'mDiscoverTopicVideoFrom' and method 'onClick'");
    target.mDiscoverTopicVideoFrom = Utils.castView(view, R.id.discover_topic_video_from, "field 'mDiscoverTopicVideoFrom'", TextView.class);
    fromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDiscoverTopicVideoLikeCommentView = Utils.findRequiredViewAsType(source, R.id.discover_topic_video_like_comment_view, "field 'mDiscoverTopicVideoLikeCommentView'", LikeCommentView.class);
    target.mDiscoverTopicVideoShowAllText = Utils.findRequiredViewAsType(source, R.id.discover_topic_video_show_all_text, "field 'mDiscoverTopicVideoShowAllText'", TextView.class);
    target.mDiscoverTopicVideoMoney = Utils.findRequiredViewAsType(source, R.id.discover_topic_video_money, "field 'mDiscoverTopicVideoMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverTopicVideoView target = this.target;
    // Calling unbind a second time throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten bound fields on the card are cleared.
    target.mDiscoverTopicIconTopicIcon = null;
    target.mDiscoverTopicVideoTopicName = null;
    target.mDiscoverTopicVideoCount = null;
    target.mDiscoverTopicVideoContent = null;
    target.mDiscoverTopicVideoRecyclerView = null;
    target.mDiscoverTopicVideoGoodsView = null;
    target.mDiscoverTopicVideoFrom = null;
    target.mDiscoverTopicVideoLikeCommentView = null;
    target.mDiscoverTopicVideoShowAllText = null;
    target.mDiscoverTopicVideoMoney = null;

    // Each listener is removed before its reference is dropped, so a tap after unbind no longer
    // reaches the card.
    topicNameView.setOnClickListener(null);
    topicNameView = null;
    countView.setOnClickListener(null);
    countView = null;
    contentView.setOnClickListener(null);
    contentView = null;
    fromView.setOnClickListener(null);
    fromView = null;
  }
}
