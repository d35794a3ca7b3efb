/*
 * Binds the fragment's video-count and sort TextViews from the source view after the superclass
 * bindings. unbind clears both fields and throws if it is called a second time.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class PersonalVideoFragment_ViewBinding extends PageTabFragment_ViewBinding {
  private PersonalVideoFragment target;

  @UiThread
  public PersonalVideoFragment_ViewBinding(PersonalVideoFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mVideoNumber = Utils.findRequiredViewAsType(source, R.id.personal_video_number, "field 'mVideoNumber'", TextView.class);
    target.mVideoSort = Utils.findRequiredViewAsType(source, R.id.personal_video_sort, "field 'mVideoSort'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalVideoFragment target = this.target;
    // target is nulled on the first unbind, which is how a second call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoNumber = null;
    target.mVideoSort = null;

    super.unbind();
  }
}
