/*
 * Connects a ThemeSearchView's annotated fields to views found in the given source and routes
 * clicks on two of them to its handler methods. unbind undoes all of this. The single-argument
 * constructor searches the target itself, which works because its layout was attached to it.
 */
package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class ThemeSearchView_ViewBinding implements Unbinder {
  private ThemeSearchView target;

  /**
   * Kept so unbind can remove the listeners set here.
   */
  private View tvCreateThemeClickTarget;

  private View rootViewClickTarget;

  @UiThread
  public ThemeSearchView_ViewBinding(ThemeSearchView target) {
    this(target, target);
  }

  @UiThread
  public ThemeSearchView_ViewBinding(final ThemeSearchView target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    View view;
    // A required lookup throws if the id is missing from the source, naming the field and method
    // in the message.
    view = Utils.findRequiredView(source, R.id.tv_create_theme, "field 'tvCreateTheme' and method 'onTvCreateThemeClicked'");
    target.tvCreateTheme = Utils.castView(view, R.id.tv_create_theme, "field 'tvCreateTheme'", TextView.class);
    tvCreateThemeClickTarget = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCreateThemeClicked();
      }
    });
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.root_view, "field 'rootView' and method 'onRootViewClicked'");
    target.rootView = Utils.castView(view, R.id.root_view, "field 'rootView'", LinearLayout.class);
    rootViewClickTarget = view;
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
    ThemeSearchView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDesc = null;
    target.tvCreateTheme = null;
    target.ivCheck = null;
    target.rootView = null;

    // Listeners are removed as well as the fields being nulled, so a click after unbind cannot
    // reach the old target.
    tvCreateThemeClickTarget.setOnClickListener(null);
    tvCreateThemeClickTarget = null;
    rootViewClickTarget.setOnClickListener(null);
    rootViewClickTarget = null;
  }
}
