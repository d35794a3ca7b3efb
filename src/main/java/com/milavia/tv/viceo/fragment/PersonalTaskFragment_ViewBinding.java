/*
 * Binds the fragment's two TextViews by id once the parent binding has set the inherited views; a
 * missing view makes the lookup fail. unbind clears the two fields before calling the parent
 * unbind.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class PersonalTaskFragment_ViewBinding extends PageTabFragment_ViewBinding {
  private PersonalTaskFragment target;

  @UiThread
  public PersonalTaskFragment_ViewBinding(PersonalTaskFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTaskNumer = Utils.findRequiredViewAsType(source, R.id.personal_video_number, "field 'mTaskNumer'", TextView.class);
    target.mTaskSort = Utils.findRequiredViewAsType(source, R.id.personal_video_sort, "field 'mTaskSort'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalTaskFragment target = this.target;
    // A second unbind on the same binding throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTaskNumer = null;
    target.mTaskSort = null;

    super.unbind();
  }
}
