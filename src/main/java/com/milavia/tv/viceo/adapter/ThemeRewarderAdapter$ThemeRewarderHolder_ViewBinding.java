/*
 * Binds the four view fields of a ThemeRewarderAdapter.ThemeRewarderHolder to the views of one row
 * when constructed, and nulls them again in unbind. The holder's fields can be used only after the
 * constructor returns. Unbind clears the target reference first, so it works once and a second
 * call throws.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ThemeRewarderAdapter$ThemeRewarderHolder_ViewBinding implements Unbinder {
    private ThemeRewarderAdapter.ThemeRewarderHolder target;

    @UiThread
    public ThemeRewarderAdapter$ThemeRewarderHolder_ViewBinding(ThemeRewarderAdapter.ThemeRewarderHolder target,
                                                                View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the given class. A missing
        // view or one of another type throws, with the quoted field name in the message.
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.theme_reward_header_icon, "field 'mHeaderView'", RoundedImageView.class);
        target.mNumberView = Utils.findRequiredViewAsType(source, R.id.theme_reward_number, "field 'mNumberView'", ImageView.class);
        target.mNameView = Utils.findRequiredViewAsType(source, R.id.theme_reward_name, "field 'mNameView'", TextView.class);
        target.mMoneyView = Utils.findRequiredViewAsType(source, R.id.theme_reward_money, "field 'mMoneyView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThemeRewarderAdapter.ThemeRewarderHolder target = this.target;
        // A target that is already null means unbind ran before, so the call fails loudly instead
        // of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderView = null;
        target.mNumberView = null;
        target.mNameView = null;
        target.mMoneyView = null;
    }
}
