/*
 * Finds the message screen's list, refresh layout, header, loading view, status bar background and
 * back image in the inflated root view and assigns them to the fragment. A debounced listener
 * forwards taps on the back image to OnMessageBackClicked. unbind clears those fields and the
 * listener, and a second call throws because target is already null.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Back image view, kept here so unbind can detach its listener after the fragment's field is
   * cleared.
   */
  private View mBackImgView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.message_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.message_refresh, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.classics_header, "field 'mRefreshHeader'", ClassicsHeader.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LoadingExceptionView.class);
    // findRequiredView returns a plain View, so this field needs no cast. It still throws if the
    // id is missing.
    target.mStatusBarBg = Utils.findRequiredView(source, R.id.status_bar_bg, "field 'mStatusBarBg'");
    // The back image is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.message_back_image, "field 'mBackImg' and method 'OnMessageBackClicked'");
    target.mBackImg = Utils.castView(view, R.id.message_back_image, "field 'mBackImg'", ImageView.class);
    mBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnMessageBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, and any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.mRefreshHeader = null;
    target.loadingView = null;
    target.mStatusBarBg = null;
    target.mBackImg = null;

    // Removing the listener drops its reference to target, so the view no longer holds the
    // fragment.
    mBackImgView.setOnClickListener(null);
    mBackImgView = null;
  }
}
