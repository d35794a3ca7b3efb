/*
 * Binds GoodsPlayActivity's recycler view, loading view and loading cover into its fields, and
 * routes clicks on the back view to onBackClicked. Unbind clears the fields and detaches the click
 * listener. The one-argument constructor searches the window's decor view, so the activity's
 * layout must be set first.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.FSRecyclerView;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;

public class GoodsPlayActivity_ViewBinding implements Unbinder {
  private GoodsPlayActivity target;

  private View backView;

  @UiThread
  public GoodsPlayActivity_ViewBinding(GoodsPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsPlayActivity_ViewBinding(final GoodsPlayActivity target, View source) {
    this.target = target;

    View view;
    target.mRVVideoPalay = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRVVideoPalay'", FSRecyclerView.class);
    target.mLoadingExceptionView = Utils.findRequiredViewAsType(source, R.id.com_fragment_loading, "field 'mLoadingExceptionView'", LoadingExceptionView.class);
    target.mLoadingCover = Utils.findRequiredView(source, R.id.loading_cover, "field 'mLoadingCover'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    // The back view is kept so unbind can remove the listener that holds the target.
    backView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap finishes
    // the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPlayActivity target = this.target;
    // Unbind works only once; the target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVVideoPalay = null;
    target.mLoadingExceptionView = null;
    target.mLoadingCover = null;

    // Detaching the listener stops the view from holding on to the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
