/*
 * Connects PlanetAuditFriendView to its layout. The constructor looks up each required child by
 * id, casts it to its field's type and assigns it, then attaches click forwarders to the refuse
 * and pass buttons. unbind undoes this once by clearing the fields and the listeners.
 */
package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PlanetAuditFriendView_ViewBinding implements Unbinder {
  private PlanetAuditFriendView target;

  /**
   * Kept so unbind can remove the listener after the target's field is cleared.
   */
  private View tvRefuseView;

  private View tvPassView;

  @UiThread
  public PlanetAuditFriendView_ViewBinding(PlanetAuditFriendView target) {
    // The view is its own root, so it serves as both the target and the source of lookups.
    this(target, target);
  }

  @UiThread
  public PlanetAuditFriendView_ViewBinding(final PlanetAuditFriendView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, using the given description, if the id is missing or the view
    // has another type.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onTvRefuseClicked'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    tvRefuseView = view;
    // DebouncingOnClickListener filters rapid repeat clicks and then calls the target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRefuseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onTvPassClicked'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPassClicked();
      }
    });
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvApplyReason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tvApplyReason'", TextView.class);
    target.llApplyReason = Utils.findRequiredViewAsType(source, R.id.ll_apply_reason, "field 'llApplyReason'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanetAuditFriendView target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvNickName = null;
    target.tvRefuse = null;
    target.tvPass = null;
    target.tvApplyTime = null;
    target.tvApplyReason = null;
    target.llApplyReason = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the target.
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
  }
}
