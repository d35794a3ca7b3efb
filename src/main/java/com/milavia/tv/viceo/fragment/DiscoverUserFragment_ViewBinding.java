/*
 * Finds DiscoverUserFragment's total-count text and sort spinner in the inflated view, on top of
 * the base class bindings, and clears those fields again in unbind.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment_ViewBinding;
import com.milavia.tv.viceo.widegt.DropSpinnerView;

public class DiscoverUserFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    private DiscoverUserFragment target;

    @UiThread
    public DiscoverUserFragment_ViewBinding(DiscoverUserFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mTotalText = Utils.findRequiredViewAsType(source, R.id.total_user, "field 'mTotalText'", TextView.class);
        target.mSpinnerView = Utils.findRequiredViewAsType(source, R.id.user_icon_sort,
                "field 'mSpinnerView'", DropSpinnerView.class);
    }

    @Override
    public void unbind() {
        DiscoverUserFragment target = this.target;
        // unbind works once; a second call throws because target was nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTotalText = null;
        target.mSpinnerView = null;

        super.unbind();
    }
}
