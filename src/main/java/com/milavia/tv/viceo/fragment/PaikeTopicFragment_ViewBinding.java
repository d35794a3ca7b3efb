/*
 * Fills PaikeTopicFragment's total-count TextView and sort DropSpinnerView from the inflated
 * layout by id, after the base binding has bound the list views. unbind clears these fields, then
 * hands off to the base unbind.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment_ViewBinding;
import com.milavia.tv.viceo.widegt.DropSpinnerView;

public class PaikeTopicFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private PaikeTopicFragment target;

  @UiThread
  public PaikeTopicFragment_ViewBinding(PaikeTopicFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTotalText = Utils.findRequiredViewAsType(source, R.id.total_user, "field 'mTotalText'", TextView.class);
    target.mSpinnerView = Utils.findRequiredViewAsType(source, R.id.user_icon_sort, "field 'mSpinnerView'", DropSpinnerView.class);
  }

  @Override
  public void unbind() {
    PaikeTopicFragment target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalText = null;
    target.mSpinnerView = null;

    super.unbind();
  }
}
