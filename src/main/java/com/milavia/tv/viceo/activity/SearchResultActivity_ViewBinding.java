/*
 * Connects SearchResultActivity's title text, view pager and tab layout fields to their views, and
 * routes clicks on the title container to onIvBackClicked through a debouncing listener. unbind
 * clears those fields and that listener, and throws if it is called a second time.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.RetrieverViewPagerControlScroll;
import com.milavia.tv.viceo.widegt.tab.FSTabLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Kept so unbind can remove the title container's click listener.
   */
  private View searchTitleView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.searchName = Utils.findRequiredViewAsType(source, R.id.search_word, "field 'searchName'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", RetrieverViewPagerControlScroll.class);
    // The tab layout field must have the FSTabLayout type, and the pager field the custom pager
    // type, or the cast fails here.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabLayout'", FSTabLayout.class);
    view = Utils.findRequiredView(source, R.id.search_title_container, "method 'onIvBackClicked'");
    searchTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchName = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    searchTitleView.setOnClickListener(null);
    searchTitleView = null;
  }
}
