/*
 * Connects MyCollectionActivity's view fields to the views in its layout and wires the back
 * button. bind looks up each required view by id through the Finder and casts it into the matching
 * target field. It returns an InnerUnbinder that holds the target and the back view, and that
 * unbinder later detaches the click listener and nulls every field bind set. bind must run before
 * the fields are used, and unbind may be called only once.
 */
package com.milavia.tv.viceo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MyCollectionActivity$$ViewBinder<T extends com.milavia.tv.viceo.activity.MyCollectionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception that names this description if the id is absent, so
    // a layout lacking page_back cannot bind.
    view = finder.findRequiredView(source, R.id.page_back, "field 'pageBack' and method 'onPageBackClicked'");
    target.pageBack = finder.castView(view, R.id.page_back, "field 'pageBack'");
    // Stored so unbind can still remove the click listener after the pageBack field has been
    // nulled.
    unbinder.pageBackView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onPageBackClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageBackClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.com_fragment_loading, "field 'mLoading'");
    target.mLoading = finder.castView(view, R.id.com_fragment_loading, "field 'mLoading'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.classics_header, "field 'mClassicsHeader'");
    target.mClassicsHeader = finder.castView(view, R.id.classics_header, "field 'mClassicsHeader'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.common_fragment_root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.common_fragment_root, "field 'mRoot'");
    return unbinder;
  }

  /**
   * Protected and overridable, so a subclass binder can return its own InnerUnbinder that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.milavia.tv.viceo.activity.MyCollectionActivity> implements Unbinder {
    private T target;

    View pageBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, because the first call cleared it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Removing the listener drops the anonymous click handler, which holds a reference to the
      // activity.
      pageBackView.setOnClickListener(null);
      target.pageBack = null;
      target.mLoading = null;
      target.tvNoData = null;
      target.mClassicsHeader = null;
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mRoot = null;
    }
  }
}
