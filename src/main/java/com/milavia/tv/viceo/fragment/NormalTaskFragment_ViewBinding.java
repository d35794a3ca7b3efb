/*
 * Binds the views of a NormalTaskFragment layout to the fragment's fields, wires their click
 * handlers, and undoes both in unbind. The constructor finds each view by id in the source
 * hierarchy, casts it to the field's type and stores it on the target. For the three clickable
 * views it also keeps its own reference, so unbind can remove the listener later. A second unbind
 * throws IllegalStateException, because the first call clears the target.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class NormalTaskFragment_ViewBinding implements Unbinder {
  private NormalTaskFragment target;

  /**
   * These are kept apart from the target's fields so unbind can still detach the listeners after
   * the target's references are nulled.
   */
  private View etTakeNameView;
  private View etDescribleView;
  private View llChooseParticipantView;

  @UiThread
  public NormalTaskFragment_ViewBinding(final NormalTaskFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_take_name, "field 'etTakeName' and method 'onEtTakeNameClicked'");
    target.etTakeName = Utils.castView(view, R.id.et_take_name, "field 'etTakeName'", EditText.class);
    etTakeNameView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // re-enables them, so a rapid double tap calls onEtTakeNameClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEtTakeNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_describle, "field 'etDescrible' and method 'onEtDescribleClicked'");
    target.etDescrible = Utils.castView(view, R.id.et_describle, "field 'etDescrible'", EditText.class);
    etDescribleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEtDescribleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_participant2, "field 'llChooseParticipant' and method 'onChooseParticipant'");
    target.llChooseParticipant = Utils.castView(view, R.id.ll_choose_participant2, "field 'llChooseParticipant'", LinearLayout.class);
    llChooseParticipantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChooseParticipant();
      }
    });

    // These two views get no listeners. mLineView is kept as a plain View, so a view of any type
    // with this id satisfies the binding.
    target.mParticipantView = Utils.findRequiredViewAsType(source, R.id.tv_participant2, "field 'mParticipantView'", TextView.class);
    target.mLineView = Utils.findRequiredView(source, R.id.ll_choose_participant_line, "field 'mLineView'");
  }

  @CallSuper
  @Override public void unbind() {
    NormalTaskFragment target = this.target;
    // The first unbind clears target, so a repeat call fails fast here instead of writing to a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTakeName = null;
    target.etDescrible = null;
    target.llChooseParticipant = null;
    target.mParticipantView = null;
    target.mLineView = null;

    // Listeners are removed before the references are dropped, so the views stop holding closures
    // over the released fragment.
    etTakeNameView.setOnClickListener(null);
    etTakeNameView = null;
    etDescribleView.setOnClickListener(null);
    etDescribleView = null;
    llChooseParticipantView.setOnClickListener(null);
    llChooseParticipantView = null;
  }
}
