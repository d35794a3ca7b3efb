/*
 * Binds the search fragment's sort and filter views on top of the base list bindings, which the
 * super constructor binds first. The comprehensive label gets a debouncing click listener that
 * passes the clicked view to onComprehensiveClicked. unbind nulls these fields, detaches that
 * listener, then calls super.unbind to release the base bindings. Because target is cleared first,
 * a second unbind call throws.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment_ViewBinding;
import com.milavia.tv.viceo.widegt.SearchSelectSorrowView;

public class SearchJDResultFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private SearchJDResultFragment target;

  /**
   * Kept so unbind can remove the label's click listener after the fragment field is cleared.
   */
  private View textComprehensiveView;

  @UiThread
  public SearchJDResultFragment_ViewBinding(final SearchJDResultFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_comprehensive, "field 'comprehensiveText' and method 'onComprehensiveClicked'");
    target.comprehensiveText = Utils.castView(view, R.id.text_comprehensive, "field 'comprehensiveText'", TextView.class);
    textComprehensiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because onComprehensiveClicked checks its id before
        // acting.
        target.onComprehensiveClicked(p0);
      }
    });
    target.priceSorrowView = Utils.findRequiredViewAsType(source, R.id.search_price, "field 'priceSorrowView'", SearchSelectSorrowView.class);
    target.searchSortContainer = Utils.findRequiredViewAsType(source, R.id.search_sort_container, "field 'searchSortContainer'", RelativeLayout.class);
    target.noResultView = Utils.findRequiredViewAsType(source, R.id.search_no_result_view, "field 'noResultView'", ViewStub.class);
    target.hasCoupon = Utils.findRequiredViewAsType(source, R.id.has_coupon, "field 'hasCoupon'", CheckBox.class);
    target.jdOwn = Utils.findRequiredViewAsType(source, R.id.jd_own, "field 'jdOwn'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SearchJDResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comprehensiveText = null;
    target.priceSorrowView = null;
    target.searchSortContainer = null;
    target.noResultView = null;
    target.hasCoupon = null;
    target.jdOwn = null;

    textComprehensiveView.setOnClickListener(null);
    textComprehensiveView = null;

    // The base bindings are released last, after this class's own fields and listener.
    super.unbind();
  }
}
