/*
 * Attaches ShareMakingMoneyFragment to its layout. The constructor looks up each required view by
 * id and casts it into the fragment's fields. It gives the three clickable views a debounced
 * listener that forwards to the fragment's single onClick. unbind nulls those fields, detaches the
 * listeners and throws if run a second time. It implements Unbinder directly, so there is no base
 * binding to call.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.PageLoadingView;
import com.milavia.tv.viceo.widegt.ShareGoodsView;
import com.milavia.tv.viceo.widegt.actionbar.NormalActionbar;

public class ShareMakingMoneyFragment_ViewBinding implements Unbinder {
  private ShareMakingMoneyFragment target;

  /**
   * The share-image view, kept so unbind can remove its listener after the fragment's field is
   * cleared.
   */
  private View view7f080239;

  /**
   * The description view, kept for the same reason. Whether its clicks go through still depends on
   * the fragment's setClickable call in bindGoodsData.
   */
  private View view7f08023b;

  /**
   * The share-command view, kept for the same reason.
   */
  private View view7f080237;

  @UiThread
  public ShareMakingMoneyFragment_ViewBinding(final ShareMakingMoneyFragment target, View source) {
    this.target = target;

    View view;
    target.mNormalActionbar = Utils.findRequiredViewAsType(source, R.id.normal_actionbar, "field 'mNormalActionbar'", NormalActionbar.class);
    target.mShareGoodsView = Utils.findRequiredViewAsType(source, R.id.share_goods_view, "field 'mShareGoodsView'", ShareGoodsView.class);
    target.mEstimateCommissionText = Utils.findRequiredViewAsType(source, R.id.estimate_commission_text, "field 'mEstimateCommissionText'", TextView.class);
    // findRequiredView fails with this description if the id is absent from the layout. The
    // description names both the field and the method that depend on the view.
    view = Utils.findRequiredView(source, R.id.share_image_bt, "field 'mShareImageBt' and method 'onClick'");
    target.mShareImageBt = Utils.castView(view, R.id.share_image_bt, "field 'mShareImageBt'", TextView.class);
    view7f080239 = view;
    // Debounced so a fast double tap does not run onClick twice. onClick then dispatches by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mShareCommandTitleText = Utils.findRequiredViewAsType(source, R.id.share_command_title_text, "field 'mShareCommandTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_command_desc_text, "field 'mShareCommandDescText' and method 'onClick'");
    target.mShareCommandDescText = Utils.castView(view, R.id.share_command_desc_text, "field 'mShareCommandDescText'", TextView.class);
    view7f08023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_command_bt, "field 'mShareCommandBt' and method 'onClick'");
    target.mShareCommandBt = Utils.castView(view, R.id.share_command_bt, "field 'mShareCommandBt'", TextView.class);
    view7f080237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.page_loading_view, "field 'mLoadingView'", PageLoadingView.class);
    // Bound as a plain View, so no cast is needed.
    target.mCommandLayout = Utils.findRequiredView(source, R.id.command_layout, "field 'mCommandLayout'");
    target.currentPrice = Utils.findRequiredViewAsType(source, R.id.share_command_current_price, "field 'currentPrice'", TextView.class);
    target.quanPrice = Utils.findRequiredViewAsType(source, R.id.share_command_quan_price, "field 'quanPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareMakingMoneyFragment target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNormalActionbar = null;
    target.mShareGoodsView = null;
    target.mEstimateCommissionText = null;
    target.mShareImageBt = null;
    target.mShareCommandTitleText = null;
    target.mShareCommandDescText = null;
    target.mShareCommandBt = null;
    target.mLoadingView = null;
    target.mCommandLayout = null;
    target.currentPrice = null;
    target.quanPrice = null;

    // The listeners are cleared through the held references, because the fragment's own fields
    // were nulled just above.
    view7f080239.setOnClickListener(null);
    view7f080239 = null;
    view7f08023b.setOnClickListener(null);
    view7f08023b = null;
    view7f080237.setOnClickListener(null);
    view7f080237 = null;
  }
}
