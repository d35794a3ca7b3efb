/*
 * Looks up the views of an AccumulatedIncomeActivity layout, stores them in the activity's fields,
 * and sends taps on the network-error view and the back view to the activity's onClick. unbind
 * undoes all of this. The constructor searches under the window's decor view, so the activity's
 * content must already be inflated. unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccumulatedIncomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AccumulatedIncomeActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the network-error view.
   */
  private View view7f0900cf;

  private View view7f090116;

  @UiThread
  public AccumulatedIncomeActivity_ViewBinding(AccumulatedIncomeActivity target) {
    // Uses the decor view as the search root, so every id must be findable in the window's current
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccumulatedIncomeActivity_ViewBinding(final AccumulatedIncomeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.mTitlebarLayout = Utils.findRequiredViewAsType(source, R.id.income_titlebar_layout, "field 'mTitlebarLayout'", RelativeLayout.class);
    target.mTotalIncome = Utils.findRequiredViewAsType(source, R.id.income_total_number, "field 'mTotalIncome'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.income_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.income_detail_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // This view is both a field and a click target, so it is found once and then cast, and the
    // listener goes on that same instance.
    view = Utils.findRequiredView(source, R.id.income_net_error_view, "field 'mNetErrorView' and method 'onClick'");
    target.mNetErrorView = Utils.castView(view, R.id.income_net_error_view, "field 'mNetErrorView'", TextView.class);
    view7f0900cf = view;
    // Both clickable views call the same onClick, which must tell them apart by the view it
    // receives. The debouncing listener drops a click that comes right after one it has just
    // passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDataErrorView = Utils.findRequiredViewAsType(source, R.id.income_data_error_view, "field 'mDataErrorView'", TextView.class);
    target.mDataEmptyView = Utils.findRequiredViewAsType(source, R.id.income_data_empty_view, "field 'mDataEmptyView'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.income_page_loading_view, "field 'mLoadingView'", LinearLayout.class);
    // The back view is only a click target, so no activity field holds it.
    view = Utils.findRequiredView(source, R.id.income_page_back, "method 'onClick'");
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccumulatedIncomeActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarLayout = null;
    target.mTotalIncome = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mNetErrorView = null;
    target.mDataErrorView = null;
    target.mDataEmptyView = null;
    target.mLoadingView = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the activity.
    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
  }
}
