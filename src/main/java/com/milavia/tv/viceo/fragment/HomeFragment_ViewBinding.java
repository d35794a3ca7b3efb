/*
 * Binds HomeFragment's status bar view and sends debounced clicks on the search button to
 * onHomeSearchClicked. unbind clears the field and the listener, then the base bindings.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment_ViewBinding;

public class HomeFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private HomeFragment target;

  private View view2131296739;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBar'");
    view2131296739 = Utils.findRequiredView(source, R.id.home_recycler_search_bt, "method 'onHomeSearchClicked'");
    view2131296739.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeSearchClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;

    // The listener is removed so the view no longer holds a reference to the fragment.
    view2131296739.setOnClickListener(null);
    view2131296739 = null;

    // The base class's bindings are cleared after this class's own.
    super.unbind();
  }
}
