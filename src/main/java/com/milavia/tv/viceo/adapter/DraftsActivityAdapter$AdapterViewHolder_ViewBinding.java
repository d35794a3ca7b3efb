/*
 * Wires the five views of a draft row into the row holder's fields by looking each one up by id
 * inside the row's root view, and nulls them again in unbind. The holder reference is the only
 * state; unbind can succeed just once, because it clears that reference and a second call throws.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class DraftsActivityAdapter$AdapterViewHolder_ViewBinding implements Unbinder {
  private DraftsActivityAdapter.AdapterViewHolder target;

  @UiThread
  public DraftsActivityAdapter$AdapterViewHolder_ViewBinding(
      DraftsActivityAdapter.AdapterViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the given class; the quoted field name only
    // appears in the exception message raised when a required view is missing.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.resource_image_view, "field 'mImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.resource_name, "field 'mName'", TextView.class);
    target.mTopicName = Utils.findRequiredViewAsType(source, R.id.resource_topic_name, "field 'mTopicName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.resource_save_time, "field 'mTime'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.resource_delete, "field 'mDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftsActivityAdapter.AdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mTopicName = null;
    target.mTime = null;
    target.mDelete = null;
  }
}
