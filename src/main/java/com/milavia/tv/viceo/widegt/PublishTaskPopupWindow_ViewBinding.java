/*
 * Wires PublishTaskPopupWindow's four annotated views from the given source view and attaches
 * click listeners that forward to the popup's handler methods. Each lookup fails loudly if the id
 * is missing or the view has the wrong type. Each clickable view is also kept in a field, so
 * unbind can detach its listener later. unbind may run only once per binding; it clears the
 * popup's view fields and every listener it set.
 */
package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class PublishTaskPopupWindow_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private PublishTaskPopupWindow target;

  private View view2131296893;

  private View view2131296904;

  private View view2131296897;

  private View view2131297659;

  @UiThread
  public PublishTaskPopupWindow_ViewBinding(PublishTaskPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source; the description string names
    // both the field and the method, for that error message.
    view = Utils.findRequiredView(source, R.id.ll_join_cicle, "field 'llJoinCicle' and method 'onLlJoinCicleClicked'");
    // castView throws if the found view is not a LinearLayout, so a layout type mismatch is caught
    // at bind time rather than on use.
    target.llJoinCicle = Utils.castView(view, R.id.ll_join_cicle, "field 'llJoinCicle'", LinearLayout.class);
    // Kept only so unbind can remove the listener from this exact view.
    view2131296893 = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlJoinCicleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_take_video, "field 'llTakeVideo' and method 'onLlTakeVideoClicked'");
    target.llTakeVideo = Utils.castView(view, R.id.ll_take_video, "field 'llTakeVideo'", LinearLayout.class);
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlTakeVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish_theme, "field 'llPublishTheme' and method 'onLlPublishThemeClicked'");
    target.llPublishTheme = Utils.castView(view, R.id.ll_publish_theme, "field 'llPublishTheme'", LinearLayout.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlPublishThemeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", ImageView.class);
    view2131297659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishTaskPopupWindow target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    target.llJoinCicle = null;
    target.llTakeVideo = null;
    target.llPublishTheme = null;
    target.tvCancel = null;

    // Removing the listeners drops the anonymous classes' references to the popup, letting it be
    // released even if the views live on.
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131297659.setOnClickListener(null);
    view2131297659 = null;
  }
}
