/*
 * Fills PersonalCollectGoodFragment's empty-state TextView by id after the base binding's own
 * views. unbind clears it and then runs the base unbind.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment_ViewBinding;

public class PersonalCollectGoodFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private PersonalCollectGoodFragment target;

  @UiThread
  public PersonalCollectGoodFragment_ViewBinding(PersonalCollectGoodFragment target, View source) {
    super(target, source);

    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.good_videos_empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalCollectGoodFragment target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;

    super.unbind();
  }
}
