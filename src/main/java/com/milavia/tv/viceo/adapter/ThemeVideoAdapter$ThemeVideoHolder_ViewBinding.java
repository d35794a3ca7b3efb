/*
 * Binds the ten view fields of ThemeVideoAdapter.ThemeVideoHolder to the views of one video card
 * when constructed, and nulls every field in unbind. The holder can be used only after the
 * constructor returns. Unbind clears its target reference before anything else, so a second call
 * throws IllegalStateException rather than touching the fields again.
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

public class ThemeVideoAdapter$ThemeVideoHolder_ViewBinding implements Unbinder {
    private ThemeVideoAdapter.ThemeVideoHolder target;

    @UiThread
    public ThemeVideoAdapter$ThemeVideoHolder_ViewBinding(ThemeVideoAdapter.ThemeVideoHolder target,
                                                          View source) {
        this.target = target;

        // Each lookup searches by id under source and casts to the named class. A missing view or
        // a view of another type throws, with the quoted field name in the message, so the card
        // layout must contain all ten ids.
        target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.theme_item_layout, "field 'mVideoLayout'", RelativeLayout.class);
        target.mVideoImage = Utils.findRequiredViewAsType(source, R.id.theme_item_image, "field 'mVideoImage'", ImageView.class);
        target.mVideoCoin = Utils.findRequiredViewAsType(source, R.id.theme_item_coin, "field 'mVideoCoin'", TextView.class);
        target.mVideoLike = Utils.findRequiredViewAsType(source, R.id.theme_item_like, "field 'mVideoLike'", TextView.class);
        target.mVideoMoney = Utils.findRequiredViewAsType(source, R.id.theme_item_money, "field 'mVideoMoney'", TextView.class);
        target.mVideoName = Utils.findRequiredViewAsType(source, R.id.theme_item_video_name, "field 'mVideoName'", TextView.class);
        target.mVideoType = Utils.findRequiredViewAsType(source, R.id.theme_item_type, "field 'mVideoType'", ImageView.class);
        target.mVideoSort = Utils.findRequiredViewAsType(source, R.id.theme_item_sort, "field 'mVideoSort'", TextView.class);
        // mDefaultView is the placeholder that ThemeVideoAdapter shows on each bind and hides once
        // a cover has loaded.
        target.mDefaultView = Utils.findRequiredViewAsType(source, R.id.theme_item_image_default_view, "field 'mDefaultView'", ImageView.class);
        target.mTextBackground = Utils.findRequiredViewAsType(source, R.id.video_texts_background, "field 'mTextBackground'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThemeVideoAdapter.ThemeVideoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the card's views once the binding is
        // released.
        target.mVideoLayout = null;
        target.mVideoImage = null;
        target.mVideoCoin = null;
        target.mVideoLike = null;
        target.mVideoMoney = null;
        target.mVideoName = null;
        target.mVideoType = null;
        target.mVideoSort = null;
        target.mDefaultView = null;
        target.mTextBackground = null;
    }
}
