/*
 * Links VideoPublishActivity's annotated fields and click handler to the views in its layout, and
 * undoes those links in unbind. The constructor finds each view by id under the given root, casts
 * it to the field's type and stores it on the target. Seven clickable views get a debouncing
 * listener that forwards to target.onClick. Those views are also kept here, so unbind can remove
 * their listeners after it clears the target's fields.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class VideoPublishActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the bindings as released.
   */
  private VideoPublishActivity target;

  /**
   * These are kept only so unbind can detach the click listeners; two of them, cover select and
   * draft, have no matching field on the activity.
   */
  private View viewBack;
  private View viewUpload;
  private View viewSaveText;
  private View viewCoverImage;
  private View viewPublishSave;
  private View viewCoverSelect;
  private View viewDraft;

  @UiThread
  public VideoPublishActivity_ViewBinding(VideoPublishActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPublishActivity_ViewBinding(final VideoPublishActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.video_publish_back, "field 'mBackBtn' and method 'onClick'");
    target.mBackBtn = Utils.castView(view, R.id.video_publish_back, "field 'mBackBtn'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener ignores further clicks on bound views until it re-enables itself
    // on the next main-thread cycle, which limits rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_upload, "field 'mUploadBtn' and method 'onClick'");
    target.mUploadBtn = Utils.castView(view, R.id.video_upload, "field 'mUploadBtn'", TextView.class);
    viewUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.mInputEditView = Utils.findRequiredViewAsType(source, R.id.video_publish_desc, "field 'mInputEditView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.video_publish_save, "field 'mSaveTextView' and method 'onClick'");
    target.mSaveTextView = Utils.castView(view, R.id.video_publish_save, "field 'mSaveTextView'", TextView.class);
    viewSaveText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_cover_image, "field 'mCoverImage' and method 'onClick'");
    target.mCoverImage = Utils.castView(view, R.id.publish_cover_image, "field 'mCoverImage'", ImageView.class);
    viewCoverImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLabelNameContainer = Utils.findRequiredViewAsType(source, R.id.label_name_container, "field 'mLabelNameContainer'", LinearLayout.class);
    target.mLabelSorrow = Utils.findRequiredViewAsType(source, R.id.label_sorrow, "field 'mLabelSorrow'", ImageView.class);
    target.mLabelNameRlContainer = Utils.findRequiredViewAsType(source, R.id.Label_name_rl_container, "field 'mLabelNameRlContainer'", RelativeLayout.class);
    target.cbCopyright = Utils.findRequiredViewAsType(source, R.id.cb_copyright, "field 'cbCopyright'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.publish_save_view, "field 'mSaveView' and method 'onClick'");
    target.mSaveView = Utils.castView(view, R.id.publish_save_view, "field 'mSaveView'", TextView.class);
    viewPublishSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are bound for clicks only, since the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.publish_cover_select, "method 'onClick'");
    viewCoverSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_draft_view, "method 'onClick'");
    viewDraft = view;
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
    VideoPublishActivity target = this.target;
    // A second unbind fails with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity stops referring to its views.
    target.mBackBtn = null;
    target.mUploadBtn = null;
    target.mInputEditView = null;
    target.mSaveTextView = null;
    target.mCoverImage = null;
    target.mLabelNameContainer = null;
    target.mLabelSorrow = null;
    target.mLabelNameRlContainer = null;
    target.cbCopyright = null;
    target.mSaveView = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous listeners.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;
    viewSaveText.setOnClickListener(null);
    viewSaveText = null;
    viewCoverImage.setOnClickListener(null);
    viewCoverImage = null;
    viewPublishSave.setOnClickListener(null);
    viewPublishSave = null;
    viewCoverSelect.setOnClickListener(null);
    viewCoverSelect = null;
    viewDraft.setOnClickListener(null);
    viewDraft = null;
  }
}
