/*
 * Looks up SearchSelectSorrowView's label and two arrow views by id and assigns them to its
 * fields, failing if any is missing or of the wrong type. unbind nulls those fields and may run
 * only once.
 */
package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class SearchSelectSorrowView_ViewBinding implements Unbinder {
  private SearchSelectSorrowView target;

  @UiThread
  public SearchSelectSorrowView_ViewBinding(SearchSelectSorrowView target) {
    // The view is its own source, since the layout is inflated directly into it.
    this(target, target);
  }

  @UiThread
  public SearchSelectSorrowView_ViewBinding(SearchSelectSorrowView target, View source) {
    this.target = target;

    target.textSelect = Utils.findRequiredViewAsType(source, R.id.text_select, "field 'textSelect'", TextView.class);
    target.sorrowUp = Utils.findRequiredViewAsType(source, R.id.search_sorrow_up, "field 'sorrowUp'", ImageView.class);
    target.sorrowDown = Utils.findRequiredViewAsType(source, R.id.search_sorrow_down, "field 'sorrowDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSelectSorrowView target = this.target;
    // Guards against a second unbind; the target is cleared immediately after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSelect = null;
    target.sorrowUp = null;
    target.sorrowDown = null;
  }
}
