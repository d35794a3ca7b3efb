/*
 * Connects PageLoadingView's annotated fields and click handlers to the views in its inflated
 * layout, and undoes that in unbind(). The constructor looks each view up by id under source and
 * casts it to the field's type. It also installs click listeners on four views that call back into
 * target. The four View references are kept so that unbind() can remove those listeners.
 * PageLoadingView stores the instance that ButterKnife.bind returns as mUbinder and calls unbind()
 * from destory().
 */
package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class PageLoadingView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks this binder as already released.
   */
  private PageLoadingView target;

  /**
   * The views below carry click listeners and are kept only so unbind() can detach them.
   */
  private View btnCheckNetView;

  private View btnOptionView;

  private View errorThemeOption1View;

  private View errorThemeOption2View;

  @UiThread
  public PageLoadingView_ViewBinding(PageLoadingView target) {
    // The single-argument form uses the target view as the root to search in.
    this(target, target);
  }

  @UiThread
  public PageLoadingView_ViewBinding(final PageLoadingView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has the
    // wrong type. The quoted description is used in that exception's message.
    target.mLoadingDialogRoot = Utils.findRequiredViewAsType(source, R.id.loading_dialog_root, "field 'mLoadingDialogRoot'", LinearLayout.class);
    target.mErrorRoot = Utils.findRequiredViewAsType(source, R.id.error_root, "field 'mErrorRoot'", ViewGroup.class);
    target.mErrorRootOther = Utils.findRequiredViewAsType(source, R.id.error_root_other, "field 'mErrorRootOther'", ViewGroup.class);
    target.mErrorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'mErrorImage'", ImageView.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.loadingDialogIndicator = Utils.findRequiredViewAsType(source, R.id.loading_dialog_indicator, "field 'loadingDialogIndicator'", ProgressBar.class);
    target.loadingDialogText = Utils.findRequiredViewAsType(source, R.id.loading_dialog_text, "field 'loadingDialogText'", TextView.class);
    // This view is both a field and a click source, so it is found once and then cast, rather than
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.btn_check_net, "field 'btnCheckNet' and method 'onBtnCheckNetClicked'");
    target.btnCheckNet = Utils.castView(view, R.id.btn_check_net, "field 'btnCheckNet'", Button.class);
    btnCheckNetView = view;
    // DebouncingOnClickListener is ButterKnife's listener that suppresses rapid repeated clicks
    // across bound views, so a fast double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCheckNetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_option, "field 'btnOption' and method 'onBtnOptionClicked'");
    target.btnOption = Utils.castView(view, R.id.btn_option, "field 'btnOption'", Button.class);
    btnOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOptionClicked();
      }
    });
    target.mErrorThemeNoData = Utils.findRequiredViewAsType(source, R.id.error_theme_no_video, "field 'mErrorThemeNoData'", LinearLayout.class);
    // The theme panel's option views have no fields; they only route clicks to the same two
    // handlers as the main buttons.
    view = Utils.findRequiredView(source, R.id.error_theme_no_video_option1, "method 'onBtnCheckNetClicked'");
    errorThemeOption1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCheckNetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.error_theme_no_video_option2, "method 'onBtnOptionClicked'");
    errorThemeOption2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOptionClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageLoadingView target = this.target;
    // A second unbind() throws here. PageLoadingView.destory() avoids that by clearing mUbinder
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingDialogRoot = null;
    target.mErrorRoot = null;
    target.mErrorRootOther = null;
    target.mErrorImage = null;
    target.mErrorText = null;
    target.loadingDialogIndicator = null;
    target.loadingDialogText = null;
    target.btnCheckNet = null;
    target.btnOption = null;
    target.mErrorThemeNoData = null;

    // Removing the listeners stops the views from keeping target reachable through the anonymous
    // listener objects.
    btnCheckNetView.setOnClickListener(null);
    btnCheckNetView = null;
    btnOptionView.setOnClickListener(null);
    btnOptionView = null;
    errorThemeOption1View.setOnClickListener(null);
    errorThemeOption1View = null;
    errorThemeOption2View.setOnClickListener(null);
    errorThemeOption2View = null;
  }
}
