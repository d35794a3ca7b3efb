/*
 * Wires a HomeTopicVideoHeaderView's header, hint and rlHeader fields to views under a source
 * view. Clicks on rlHeader go to onRlHeaderClicked along with the clicked view. The constructors
 * fail if any of the three views is missing. unbind clears the fields and the listener and may run
 * only once.
 */
package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeTopicVideoHeaderView_ViewBinding implements Unbinder {
  private HomeTopicVideoHeaderView target;

  private View view2131297332;

  @UiThread
  public HomeTopicVideoHeaderView_ViewBinding(HomeTopicVideoHeaderView target) {
    // With a single argument, the header view itself is the source searched for its child views.
    this(target, target);
  }

  @UiThread
  public HomeTopicVideoHeaderView_ViewBinding(HomeTopicVideoHeaderView target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'header'", RoundedImageView.class);
    target.hint = Utils.findRequiredView(source, R.id.hint, "field 'hint'");
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader' and method 'onRlHeaderClicked'");
    target.rlHeader = Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    // Kept so unbind can detach the click listener from rlHeader.
    view2131297332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlHeaderClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTopicVideoHeaderView target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.hint = null;
    target.rlHeader = null;

    view2131297332.setOnClickListener(null);
    view2131297332 = null;
  }
}
