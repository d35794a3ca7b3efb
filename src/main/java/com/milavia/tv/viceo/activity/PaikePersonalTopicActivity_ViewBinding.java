/*
 * Links PaikePersonalTopicActivity to its back button and title through ButterKnife. The
 * constructor finds both views under a root view and routes debounced back-button clicks to
 * onBackClick. unbind clears the fields and the listener so neither object keeps the other
 * reachable.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class PaikePersonalTopicActivity_ViewBinding implements Unbinder {
  private PaikePersonalTopicActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View view2131296815;

  @UiThread
  public PaikePersonalTopicActivity_ViewBinding(PaikePersonalTopicActivity target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaikePersonalTopicActivity_ViewBinding(final PaikePersonalTopicActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming ivBack and onBackClick if the layout has no iv_back
    // view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaikePersonalTopicActivity target = this.target;
    // A repeated unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;

    view2131296815.setOnClickListener(null);
    view2131296815 = null;
  }
}
