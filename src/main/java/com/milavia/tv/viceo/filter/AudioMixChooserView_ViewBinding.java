/*
 * Fills AudioMixChooserView's seek bar, origin icon and music list fields with views found by id,
 * and nulls them on unbind. It must run after the layout is inflated so the ids exist. A second
 * unbind throws IllegalStateException.
 */
package com.milavia.tv.viceo.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class AudioMixChooserView_ViewBinding implements Unbinder {
  private AudioMixChooserView target;

  @UiThread
  public AudioMixChooserView_ViewBinding(AudioMixChooserView target) {
    // Uses the target as its own view root for the lookups.
    this(target, target);
  }

  @UiThread
  public AudioMixChooserView_ViewBinding(AudioMixChooserView target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has a different type;
    // the quoted field name appears in that error.
    target.mMusicSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_music_weight, "field 'mMusicSeekBar'", SeekBar.class);
    target.mOriginImg = Utils.findRequiredViewAsType(source, R.id.iv_origin, "field 'mOriginImg'", ImageView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.music_filter_list, "field 'mListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioMixChooserView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mMusicSeekBar = null;
    target.mOriginImg = null;
    target.mListView = null;
  }
}
