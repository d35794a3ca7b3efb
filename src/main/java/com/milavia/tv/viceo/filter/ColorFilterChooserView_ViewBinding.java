/*
 * Fills ColorFilterChooserView's list, title text, container and close-button fields with views
 * found by id, and nulls all four on unbind. The layout must already be inflated. A repeated
 * unbind throws IllegalStateException.
 */
package com.milavia.tv.viceo.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class ColorFilterChooserView_ViewBinding implements Unbinder {
  private ColorFilterChooserView target;

  @UiThread
  public ColorFilterChooserView_ViewBinding(ColorFilterChooserView target) {
    // The target serves as its own view root.
    this(target, target);
  }

  @UiThread
  public ColorFilterChooserView_ViewBinding(ColorFilterChooserView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // has a different type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.color_filter_list, "field 'mListView'", RecyclerView.class);
    target.filterText = Utils.findRequiredViewAsType(source, R.id.color_filter_text, "field 'filterText'", TextView.class);
    target.mEditDetailContainer = Utils.findRequiredViewAsType(source, R.id.edit_detail_container, "field 'mEditDetailContainer'", RelativeLayout.class);
    target.filterClose = Utils.findRequiredViewAsType(source, R.id.record_filter_close, "field 'filterClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorFilterChooserView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail at the null check.
    this.target = null;

    target.mListView = null;
    target.filterText = null;
    target.mEditDetailContainer = null;
    target.filterClose = null;
  }
}
