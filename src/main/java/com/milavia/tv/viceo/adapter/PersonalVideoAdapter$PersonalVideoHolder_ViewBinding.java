/*
 * Binds the ten views of a published-video row into PersonalVideoAdapter.PersonalVideoHolder and
 * releases them on unbind. The constructor resolves every id from the row's root view and stores
 * it on the holder, so the adapter's bind code can use the fields straight away. Unbind drops the
 * target reference first and then nulls each field, and it works once per instance.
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

public class PersonalVideoAdapter$PersonalVideoHolder_ViewBinding implements Unbinder {
    private PersonalVideoAdapter.PersonalVideoHolder target;

    @UiThread
    public PersonalVideoAdapter$PersonalVideoHolder_ViewBinding(PersonalVideoAdapter.PersonalVideoHolder target, View source) {
        this.target = target;

        // All lookups are required: a missing id or a view of another class makes construction
        // throw with the quoted field name, so the row layout must contain all ten ids with these
        // view types.
        target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.personal_item_layout, "field 'mVideoLayout'", RelativeLayout.class);
        target.mVideoImage = Utils.findRequiredViewAsType(source, R.id.persornal_item_image, "field 'mVideoImage'", ImageView.class);
        target.mVideoCoin = Utils.findRequiredViewAsType(source, R.id.personal_item_coin, "field 'mVideoCoin'", TextView.class);
        target.mVideoLike = Utils.findRequiredViewAsType(source, R.id.personal_item_like, "field 'mVideoLike'", TextView.class);
        target.mVideoName = Utils.findRequiredViewAsType(source, R.id.personal_item_video_name, "field 'mVideoName'", TextView.class);
        target.mVideoMoney = Utils.findRequiredViewAsType(source, R.id.personal_item_money, "field 'mVideoMoney'", TextView.class);
        target.mVideoTrophy = Utils.findRequiredViewAsType(source, R.id.personal_item_trophy, "field 'mVideoTrophy'", ImageView.class);
        target.mVideoDraft = Utils.findRequiredViewAsType(source, R.id.persornal_item_draft, "field 'mVideoDraft'", ImageView.class);
        target.mDefaultView = Utils.findRequiredViewAsType(source, R.id.personal_item_image_default_view, "field 'mDefaultView'", ImageView.class);
        target.mTextBackground = Utils.findRequiredViewAsType(source, R.id.video_texts_background, "field 'mTextBackground'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PersonalVideoAdapter.PersonalVideoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields means any later unbind hits the check
        // above and throws.
        this.target = null;

        target.mVideoLayout = null;
        target.mVideoImage = null;
        target.mVideoCoin = null;
        target.mVideoLike = null;
        target.mVideoName = null;
        target.mVideoMoney = null;
        target.mVideoTrophy = null;
        target.mVideoDraft = null;
        target.mDefaultView = null;
        target.mTextBackground = null;
    }
}
