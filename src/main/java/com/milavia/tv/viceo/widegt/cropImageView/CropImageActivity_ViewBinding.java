/*
 * Wires a CropImageActivity to its crop image view and two text buttons found in a source view,
 * and sends button clicks to onBtnCancelClicked and onBtnDoneClicked. The button views are kept in
 * this binding so unbind can detach their listeners after it clears the target's fields. unbind
 * may run only once.
 */
package com.milavia.tv.viceo.widegt.cropImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class CropImageActivity_ViewBinding implements Unbinder {
  private CropImageActivity target;

  private View btnCancelView;
  private View btnDoneView;

  @UiThread
  public CropImageActivity_ViewBinding(CropImageActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.crop_image, "field 'imageView'", CropImageView.class);
    // The view is looked up once as a plain View so the same instance serves both the typed field
    // and the click listener.
    View btnCancelView = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onBtnCancelClicked'");
    target.btnCancel = Utils.castView(btnCancelView, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    this.btnCancelView = btnCancelView;
    // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession, so a
    // rapid double tap runs the handler once.
    btnCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBtnCancelClicked();
      }
    });
    View btnDoneView = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onBtnDoneClicked'");
    target.btnDone = Utils.castView(btnDoneView, R.id.btn_done, "field 'btnDone'", TextView.class);
    this.btnDoneView = btnDoneView;
    btnDoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBtnDoneClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CropImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.btnCancel = null;
    target.btnDone = null;

    // The listeners capture the target, so they are removed to stop the button views from keeping
    // the activity reachable.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
