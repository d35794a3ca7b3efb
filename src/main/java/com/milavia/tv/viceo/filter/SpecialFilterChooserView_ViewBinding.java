/*
 * Fills SpecialFilterChooserView's mListView with the color_special_list RecyclerView found in a
 * source view. findRequiredViewAsType fails if that view is missing or has the wrong type. unbind
 * clears the field and can run only once.
 */
package com.milavia.tv.viceo.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class SpecialFilterChooserView_ViewBinding implements Unbinder {
  private SpecialFilterChooserView target;

  @UiThread
  public SpecialFilterChooserView_ViewBinding(SpecialFilterChooserView target) {
    // With a single argument, the target view also serves as the view searched.
    this(target, target);
  }

  @UiThread
  public SpecialFilterChooserView_ViewBinding(SpecialFilterChooserView target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.color_special_list, "field 'mListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialFilterChooserView target = this.target;
    // The first unbind nulls target, so a second call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
