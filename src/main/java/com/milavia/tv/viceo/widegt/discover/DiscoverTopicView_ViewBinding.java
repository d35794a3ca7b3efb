/*
 * Looks up the title and recycler views of a DiscoverTopicView by id, stores them in its fields,
 * and clears them again on unbind. The one-argument constructor searches inside the target view
 * itself. If a view is missing or has the wrong type, the lookup throws while the binding is being
 * built.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class DiscoverTopicView_ViewBinding implements Unbinder {
  private DiscoverTopicView target;

  @UiThread
  public DiscoverTopicView_ViewBinding(DiscoverTopicView target) {
    this(target, target);
  }

  @UiThread
  public DiscoverTopicView_ViewBinding(DiscoverTopicView target, View source) {
    this.target = target;

    target.mDiscoverTopicTitle = Utils.findRequiredViewAsType(source, R.id.discover_topic_title, "field 'mDiscoverTopicTitle'", TextView.class);
    target.mDiscoverTopicRecyclerView = Utils.findRequiredViewAsType(source, R.id.discover_topic_recycler_view, "field 'mDiscoverTopicRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverTopicView target = this.target;
    // unbind works only once; a second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiscoverTopicTitle = null;
    target.mDiscoverTopicRecyclerView = null;
  }
}
