/*
 * Fills ActivityInputOrder's title, hint, input, clear-icon and submit fields from its layout. It
 * sends taps to four handlers: the clear icon to onDelClick, the submit button to onSubmitClick,
 * the outer container to OnOutSideClick and the back view to onBackPressed. unbind clears the
 * fields and all four listeners, and throws if it is called twice.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class ActivityInputOrder_ViewBinding implements Unbinder {
  private ActivityInputOrder target;

  /**
   * These four fields each keep one clicked view so unbind can remove its listener. The container
   * and back views have no activity field of their own.
   */
  private View view7f090384;

  private View view7f090385;

  private View view7f090386;

  private View view7f090114;

  @UiThread
  public ActivityInputOrder_ViewBinding(ActivityInputOrder target) {
    // Searches under the window's decor view, so the activity layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityInputOrder_ViewBinding(final ActivityInputOrder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another class, and names the quoted
    // field in the message.
    target.mToolTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolTitle'", TextView.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_text_name, "field 'inputName'", TextView.class);
    target.inputText = Utils.findRequiredViewAsType(source, R.id.input_order_text, "field 'inputText'", EditText.class);
    // Found as a plain View and then cast, so one instance serves as both the field and the click
    // target.
    view = Utils.findRequiredView(source, R.id.input_order_del, "field 'inputDel' and method 'onDelClick'");
    target.inputDel = Utils.castView(view, R.id.input_order_del, "field 'inputDel'", ImageView.class);
    view7f090384 = view;
    // A tap arriving right after one just passed on is dropped, so a quick double tap calls
    // onDelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.input_order_bt, "field 'inputSubmit' and method 'onSubmitClick'");
    target.inputSubmit = Utils.castView(view, R.id.input_order_bt, "field 'inputSubmit'", TextView.class);
    view7f090385 = view;
    // The debouncer drops a second tap that comes right after the first, before it reaches
    // onSubmitClick and its network request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.input_order_container, "method 'OnOutSideClick'");
    view7f090386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnOutSideClick();
      }
    });
    // onBackPressed here is the activity's override, which only finishes it.
    view = Utils.findRequiredView(source, R.id.home_page_back, "method 'onBackPressed'");
    view7f090114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityInputOrder target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolTitle = null;
    target.inputName = null;
    target.inputText = null;
    target.inputDel = null;
    target.inputSubmit = null;

    // Removing each listener drops the views' references to the anonymous classes holding the
    // activity.
    view7f090384.setOnClickListener(null);
    view7f090384 = null;
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
    view7f090386.setOnClickListener(null);
    view7f090386 = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
  }
}
