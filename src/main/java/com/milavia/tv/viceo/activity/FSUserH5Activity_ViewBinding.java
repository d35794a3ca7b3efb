/*
 * Binds three views of FSUserH5Activity from a view tree into its fields: the web view, the
 * loading progress bar and the top bar. It clears them again on unbind. The one-argument
 * constructor uses the window's decor view as the tree, so the content view must already be set.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.TopBar;

public class FSUserH5Activity_ViewBinding implements Unbinder {
  private FSUserH5Activity target;

  @UiThread
  public FSUserH5Activity_ViewBinding(FSUserH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FSUserH5Activity_ViewBinding(FSUserH5Activity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another class.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.userh5_content, "field 'mWebView'", WebView.class);
    target.mLoadingProgressView = Utils.findRequiredViewAsType(source, R.id.load_progressbar, "field 'mLoadingProgressView'", ProgressBar.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.userh5_topbar, "field 'mTopBar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FSUserH5Activity target = this.target;
    // Unbind works once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mLoadingProgressView = null;
    target.mTopBar = null;
  }
}
