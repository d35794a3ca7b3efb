/*
 * Looks up each child view of the player info panel inside a source view, stores it in the
 * matching field of a PlayerInfoViewCtl, and attaches click listeners that forward taps to that
 * controller's methods. Every lookup is required, so the constructor may only run once the layout
 * holding these ids exists under source. Clickable views are also kept in private fields so that
 * unbind can detach their listeners, and unbind clears every field it set on the controller.
 * Several views share one handler: the like button and like count both call onLikeBtnClick, and
 * the share pair and the comment pair likewise share one method each.
 */
package com.milavia.tv.viceo.player.ctl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.fscommon.widget.LottieAnimateButton;
import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PlayerInfoViewCtl_ViewBinding implements Unbinder {
  /**
   * Controller whose fields are filled here; unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private PlayerInfoViewCtl target;

  /**
   * Each of these private view fields keeps one clickable view so that unbind can remove its
   * listener after the controller's own fields are nulled.
   */
  private View view2131296335;

  private View view2131296630;

  private View view2131296599;

  private View view2131296578;

  private View view2131296584;

  private View view2131296583;

  private View view2131296572;

  private View view2131296570;

  private View view2131296563;

  /**
   * Runs on the UI thread. findRequiredView and findRequiredViewAsType throw IllegalStateException
   * if an id is absent from source, and castView throws if the view is not of the expected class;
   * the quoted description is used in that error message.
   */
  @UiThread
  public PlayerInfoViewCtl_ViewBinding(final PlayerInfoViewCtl target, View source) {
    this.target = target;

    View view;
    target.mInfoRootView = Utils.findRequiredViewAsType(source, R.id.info_root, "field 'mInfoRootView'", ConstraintLayout.class);
    target.mVideoDesc = Utils.findRequiredViewAsType(source, R.id.tv_video_desc, "field 'mVideoDesc'", TextView.class);
    // A view that is both a field and a click target is found once, then cast for the field,
    // stored for unbind and given a listener, so all three refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv_publisher_name, "field 'mPublisherName' and method 'jumpToPersonalHomePage'");
    target.mPublisherName = Utils.castView(view, R.id.tv_publisher_name, "field 'mPublisherName'", TextView.class);
    view2131296335 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // step, so a quick double tap calls jumpToPersonalHomePage only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToPersonalHomePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.like_btn, "field 'mLikeBtn' and method 'onLikeBtnClick'");
    target.mLikeBtn = Utils.castView(view, R.id.like_btn, "field 'mLikeBtn'", LottieAnimateButton.class);
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeBtnClick();
      }
    });
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mCoverImageView'", ImageView.class);
    // The like count is a second tap target for the same onLikeBtnClick as the like button, so
    // both reach one handler.
    view = Utils.findRequiredView(source, R.id.tv_like_num, "field 'mLikeNum' and method 'onLikeBtnClick'");
    target.mLikeNum = Utils.castView(view, R.id.tv_like_num, "field 'mLikeNum'", TextView.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeBtnClick();
      }
    });
    target.mCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mCoin'", TextView.class);
    target.mCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'mCash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_num, "field 'mShareNum' and method 'shareVideo'");
    target.mShareNum = Utils.castView(view, R.id.tv_share_num, "field 'mShareNum'", TextView.class);
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'mShare' and method 'shareVideo'");
    // mShare and mComment are stored as plain View with no cast, so any view class in the layout
    // is accepted for them.
    target.mShare = view;
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'mCommentNum' and method 'showComment'");
    target.mCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'mCommentNum'", TextView.class);
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'mComment' and method 'showComment'");
    target.mComment = view;
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_topic_area, "field 'mTopicArea' and method 'jumpToTopicActivity'");
    // The topic area is also kept as a plain View; the topic name and cash text views bound below
    // are separate children with no listener.
    target.mTopicArea = view;
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToTopicActivity();
      }
    });
    target.mTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'mTopicName'", TextView.class);
    target.mTopicCash = Utils.findRequiredViewAsType(source, R.id.tv_topic_cash, "field 'mTopicCash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_shop_img, "field 'mBtnShopImage' and method 'showShopItems'");
    target.mBtnShopImage = Utils.castView(view, R.id.btn_shop_img, "field 'mBtnShopImage'", RoundedImageView.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showShopItems();
      }
    });
    target.mBtnShopTtile = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'mBtnShopTtile'", TextView.class);
    // mPlayerGesture is stored as a plain View and gets no click listener, so it is not among the
    // views that unbind detaches.
    target.mPlayerGesture = Utils.findRequiredView(source, R.id.player_gesture, "field 'mPlayerGesture'");
  }

  /**
   * Must be called at most once per binding; afterwards every controller view field set above is
   * null, and code reading them gets null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlayerInfoViewCtl target = this.target;
    // A second call fails here instead of on the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoRootView = null;
    target.mVideoDesc = null;
    target.mPublisherName = null;
    target.mLikeBtn = null;
    target.mCoverImageView = null;
    target.mLikeNum = null;
    target.mCoin = null;
    target.mCash = null;
    target.mShareNum = null;
    target.mShare = null;
    target.mCommentNum = null;
    target.mComment = null;
    target.mTopicArea = null;
    target.mTopicName = null;
    target.mTopicCash = null;
    target.mBtnShopImage = null;
    target.mBtnShopTtile = null;
    target.mPlayerGesture = null;

    // Removing the listeners drops the anonymous listener objects, which hold the controller, so
    // views that outlive it no longer reference it.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
  }
}
