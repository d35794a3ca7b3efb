/*
 * Fills OverlayChooserView's mListView by finding overlay_list in a source view.
 * findRequiredViewAsType fails if that view is missing or has the wrong type. unbind clears the
 * field again and works only once per binding.
 */
package com.milavia.tv.viceo.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.PageRecyclerView;

public class OverlayChooserView_ViewBinding implements Unbinder {
  private OverlayChooserView target;

  @UiThread
  public OverlayChooserView_ViewBinding(OverlayChooserView target) {
    // With a single argument, the target view also serves as the view searched.
    this(target, target);
  }

  @UiThread
  public OverlayChooserView_ViewBinding(OverlayChooserView target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.overlay_list, "field 'mListView'", PageRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverlayChooserView target = this.target;
    // The first unbind nulls target, so a second call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
