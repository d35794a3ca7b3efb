/*
 * Binds the views and the click handler of PersonalInviteOrderFragment on top of the base class
 * binding. The constructor looks up the empty-state text and container as required views, which
 * throws if either is missing from the layout. It also makes the empty-state button call
 * OnEmptyViewClicked through a debouncing listener. unbind clears those fields and the listener,
 * and then lets the base class clear its own bindings.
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

public class PersonalInviteOrderFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private PersonalInviteOrderFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View orderEmptyBtView;

  @UiThread
  public PersonalInviteOrderFragment_ViewBinding(PersonalInviteOrderFragment target, View source) {
    super(target, source);

    this.target = target;

    target.orderEmptyView = Utils.findRequiredViewAsType(source, R.id.order_empty_view, "field 'orderEmptyView'", TextView.class);
    target.emptyOrderContainer = Utils.findRequiredViewAsType(source, R.id.empty_order_container, "field 'emptyOrderContainer'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.order_empty_bt, "method 'OnEmptyViewClicked'");
    orderEmptyBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnEmptyViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInviteOrderFragment target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderEmptyView = null;
    target.emptyOrderContainer = null;

    orderEmptyBtView.setOnClickListener(null);
    orderEmptyBtView = null;
    super.unbind();
  }
}
