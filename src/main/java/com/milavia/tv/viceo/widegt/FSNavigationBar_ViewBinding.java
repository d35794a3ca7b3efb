/*
 * Wires an FSNavigationBar to its layout. The constructor finds each child by id inside the source
 * view and casts it into the matching field on the target. It also gives the five tab labels click
 * listeners that forward to the target's handler methods. Those five clickable views are kept in
 * this object's own fields, so unbind() can detach their listeners after it clears the target's
 * fields. Binding runs on the UI thread, and each binding can be unbound only once.
 */
package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class FSNavigationBar_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); a null here is how a repeated unbind() call is detected.
   */
  private FSNavigationBar target;

  /**
   * This field and the other four retained views are kept only so unbind() can remove their click
   * listeners.
   */
  private View yueView;

  private View mainView;

  private View discoverView;

  private View personalView;

  private View messageView;

  @UiThread
  public FSNavigationBar_ViewBinding(FSNavigationBar target) {
    // FSNavigationBar is itself the view whose children are searched, so it serves as both target
    // and source.
    this(target, target);
  }

  @UiThread
  public FSNavigationBar_ViewBinding(final FSNavigationBar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field and method, if the id is absent from
    // source, so a layout lacking any tab stops binding here.
    view = Utils.findRequiredView(source, R.id.nv_yue_text, "field 'nvYueText' and method 'onNvYueTextClicked'");
    target.nvYueText = Utils.castView(view, R.id.nv_yue_text, "field 'nvYueText'", TextView.class);
    yueView = view;
    // The debouncing listener filters rapid repeat taps before forwarding to the target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNvYueTextClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nv_main_text, "field 'nvMainText' and method 'onNvMainTextClicked'");
    target.nvMainText = Utils.castView(view, R.id.nv_main_text, "field 'nvMainText'", TextView.class);
    mainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNvMainTextClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nv_discover_text, "field 'nvDiscoverText' and method 'onNvDiscoverTextClicked'");
    target.nvDiscoverText = Utils.castView(view, R.id.nv_discover_text, "field 'nvDiscoverText'", TextView.class);
    discoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNvDiscoverTextClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nv_personal_text, "field 'nvPersonalText' and method 'onNvPersonalTextClicked'");
    target.nvPersonalText = Utils.castView(view, R.id.nv_personal_text, "field 'nvPersonalText'", TextView.class);
    personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNvPersonalTextClicked(p0);
      }
    });
    // Views without click handlers are stored straight on the target and need no retained
    // reference here.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.hLine = Utils.findRequiredView(source, R.id.h_line, "field 'hLine'");
    view = Utils.findRequiredView(source, R.id.nv_message_text, "field 'nvMessageText' and method 'onNvMessageTextClicked'");
    target.nvMessageText = Utils.castView(view, R.id.nv_message_text, "field 'nvMessageText'", TextView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNvMessageTextClicked(p0);
      }
    });
    target.nvButtonContainer = Utils.findRequiredViewAsType(source, R.id.nv_button_container, "field 'nvButtonContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FSNavigationBar target = this.target;
    // The local copy keeps the target reachable for the field resets below after this.target is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nvYueText = null;
    target.nvMainText = null;
    target.nvDiscoverText = null;
    target.nvPersonalText = null;
    target.rootView = null;
    target.hLine = null;
    target.nvMessageText = null;
    target.nvButtonContainer = null;

    // Detaching the listeners drops the anonymous instances, each of which captures the target.
    yueView.setOnClickListener(null);
    yueView = null;
    mainView.setOnClickListener(null);
    mainView = null;
    discoverView.setOnClickListener(null);
    discoverView = null;
    personalView.setOnClickListener(null);
    personalView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
