/*
 * A recording-time panel that shows face materials in a horizontally snapping list with a close
 * button. Taps on items go through a position check and are then forwarded to an outside listener.
 * The close button hides and empties the parent container, then calls OnDismiss. mCurPosition
 * holds the last chosen item: repeated taps on it are ignored, and the previous item is redrawn
 * when the selection moves. The panel consumes every touch.
 */
package com.milavia.tv.viceo.filter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milavia.tv.fsdb.entity.FaceMaterial;
import com.milavia.tv.fsnet.entity.material.FaceMaterialEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.PasteAdapter;
import com.milavia.tv.viceo.fragment.PersonalVideoFragment;
import com.milavia.tv.viceo.widegt.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class RecordFilterChooserView  extends LinearLayout {
  @BindView(R.id.record_pasterView_close) ImageView pasteCloseView;
  @BindView(R.id.recorder_overlay_layout) FrameLayout mLayout;
  private OnDismiss mOnDismiss;
  private PasteAdapter.OnItemClickListener mListener;
  @BindView(R.id.record_pasterView) RecyclerView pasteView;
  private PasteAdapter adapter;
  /**
   * Starts at 0. setCurPosition keeps this value and the adapter's copy in step.
   */
  private int mCurPosition = 0;

  public RecordFilterChooserView(Context context) {
    super(context);
    LayoutInflater.from(context).inflate(R.layout.recorder_overlay_view, this);
    ButterKnife.bind(this);

    // Adds a spacing of 3 between items, laid out horizontally.
    pasteView.addItemDecoration(new PersonalVideoFragment.SpacesItemDecoration(3, PersonalVideoFragment.SpacesItemDecoration.HORIZONTAL));
    pasteCloseView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
          parent.setVisibility(View.GONE);
          // Removing every child also removes this view, so later getParent() checks return null
          // and clicks are no longer forwarded.
          parent.removeAllViews();
        }

        if (mOnDismiss != null) {
          mOnDismiss.dismiss();
        }
      }
    });

    // Snaps the scroll so it settles on a single item.
    SnapHelper snapHelper = new LinearSnapHelper();
    snapHelper.attachToRecyclerView(pasteView);
    // The adapter starts empty until setPasterData supplies items.
    ArrayList<FaceMaterialEntity> showList = new ArrayList<>();
    adapter = new PasteAdapter(context, showList);
    pasteView.setAdapter(adapter);
    adapter.setOnItemClickListener(new PasteAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position, FaceMaterial item) {
        // Tapping the same position twice, say 2 and then 2 again, does nothing on the second tap.
        if (mCurPosition == position){
          return;
        }
        // Moving from 4 to 6 redraws item 4 before recording 6. When the previous position was 0,
        // it is not redrawn.
        if (mCurPosition != 0){
          adapter.notifyItemChanged(mCurPosition);
        }
        mCurPosition = position;
        // The position is updated even while detached, but the effect is applied and the listener
        // called only when a parent exists.
        if (getParent() != null) {
          adapter.onEffectActive();
          // The listener has to be set before an item is tapped while the view is attached.
          mListener.onItemClick(position, item);
        }
      }
    });

    final CenterLayoutManager manager = new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    pasteView.setLayoutManager(manager);
    // Consume touches so they don't reach views underneath
    setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
      }
    });
  }

  public RecordFilterChooserView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Replaces the adapter's items and redraws every row.
   */
  public void setPasterData(List<FaceMaterialEntity> list) {
    adapter.setData(list);
    adapter.notifyDataSetChanged();
  }

  public void setOnItemClickListener(PasteAdapter.OnItemClickListener listener) {
   this.mListener = listener;
  }

  public void setOnDismiss(OnDismiss onDismiss) {
    mOnDismiss = onDismiss;
  }

  public void setLayoutBackgroundColor(int layoutBackgroundColor) {
    mLayout.setBackgroundColor(layoutBackgroundColor);
  }

  /**
   * Updates both the local value and the adapter, so the next tap on this position is ignored.
   */
  public void setCurPosition(int curPosition) {
    mCurPosition = curPosition;
    adapter.setCurPosition(curPosition);
  }

  /**
   * Called after the close button has hidden and emptied the parent.
   */
  public interface OnDismiss {
    void  dismiss();
  }
}
