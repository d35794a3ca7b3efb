/*
 * Connects PlanetVideoView's annotated fields to the child views of a source view and sends clicks
 * on five of those views to the target's onClick. The constructor looks up every view by id,
 * failing when one is missing or has the wrong type, and keeps each clickable view in a field so
 * unbind can remove its listener later. unbind clears the target's fields and these references,
 * and it may run only once.
 */
package com.milavia.tv.viceo.widegt.planet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.LikeCommentView;
import com.milavia.tv.viceo.widegt.goods.GoodsItemView;
import com.makeramen.roundedimageview.RoundedImageView;

public class PlanetVideoView_ViewBinding implements Unbinder {
  private PlanetVideoView target;

  /**
   * Holds the avatar view so unbind can clear its listener; the four fields below hold the
   * nickname, content, cover and source-label views in that order.
   */
  private View view2131296576;

  private View view2131296587;

  private View view2131296577;

  private View view2131296578;

  private View view2131296583;

  @UiThread
  public PlanetVideoView_ViewBinding(PlanetVideoView target) {
    this(target, target);
  }

  @UiThread
  public PlanetVideoView_ViewBinding(final PlanetVideoView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is absent, and castView
    // throws when the found view is not the expected class.
    view = Utils.findRequiredView(source, R.id.discover_video_avatar, "field 'mDiscoverVideoAvatar' and method 'onClick'");
    target.mDiscoverVideoAvatar = Utils.castView(view, R.id.discover_video_avatar, "field 'mDiscoverVideoAvatar'", RoundedImageView.class);
    view2131296576 = view;
    // The debounced listener drops a click that arrives while an earlier one is still pending.
    // Otherwise it passes the clicked view to target.onClick, which uses the view's id to choose
    // the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_video_nickname, "field 'mDiscoverVideoNickname' and method 'onClick'");
    target.mDiscoverVideoNickname = Utils.castView(view, R.id.discover_video_nickname, "field 'mDiscoverVideoNickname'", TextView.class);
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_video_content, "field 'mDiscoverVideoContent' and method 'onClick'");
    target.mDiscoverVideoContent = Utils.castView(view, R.id.discover_video_content, "field 'mDiscoverVideoContent'", TextView.class);
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_video_cover, "field 'mDiscoverVideoCover' and method 'onClick'");
    target.mDiscoverVideoCover = Utils.castView(view, R.id.discover_video_cover, "field 'mDiscoverVideoCover'", RoundedImageView.class);
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step and get no reference field,
    // since unbind has no listener to remove from them.
    target.mDiscoverVideoGoodsView = Utils.findRequiredViewAsType(source, R.id.discover_video_goods_view, "field 'mDiscoverVideoGoodsView'", GoodsItemView.class);
    view = Utils.findRequiredView(source, R.id.discover_video_from, "field 'mDiscoverVideoFrom' and method 'onClick'");
    target.mDiscoverVideoFrom = Utils.castView(view, R.id.discover_video_from, "field 'mDiscoverVideoFrom'", TextView.class);
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDiscoverVideoLikeCommentView = Utils.findRequiredViewAsType(source, R.id.discover_video_like_comment_view, "field 'mDiscoverVideoLikeCommentView'", LikeCommentView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mShowAllContent = Utils.findRequiredViewAsType(source, R.id.discover_video_show_all_text, "field 'mShowAllContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanetVideoView target = this.target;
    // A second call finds target already null and throws, so the bindings are cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiscoverVideoAvatar = null;
    target.mDiscoverVideoNickname = null;
    target.mDiscoverVideoContent = null;
    target.mDiscoverVideoCover = null;
    target.mDiscoverVideoGoodsView = null;
    target.mDiscoverVideoFrom = null;
    target.mDiscoverVideoLikeCommentView = null;
    target.mDivider = null;
    target.mShowAllContent = null;

    // Removing each listener drops the anonymous listener, which holds the target, from a view
    // that may outlive this binding.
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
  }
}
