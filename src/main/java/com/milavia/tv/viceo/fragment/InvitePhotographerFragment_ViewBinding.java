/*
 * Finds InvitePhotographerFragment's views by id, checks each against its field type, and attaches
 * debounced click listeners to the tag list button and the no-data text. The two clickable views
 * are also kept in fields so unbind can detach their listeners. unbind nulls the fragment's
 * fields, clears both listeners and then the base bindings; a second call throws
 * IllegalStateException.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment_ViewBinding;

public class InvitePhotographerFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  private InvitePhotographerFragment target;

  private View view2131297480;

  private View view2131297373;

  @UiThread
  public InvitePhotographerFragment_ViewBinding(final InvitePhotographerFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with a message naming the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.tag_list_bt, "field 'mTagListBt' and method 'OnTagListBtClicked'");
    // castView checks that the found view is an ImageView before assigning it to the field.
    target.mTagListBt = Utils.castView(view, R.id.tag_list_bt, "field 'mTagListBt'", ImageView.class);
    view2131297480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnTagListBtClicked();
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step.
    target.mTagContainer = Utils.findRequiredViewAsType(source, R.id.inner_photographer_list, "field 'mTagContainer'", RecyclerView.class);
    target.mTopTagContainer = Utils.findRequiredViewAsType(source, R.id.photographer_top_tag, "field 'mTopTagContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_no_data_view, "field 'mSearchNoDataView' and method 'OnSearchNoDataClick'");
    target.mSearchNoDataView = Utils.castView(view, R.id.search_no_data_view, "field 'mSearchNoDataView'", TextView.class);
    view2131297373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnSearchNoDataClick();
      }
    });
  }

  @Override
  public void unbind() {
    InvitePhotographerFragment target = this.target;
    // target is nulled below, so only the first unbind passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagListBt = null;
    target.mTagContainer = null;
    target.mTopTagContainer = null;
    target.mSearchNoDataView = null;

    view2131297480.setOnClickListener(null);
    view2131297480 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;

    super.unbind();
  }
}
