/*
 * Connects a HeaderPopupWindow's ivHeader and rootView fields to views in its content and routes
 * clicks on each to that window's dismiss handlers. The constructor looks up both views, failing
 * if either is absent, and keeps them so unbind can later clear the fields and detach the
 * listeners. unbind works only once per binding.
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

public class HeaderPopupWindow_ViewBinding implements Unbinder {
  private HeaderPopupWindow target;

  /**
   * Kept only so unbind can remove the click listener from the image view.
   */
  private View view2131296825;

  private View view2131297340;

  @UiThread
  public HeaderPopupWindow_ViewBinding(HeaderPopupWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onIvHeaderClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    view2131296825 = view;
    // The debouncing listener filters repeated clicks that arrive in quick succession, so a double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvHeaderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.root_view, "field 'rootView' and method 'onRootViewClicked'");
    target.rootView = Utils.castView(view, R.id.root_view, "field 'rootView'", LinearLayout.class);
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderPopupWindow target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.rootView = null;

    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
  }
}
