/*
 * Binds DiscoverVideoView's child views to its @BindView fields and forwards taps to its onClick.
 * Avatar, nickname, content, cover and from views each get a debouncing listener and a kept
 * reference. The goods, like/comment and show-all views are only assigned. unbind clears the
 * target's eight fields and the five listeners, and it throws if called twice.
 */
package com.milavia.tv.viceo.widegt.discover;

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

public class DiscoverVideoView_ViewBinding implements Unbinder {
  private DiscoverVideoView target;

  private View mAvatarView;

  private View mNicknameView;

  private View mContentView;

  private View mCoverView;

  private View mFromView;

  @UiThread
  public DiscoverVideoView_ViewBinding(DiscoverVideoView target) {
    // Uses the view itself as the search root, so the ids are looked up in its inflated layout.
    this(target, target);
  }

  @UiThread
  public DiscoverVideoView_ViewBinding(final DiscoverVideoView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id. castView throws if
    // the view is not the expected class.
    view = Utils.findRequiredView(source, R.id.discover_video_avatar, "field 'mDiscoverVideoAvatar' and method 'onClick'");
    target.mDiscoverVideoAvatar = Utils.castView(view, R.id.discover_video_avatar, "field 'mDiscoverVideoAvatar'", RoundedImageView.class);
    // Stored so unbind can remove this listener.
    mAvatarView = view;
    // Debouncing drops repeat taps until it re-enables itself, so a fast double tap on the avatar
    // starts only one profile screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_video_nickname, "field 'mDiscoverVideoNickname' and method 'onClick'");
    target.mDiscoverVideoNickname = Utils.castView(view, R.id.discover_video_nickname, "field 'mDiscoverVideoNickname'", TextView.class);
    mNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_video_content, "field 'mDiscoverVideoContent' and method 'onClick'");
    target.mDiscoverVideoContent = Utils.castView(view, R.id.discover_video_content, "field 'mDiscoverVideoContent'", TextView.class);
    mContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_video_cover, "field 'mDiscoverVideoCover' and method 'onClick'");
    target.mDiscoverVideoCover = Utils.castView(view, R.id.discover_video_cover, "field 'mDiscoverVideoCover'", RoundedImageView.class);
    mCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Has no click handler, so findRequiredViewAsType looks it up and casts it in one step, and no
    // reference is kept.
    target.mDiscoverVideoGoodsView = Utils.findRequiredViewAsType(source, R.id.discover_video_goods_view, "field 'mDiscoverVideoGoodsView'", GoodsItemView.class);
    view = Utils.findRequiredView(source, R.id.discover_video_from, "field 'mDiscoverVideoFrom' and method 'onClick'");
    target.mDiscoverVideoFrom = Utils.castView(view, R.id.discover_video_from, "field 'mDiscoverVideoFrom'", TextView.class);
    mFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The like/comment and show-all views have no click handler here and are only assigned.
    target.mDiscoverVideoLikeCommentView = Utils.findRequiredViewAsType(source, R.id.discover_video_like_comment_view, "field 'mDiscoverVideoLikeCommentView'", LikeCommentView.class);
    target.mDiscoverVideoShowAllText = Utils.findRequiredViewAsType(source, R.id.discover_video_show_all_text, "field 'mDiscoverVideoShowAllText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverVideoView target = this.target;
    // A binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a second call hits the check above.
    this.target = null;

    // All eight bound fields are cleared, including those without listeners.
    target.mDiscoverVideoAvatar = null;
    target.mDiscoverVideoNickname = null;
    target.mDiscoverVideoContent = null;
    target.mDiscoverVideoCover = null;
    target.mDiscoverVideoGoodsView = null;
    target.mDiscoverVideoFrom = null;
    target.mDiscoverVideoLikeCommentView = null;
    target.mDiscoverVideoShowAllText = null;

    // Every listener captures the target, so detaching each one stops the child views from holding
    // the target.
    mAvatarView.setOnClickListener(null);
    mAvatarView = null;
    mNicknameView.setOnClickListener(null);
    mNicknameView = null;
    mContentView.setOnClickListener(null);
    mContentView = null;
    mCoverView.setOnClickListener(null);
    mCoverView = null;
    mFromView.setOnClickListener(null);
    mFromView = null;
  }
}
