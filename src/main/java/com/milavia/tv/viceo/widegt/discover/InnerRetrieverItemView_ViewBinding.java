/*
 * Sets the recycler view field of InnerRetrieverItemView by looking it up by id in a source view,
 * and clears it again on unbind.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class InnerRetrieverItemView_ViewBinding implements Unbinder {
  private InnerRetrieverItemView target;

  @UiThread
  public InnerRetrieverItemView_ViewBinding(InnerRetrieverItemView target) {
    // Uses the view itself as the search root, because its layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public InnerRetrieverItemView_ViewBinding(InnerRetrieverItemView target, View source) {
    this.target = target;

    // Throws if the id is absent or the view found is not a RecyclerView.
    target.mInnerRetrieverRecyclerView = Utils.findRequiredViewAsType(source, R.id.inner_retriever_recycler_view, "field 'mInnerRetrieverRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InnerRetrieverItemView target = this.target;
    // A binding can be released only once, because target is set to null before the field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInnerRetrieverRecyclerView = null;
  }
}
