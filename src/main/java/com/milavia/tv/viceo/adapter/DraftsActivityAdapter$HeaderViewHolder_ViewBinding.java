/*
 * Finds the header container of the drafts list in the header's root view, stores it in the
 * holder, and clears it on unbind. Each binding can be unbound once; a repeated call finds the
 * target already null and throws IllegalStateException.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class DraftsActivityAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private DraftsActivityAdapter.HeaderViewHolder target;

  @UiThread
  public DraftsActivityAdapter$HeaderViewHolder_ViewBinding(
      DraftsActivityAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.draft_header_container, "field 'mHeaderView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftsActivityAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
  }
}
