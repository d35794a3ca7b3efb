/*
 * Binds the search feed fragment's fallback ViewStub on top of the base class's bindings, and
 * clears that field again when unbinding.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment_ViewBinding;

public class SearchResultFeedFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private SearchResultFeedFragment target;

  @UiThread
  public SearchResultFeedFragment_ViewBinding(SearchResultFeedFragment target, View source) {
    super(target, source);

    this.target = target;

    target.noResultView = Utils.findRequiredViewAsType(source, R.id.search_no_result_view, "field 'noResultView'", ViewStub.class);
  }

  @Override
  public void unbind() {
    SearchResultFeedFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noResultView = null;

    super.unbind();
  }
}
