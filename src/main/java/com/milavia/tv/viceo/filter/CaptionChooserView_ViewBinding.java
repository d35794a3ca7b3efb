/*
 * Fills CaptionChooserView's list field with the RecyclerView found by id and nulls it on unbind.
 * A second unbind throws IllegalStateException.
 */
package com.milavia.tv.viceo.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class CaptionChooserView_ViewBinding implements Unbinder {
  private CaptionChooserView target;

  @UiThread
  public CaptionChooserView_ViewBinding(CaptionChooserView target) {
    this(target, target);
  }

  @UiThread
  public CaptionChooserView_ViewBinding(CaptionChooserView target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing or is not a RecyclerView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.caption_list, "field 'mListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptionChooserView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
