/*
 * Fills the ButterKnife-annotated fields of LoadingExceptionView by looking up each id under a
 * source view, and routes the two button clicks to the view's handler methods. Each lookup throws
 * an exception naming the field when the id is absent or the view has another type, so both the
 * light and the dark layout must carry every id. unbind reverses the work and may run only once.
 */
package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class LoadingExceptionView_ViewBinding implements Unbinder {
  private LoadingExceptionView target;

  private View btnCheckNetView;

  private View btnOptionView;

  @UiThread
  public LoadingExceptionView_ViewBinding(LoadingExceptionView target) {
    this(target, target);
  }

  @UiThread
  public LoadingExceptionView_ViewBinding(final LoadingExceptionView target, View source) {
    this.target = target;

    target.mLoadingProgressbar = Utils.findRequiredViewAsType(source, R.id.loading_progressbar, "field 'mLoadingProgressbar'", ProgressBar.class);
    target.mLoadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'mLoadingText'", TextView.class);
    target.mLoadingRoot = Utils.findRequiredViewAsType(source, R.id.loading_root, "field 'mLoadingRoot'", LinearLayout.class);
    target.mErrorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'mErrorImage'", ImageView.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    // The buttons are fetched as plain View so the same reference can be cast into the field and
    // also kept for detaching its listener in unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_check_net, "field 'mBtnCheckNet' and method 'onBtnCheckNetClicked'");
    target.mBtnCheckNet = Utils.castView(view, R.id.btn_check_net, "field 'mBtnCheckNet'", Button.class);
    btnCheckNetView = view;
    // A debouncing listener drops extra clicks that arrive before the main thread re-enables
    // clicking, so a quick double tap calls onBtnCheckNetClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCheckNetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_option, "field 'mBtnOption' and method 'onBtnOptionClicked'");
    target.mBtnOption = Utils.castView(view, R.id.btn_option, "field 'mBtnOption'", Button.class);
    btnOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOptionClicked();
      }
    });
    target.mErrorRoot = Utils.findRequiredViewAsType(source, R.id.error_root, "field 'mErrorRoot'", LinearLayout.class);
    target.mTvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'mTvEmptyHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingExceptionView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingProgressbar = null;
    target.mLoadingText = null;
    target.mLoadingRoot = null;
    target.mErrorImage = null;
    target.mErrorText = null;
    target.mBtnCheckNet = null;
    target.mBtnOption = null;
    target.mErrorRoot = null;
    target.mTvEmptyHint = null;

    // Listeners are removed through the saved button references, since the matching fields on
    // target were just set to null.
    btnCheckNetView.setOnClickListener(null);
    btnCheckNetView = null;
    btnOptionView.setOnClickListener(null);
    btnOptionView = null;
  }
}
