/*
 * Connects CashPostalActivity's view fields and click handling to the views of its layout, and
 * later releases them. The constructor looks up each required view by id under a source view and
 * casts it into the matching field of the activity. For seven of the views it also keeps the view
 * in a private field and attaches a click listener that forwards to the activity's single
 * onClick(View). unbind() reverses this: it clears the eleven activity fields, detaches the seven
 * listeners and drops its own references, and it may run only once per binding.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.PageLoadingView;

public class CashPostalActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind() sets this to null, which is how a second unbind() is
   * detected.
   */
  private CashPostalActivity target;

  /**
   * Each of these seven fields keeps one clickable view only so that unbind() can later remove its
   * listener.
   */
  private View view7f0803d0;

  private View view7f0803ce;

  private View view7f0803cd;

  private View view7f0803cf;

  private View view7f080351;

  private View view7f080399;

  private View view7f080398;

  @UiThread
  public CashPostalActivity_ViewBinding(CashPostalActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashPostalActivity_ViewBinding(final CashPostalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, and the description string names the field
    // and method in that exception's message; castView likewise fails when the view is not of the
    // given class.
    view = Utils.findRequiredView(source, R.id.postal_unbind_container, "field 'mUnBindContainer' and method 'onClick'");
    target.mUnBindContainer = Utils.castView(view, R.id.postal_unbind_container, "field 'mUnBindContainer'", LinearLayout.class);
    view7f0803d0 = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a quick double tap does not call onClick twice; all seven listeners end in
    // the same onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBindContainer = Utils.findRequiredViewAsType(source, R.id.postal_bind_container, "field 'mBindContainer'", LinearLayout.class);
    target.mPostalName = Utils.findRequiredViewAsType(source, R.id.postal_name, "field 'mPostalName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.postal_unbind, "field 'mPostalUnbind' and method 'onClick'");
    target.mPostalUnbind = Utils.castView(view, R.id.postal_unbind, "field 'mPostalUnbind'", TextView.class);
    view7f0803ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPostalMoney = Utils.findRequiredViewAsType(source, R.id.postal_money, "field 'mPostalMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.postal_clear, "field 'mPostalClear' and method 'onClick'");
    target.mPostalClear = Utils.castView(view, R.id.postal_clear, "field 'mPostalClear'", ImageView.class);
    view7f0803cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPostalEnable = Utils.findRequiredViewAsType(source, R.id.postal_enable, "field 'mPostalEnable'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", PageLoadingView.class);
    view = Utils.findRequiredView(source, R.id.postal_submit, "field 'mPostalSubmit' and method 'onClick'");
    target.mPostalSubmit = Utils.castView(view, R.id.postal_submit, "field 'mPostalSubmit'", Button.class);
    view7f0803cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitlebarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebarLayout'", RelativeLayout.class);
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolTitle'", TextView.class);
    // The back, all and question views get no field in the activity; they are looked up only to
    // attach the click handler.
    view = Utils.findRequiredView(source, R.id.postal_back, "method 'onClick'");
    view7f080351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.postal_all, "method 'onClick'");
    view7f080399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.postal_question, "method 'onClick'");
    view7f080398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashPostalActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eleven fields set in the constructor are cleared, so the activity keeps no view
    // references from this binding.
    target.mUnBindContainer = null;
    target.mBindContainer = null;
    target.mPostalName = null;
    target.mPostalUnbind = null;
    target.mPostalMoney = null;
    target.mPostalClear = null;
    target.mPostalEnable = null;
    target.loading = null;
    target.mPostalSubmit = null;
    target.mTitlebarLayout = null;
    target.toolTitle = null;

    // Each anonymous listener captured target, so removing it breaks the link from the view back
    // to the activity.
    view7f0803d0.setOnClickListener(null);
    view7f0803d0 = null;
    view7f0803ce.setOnClickListener(null);
    view7f0803ce = null;
    view7f0803cd.setOnClickListener(null);
    view7f0803cd = null;
    view7f0803cf.setOnClickListener(null);
    view7f0803cf = null;
    view7f080351.setOnClickListener(null);
    view7f080351 = null;
    view7f080399.setOnClickListener(null);
    view7f080399 = null;
    view7f080398.setOnClickListener(null);
    view7f080398 = null;
  }
}
