/*
 * Binds ShareOrderFragment's empty-state text and container on top of the base recycler-view
 * binding. It routes a debounced click on order_empty_bt to OnEmptyViewClicked. unbind clears
 * these and the listener before running the base unbind.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment_ViewBinding;

public class ShareOrderFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private ShareOrderFragment target;

  /**
   * The empty-state button is bound only for its click and has no fragment field, so this
   * reference is how unbind reaches it.
   */
  private View view7f080173;

  @UiThread
  public ShareOrderFragment_ViewBinding(final ShareOrderFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.orderEmptyView = Utils.findRequiredViewAsType(source, R.id.order_empty_view, "field 'orderEmptyView'", TextView.class);
    target.emptyOrderContainer = Utils.findRequiredViewAsType(source, R.id.empty_order_container, "field 'emptyOrderContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.order_empty_bt, "method 'OnEmptyViewClicked'");
    view7f080173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnEmptyViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareOrderFragment target = this.target;
    // A second unbind throws here, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderEmptyView = null;
    target.emptyOrderContainer = null;

    view7f080173.setOnClickListener(null);
    view7f080173 = null;

    // The base unbind runs last, after this class's own references are released.
    super.unbind();
  }
}
