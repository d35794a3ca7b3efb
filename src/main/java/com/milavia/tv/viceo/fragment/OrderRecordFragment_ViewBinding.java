/*
 * Extends the base recycler-view binding with the record_root container that OrderRecordFragment
 * hides when it has no records. The constructor lets the base bind its views first. unbind clears
 * this class's field and then delegates to the base, throwing if called twice.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment_ViewBinding;

public class OrderRecordFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private OrderRecordFragment target;

  @UiThread
  public OrderRecordFragment_ViewBinding(OrderRecordFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecordRoot = Utils.findRequiredViewAsType(source, R.id.record_root, "field 'mRecordRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecordRoot = null;

    super.unbind();
  }
}
