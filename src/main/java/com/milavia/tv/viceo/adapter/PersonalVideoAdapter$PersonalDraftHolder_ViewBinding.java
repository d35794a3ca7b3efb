/*
 * Binds the four views of a draft row into a PersonalVideoAdapter.PersonalDraftHolder by resource
 * id and clears them again on unbind. The constructor looks up each view inside the given source
 * view and stores it on the holder; unbind nulls those fields and works once per instance.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class PersonalVideoAdapter$PersonalDraftHolder_ViewBinding implements Unbinder {
    private PersonalVideoAdapter.PersonalDraftHolder target;

    @UiThread
    public PersonalVideoAdapter$PersonalDraftHolder_ViewBinding(PersonalVideoAdapter.PersonalDraftHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the inflated layout or the view has
        // another class, and the quoted field name appears in the error.
        target.mDraftLayout = Utils.findRequiredViewAsType(source, R.id.personal_draft_item_layout, "field 'mDraftLayout'", RelativeLayout.class);
        target.mDraftVideoImage = Utils.findRequiredViewAsType(source, R.id.persornal_draft_item_image, "field 'mDraftVideoImage'", ImageView.class);
        target.mDefaultView = Utils.findRequiredViewAsType(source, R.id.personal_item_image_default_view, "field 'mDefaultView'", ImageView.class);
        target.mVideoCount = Utils.findRequiredViewAsType(source, R.id.personal_draft_count, "field 'mVideoCount'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PersonalVideoAdapter.PersonalDraftHolder target = this.target;
        // A second unbind finds the target already cleared and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDraftLayout = null;
        target.mDraftVideoImage = null;
        target.mDefaultView = null;
        target.mVideoCount = null;
    }
}
