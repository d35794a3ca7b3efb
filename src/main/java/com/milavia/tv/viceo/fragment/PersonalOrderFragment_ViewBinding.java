/*
 * Binds PersonalOrderFragment's empty-state views and button on top of the base class binding. The
 * constructor finds both views as required views, which throws if either is missing, and routes
 * clicks on the button to OnEmptyViewClicked through a debouncing listener. unbind nulls those
 * fields, detaches the listener, and then lets the base class clear its own bindings.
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

public class PersonalOrderFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private PersonalOrderFragment target;

  /**
   * Held so that unbind can remove the listener.
   */
  private View orderEmptyBtView;

  @UiThread
  public PersonalOrderFragment_ViewBinding(PersonalOrderFragment target, View source) {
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
    PersonalOrderFragment target = this.target;
    // Calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderEmptyView = null;
    target.emptyOrderContainer = null;

    orderEmptyBtView.setOnClickListener(null);
    orderEmptyBtView = null;
    super.unbind();
  }
}
