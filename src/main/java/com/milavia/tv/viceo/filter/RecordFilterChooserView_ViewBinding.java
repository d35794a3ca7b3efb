/*
 * Fills RecordFilterChooserView's three views by ID from a source view: the close icon, the
 * overlay frame layout and the material list. findRequiredViewAsType fails if any of them is
 * missing or has the wrong type. The fields are assigned in that order, so a failure leaves the
 * later ones unset. unbind nulls all three fields and may be called only once.
 */
package com.milavia.tv.viceo.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class RecordFilterChooserView_ViewBinding implements Unbinder {
  private RecordFilterChooserView target;

  @UiThread
  public RecordFilterChooserView_ViewBinding(RecordFilterChooserView target) {
    // With a single argument, the target view also serves as the view searched.
    this(target, target);
  }

  @UiThread
  public RecordFilterChooserView_ViewBinding(RecordFilterChooserView target, View source) {
    this.target = target;

    target.pasteCloseView = Utils.findRequiredViewAsType(source, R.id.record_pasterView_close, "field 'pasteCloseView'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.recorder_overlay_layout, "field 'mLayout'", FrameLayout.class);
    target.pasteView = Utils.findRequiredViewAsType(source, R.id.record_pasterView, "field 'pasteView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordFilterChooserView target = this.target;
    // The first unbind nulls target, so a second call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same three fields that the constructor set.
    target.pasteCloseView = null;
    target.mLayout = null;
    target.pasteView = null;
  }
}
