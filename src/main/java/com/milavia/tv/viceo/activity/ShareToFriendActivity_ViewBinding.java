/*
 * Connects ShareToFriendActivity to its layout through ButterKnife. The constructor finds each
 * bound id in the source view, stores the view in the activity's field, and attaches click
 * listeners that call shareText, shareImage, finishActivity and copyInviteCode. The clicked views
 * are also kept in this class so unbind can detach their listeners. unbind clears every field it
 * set and can run only once.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;

public class ShareToFriendActivity_ViewBinding implements Unbinder {
  private ShareToFriendActivity target;

  private View btnShareInviteLinkView;
  private View btnShareInviteImageView;
  private View ivBackView;
  private View copyInviteCodeView;

  @UiThread
  public ShareToFriendActivity_ViewBinding(ShareToFriendActivity target) {
    // Binds against the window's decor view, so the layout must already be set, or the lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareToFriendActivity_ViewBinding(final ShareToFriendActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error that is raised when the id is missing or the
    // view has the wrong type.
    target.mTVTitls = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTVTitls'", TextView.class);
    target.mInviteImageRV = Utils.findRequiredViewAsType(source, R.id.invite_image_rv, "field 'mInviteImageRV'", RecyclerView.class);
    target.mInviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'mInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share_invite_link, "field 'mBtnShareInviteLink' and method 'shareText'");
    target.mBtnShareInviteLink = Utils.castView(view, R.id.btn_share_invite_link, "field 'mBtnShareInviteLink'", TextView.class);
    btnShareInviteLinkView = view;
    // Wrapping the call in ButterKnife's debouncing listener keeps rapid repeat taps from starting
    // more than one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_invite_image, "field 'mBtnShareInviteImage' and method 'shareImage'");
    target.mBtnShareInviteImage = Utils.castView(view, R.id.btn_share_invite_image, "field 'mBtnShareInviteImage'", TextView.class);
    btnShareInviteImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImage();
      }
    });
    target.mPageLoadingView = Utils.findRequiredViewAsType(source, R.id.com_fragment_loading, "field 'mPageLoadingView'", LoadingExceptionView.class);
    target.mRoot = Utils.findRequiredView(source, R.id.info_root, "field 'mRoot'");
    // The back and copy views have no field in the activity. The reference is kept only here, so
    // unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'finishActivity'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_invite_code, "method 'copyInviteCode'");
    copyInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyInviteCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareToFriendActivity target = this.target;
    // The first call sets target to null, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVTitls = null;
    target.mInviteImageRV = null;
    target.mInviteCode = null;
    target.mBtnShareInviteLink = null;
    target.mBtnShareInviteImage = null;
    target.mPageLoadingView = null;
    target.mRoot = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it.
    btnShareInviteLinkView.setOnClickListener(null);
    btnShareInviteLinkView = null;
    btnShareInviteImageView.setOnClickListener(null);
    btnShareInviteImageView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    copyInviteCodeView.setOnClickListener(null);
    copyInviteCodeView = null;
  }
}
