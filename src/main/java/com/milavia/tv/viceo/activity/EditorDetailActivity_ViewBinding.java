/*
 * Connects fifteen view fields of EditorDetailActivity to views in its layout and sets them back
 * to null on unbind. The fields cover the preview surfaces and overlay containers, the
 * effect-cancel and info controls, the right-hand title-bar icon and text, the play button, the
 * thumbnail strip and its container, and the effect-filter tab. Each lookup is required: a missing
 * id or a view of another type throws an exception naming the field while the binding is created.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class EditorDetailActivity_ViewBinding implements Unbinder {
  private EditorDetailActivity target;

  @UiThread
  public EditorDetailActivity_ViewBinding(EditorDetailActivity target) {
    // By default the views are looked up under the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorDetailActivity_ViewBinding(EditorDetailActivity target, View source) {
    this.target = target;

    // The preview SurfaceView bound from play_view, with the paster overlay and GL surface
    // containers bound next to it.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'mSurfaceView'", SurfaceView.class);
    target.mPasteContainer = Utils.findRequiredViewAsType(source, R.id.pasterView, "field 'mPasteContainer'", FrameLayout.class);
    target.mGlSurfaceContainer = Utils.findRequiredViewAsType(source, R.id.glsurface_view, "field 'mGlSurfaceContainer'", FrameLayout.class);
    target.editCancelSpecial = Utils.findRequiredViewAsType(source, R.id.tv_edit_detail_cancel_special, "field 'editCancelSpecial'", TextView.class);
    target.editCancelSpecialImg = Utils.findRequiredViewAsType(source, R.id.iv_edit_detail_cancel_special, "field 'editCancelSpecialImg'", ImageView.class);
    target.editDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_edit_detail_info, "field 'editDetailInfo'", TextView.class);
    target.editInfoContainer = Utils.findRequiredViewAsType(source, R.id.edit_detail_info_container, "field 'editInfoContainer'", RelativeLayout.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    // The title-bar text view with id tv_right is bound to the field tvEditorDetailNext; the field
    // name and the id differ.
    target.tvEditorDetailNext = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvEditorDetailNext'", TextView.class);
    target.mPlayImage = Utils.findRequiredViewAsType(source, R.id.play_button, "field 'mPlayImage'", ImageView.class);
    target.mThumbContainer = Utils.findRequiredViewAsType(source, R.id.thumb_recycle_container, "field 'mThumbContainer'", FrameLayout.class);
    target.llEditorDetailContainer = Utils.findRequiredViewAsType(source, R.id.ll_editor_detail_container, "field 'llEditorDetailContainer'", LinearLayout.class);
    // The whole editor layout is bound as a RelativeLayout, and the thumbnail list inside it as a
    // RecyclerView.
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.activity_editor, "field 'mEditor'", RelativeLayout.class);
    target.mThumbView = Utils.findRequiredViewAsType(source, R.id.thumb_recycle, "field 'mThumbView'", RecyclerView.class);
    target.tabEffectFilter = Utils.findRequiredViewAsType(source, R.id.tab_effect_filter, "field 'tabEffectFilter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorDetailActivity target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so the activity holds no views after unbind; code that
    // runs later must not assume these fields are set.
    target.mSurfaceView = null;
    target.mPasteContainer = null;
    target.mGlSurfaceContainer = null;
    target.editCancelSpecial = null;
    target.editCancelSpecialImg = null;
    target.editDetailInfo = null;
    target.editInfoContainer = null;
    target.mIvRight = null;
    target.tvEditorDetailNext = null;
    target.mPlayImage = null;
    target.mThumbContainer = null;
    target.llEditorDetailContainer = null;
    target.mEditor = null;
    target.mThumbView = null;
    target.tabEffectFilter = null;
  }
}
