/*
 * Binds InvitePhotographerInnerActivity's RecyclerView field and routes clicks on cancel, the
 * outside area and confirm to the matching handlers. None of those three views has a field in the
 * activity, so this class keeps them itself in order to remove their listeners in unbind.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class InvitePhotographerInnerActivity_ViewBinding implements Unbinder {
  private InvitePhotographerInnerActivity target;

  private View inviteInnerCancelView;

  private View innerRetrieverOutsideView;

  private View inviteInnerConfirmView;

  @UiThread
  public InvitePhotographerInnerActivity_ViewBinding(InvitePhotographerInnerActivity target) {
    // Lookups start from the window's decor view, which is the root of the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitePhotographerInnerActivity_ViewBinding(final InvitePhotographerInnerActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails at bind time if inner_retriever is missing or is not a RecyclerView.
    target.mInnerRetrieverList = Utils.findRequiredViewAsType(source, R.id.inner_retriever, "field 'mInnerRetrieverList'", RecyclerView.class);
    // The description string names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.invite_inner_cancel, "method 'OnCancelClicked'");
    inviteInnerCancelView = view;
    // The debounced listener suppresses rapid repeat taps on cancel, and the same holds for the
    // outside area and confirm below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.inner_retriever_outside, "method 'OnRetrieverOutSideClick'");
    innerRetrieverOutsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnRetrieverOutSideClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_inner_confirm, "method 'OnConfirmClicked'");
    inviteInnerConfirmView = view;
    // Debouncing here keeps a double tap from calling setResult and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnConfirmClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitePhotographerInnerActivity target = this.target;
    // A second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInnerRetrieverList = null;

    // Removing the listeners stops clicks after unbind from calling into the activity.
    inviteInnerCancelView.setOnClickListener(null);
    inviteInnerCancelView = null;
    innerRetrieverOutsideView.setOnClickListener(null);
    innerRetrieverOutsideView = null;
    inviteInnerConfirmView.setOnClickListener(null);
    inviteInnerConfirmView = null;
  }
}
