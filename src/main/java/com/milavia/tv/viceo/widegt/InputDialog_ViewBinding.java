/*
 * Connects InputDialog's annotated fields and click handlers to the views found in a source view,
 * and undoes that in unbind. The constructor looks up each required view by id and assigns it to
 * the dialog field. For the cancel and okay views it also keeps a reference, so unbind can later
 * detach the click listeners it installed. unbind may run only once; a second call throws.
 */
package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class InputDialog_ViewBinding implements Unbinder {
  private InputDialog target;

  private View view2131297659;

  private View view2131297698;

  @UiThread
  public InputDialog_ViewBinding(InputDialog target) {
    // With no source given, the dialog window's decor view is searched, which holds the content
    // InputDialog set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputDialog_ViewBinding(final InputDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent, and uses the
    // quoted description in its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131297659 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // runs onTvCancelClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_okay, "field 'tvOkay' and method 'onTvOkayClicked'");
    target.tvOkay = Utils.castView(view, R.id.tv_okay, "field 'tvOkay'", TextView.class);
    view2131297698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvOkayClicked();
      }
    });
    target.tvNumHint = Utils.findRequiredViewAsType(source, R.id.tv_num_hint, "field 'tvNumHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputDialog target = this.target;
    // A null target means unbind already ran. The target is cleared before the fields, so any
    // later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etNum = null;
    target.tvCancel = null;
    target.tvOkay = null;
    target.tvNumHint = null;

    // Detaching the listeners drops the anonymous classes' references to the dialog.
    view2131297659.setOnClickListener(null);
    view2131297659 = null;
    view2131297698.setOnClickListener(null);
    view2131297698 = null;
  }
}
