/*
 * Binds the six views FeedbackActivity uses into its fields: the description and contact inputs,
 * the submit button, the back icon, the title text and the title bar layout. It clears all six on
 * unbind. The one-argument constructor searches the window's decor view, so the activity's layout
 * must be set before binding.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has another class, so a layout change breaks binding at once.
    target.mProblemDescription = Utils.findRequiredViewAsType(source, R.id.feedback_problem_content, "field 'mProblemDescription'", EditText.class);
    target.mContactWay = Utils.findRequiredViewAsType(source, R.id.feedback_contact_edit, "field 'mContactWay'", EditText.class);
    target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.feedback_submit_btn, "field 'mSubmitButton'", Button.class);
    target.pageBack = Utils.findRequiredViewAsType(source, R.id.page_back, "field 'pageBack'", ImageView.class);
    target.toolTitlel = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolTitlel'", TextView.class);
    target.mTitlebarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Unbind may run only once; the target is set to null first, so a second call throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProblemDescription = null;
    target.mContactWay = null;
    target.mSubmitButton = null;
    target.pageBack = null;
    target.toolTitlel = null;
    target.mTitlebarLayout = null;
  }
}
