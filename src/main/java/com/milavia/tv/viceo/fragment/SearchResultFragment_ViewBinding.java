/*
 * Connects a SearchResultFragment to the views in its inflated layout. The constructor first lets
 * the base binding attach the inherited fields. It then looks up each required view by id, casts
 * it into the fragment's fields, and wires a debounced click on the comprehensive text to
 * onComprehensiveClicked. unbind reverses this by clearing the fields and the listener before
 * handing off to the base unbind. It can run only once per binding.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment_ViewBinding;
import com.milavia.tv.viceo.widegt.SearchSelectSorrowView;

public class SearchResultFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private SearchResultFragment target;

  /**
   * Holds the clickable view so that unbind can still remove its listener after the fragment's own
   * field has been nulled.
   */
  private View view7f080266;

  @UiThread
  public SearchResultFragment_ViewBinding(final SearchResultFragment target, View source) {
    // The base binding runs first and sets the inherited fields before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_comprehensive, "field 'comprehensiveText' and method 'onComprehensiveClicked'");
    target.comprehensiveText = Utils.castView(view, R.id.text_comprehensive, "field 'comprehensiveText'", TextView.class);
    view7f080266 = view;
    // A debouncing listener ignores rapid repeat taps, so onComprehensiveClicked is not run twice
    // for one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onComprehensiveClicked(v);
      }
    });
    target.sellSorrowView = Utils.findRequiredViewAsType(source, R.id.search_sell, "field 'sellSorrowView'", SearchSelectSorrowView.class);
    target.priceSorrowView = Utils.findRequiredViewAsType(source, R.id.search_price, "field 'priceSorrowView'", SearchSelectSorrowView.class);
    target.searchSwitch = Utils.findRequiredViewAsType(source, R.id.search_switch, "field 'searchSwitch'", Switch.class);
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'searchContainer'", RelativeLayout.class);
    target.searchSortContainer = Utils.findRequiredViewAsType(source, R.id.search_sort_container, "field 'searchSortContainer'", RelativeLayout.class);
    target.noResultView = Utils.findRequiredViewAsType(source, R.id.search_no_result_view, "field 'noResultView'", ViewStub.class);
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    // Because the first unbind nulls target, a second call on the same binding fails here instead
    // of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comprehensiveText = null;
    target.sellSorrowView = null;
    target.priceSorrowView = null;
    target.searchSwitch = null;
    target.searchContainer = null;
    target.searchSortContainer = null;
    target.noResultView = null;

    view7f080266.setOnClickListener(null);
    view7f080266 = null;

    // The base unbind runs last, after this class has released its own references.
    super.unbind();
  }
}
