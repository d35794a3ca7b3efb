/*
 * Connects SearchActivity's annotated fields and click method to views. The constructor looks up
 * each required view in the source (by default the window's decor view), stores it in the
 * activity's field, and routes clicks on four views to onIvBackClicked through a
 * DebouncingOnClickListener. The clear icon serves as both the mClear field and a click target.
 * unbind undoes all of this and may run only once.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View searchClearView;

  private View searchCancelView;

  private View historyClearView;

  private View searchCouponView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description text if the id is absent from the layout,
    // so a missing view is reported where the binding is made.
    target.searchName = Utils.findRequiredViewAsType(source, R.id.search_word, "field 'searchName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'mClear' and method 'onIvBackClicked'");
    target.mClear = Utils.castView(view, R.id.search_clear, "field 'mClear'", ImageView.class);
    searchClearView = view;
    // DebouncingOnClickListener suppresses a repeated click that comes in quick succession before
    // passing the view to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked(p0);
      }
    });
    target.searchRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'searchRecycler'", RecyclerView.class);
    target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.history_recycler, "field 'historyRecycler'", RecyclerView.class);
    target.searchContainer = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'searchContainer'", LinearLayout.class);
    target.historyContainer = Utils.findRequiredViewAsType(source, R.id.history_container, "field 'historyContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_cancel, "method 'onIvBackClicked'");
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_clear, "method 'onIvBackClicked'");
    historyClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tb_coupon_container, "method 'onIvBackClicked'");
    searchCouponView = view;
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
    // target is read and nulled first, so a second call throws instead of clearing again.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchName = null;
    target.mClear = null;
    target.searchRecycler = null;
    target.historyRecycler = null;
    target.searchContainer = null;
    target.historyContainer = null;

    // Each listener is removed before the view reference is dropped, so the views stop calling
    // back into the activity.
    searchClearView.setOnClickListener(null);
    searchClearView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
    historyClearView.setOnClickListener(null);
    historyClearView = null;
    searchCouponView.setOnClickListener(null);
    searchCouponView = null;
  }
}
