/*
 * Connects a DiscoverRetrieverUserIconView to its child views. The constructor looks up each
 * @BindView field by id in the source view, and the single-argument form uses the target itself as
 * that source. It also routes clicks on the container to the target's onClick through a
 * DebouncingOnClickListener. Each lookup goes through ButterKnife's required-view helpers, which
 * throw when an id is absent or the view has a different type. unbind clears the target's view
 * fields and the container's click listener, and it can succeed only once per binding.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DiscoverRetrieverUserIconView_ViewBinding implements Unbinder {
    private DiscoverRetrieverUserIconView target;

    /**
     * Kept separately so unbind can remove the click listener after the target's mContainer field
     * has been set to null.
     */
    private View containerView;

    @UiThread
    public DiscoverRetrieverUserIconView_ViewBinding(DiscoverRetrieverUserIconView target) {
        this(target, target);
    }

    @UiThread
    public DiscoverRetrieverUserIconView_ViewBinding(final DiscoverRetrieverUserIconView target, View source) {
        this.target = target;

        View view;
        target.mDiscoverUserIconCover = Utils.findRequiredViewAsType(source, R.id.discover_user_icon_cover, "field 'mDiscoverUserIconCover'", RoundedImageView.class);
        target.mDiscoverUserIconTitle = Utils.findRequiredViewAsType(source, R.id.discover_user_icon_name, "field 'mDiscoverUserIconTitle'", TextView.class);
        target.mDiscoverUserIconVideoNum = Utils.findRequiredViewAsType(source, R.id.discover_user_video_num, "field 'mDiscoverUserIconVideoNum'", TextView.class);
        // The description string is the text ButterKnife puts in its error message if the id is
        // missing from the source view.
        view = Utils.findRequiredView(source, R.id.container, "field 'mContainer' and method 'onClick'");
        target.mContainer = view;
        containerView = view;
        // The debouncing listener filters out rapid repeat clicks before it forwards the click to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mDiscoverUserIconImageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'mDiscoverUserIconImageContainer'", RelativeLayout.class);
        target.mDiscoverUserGrade = Utils.findRequiredViewAsType(source, R.id.discover_user_grade, "field 'mDiscoverUserGrade'", TextView.class);
        target.mDiscoverUserGradeImg = Utils.findRequiredViewAsType(source, R.id.discover_user_grade_img, "field 'mDiscoverUserGradeImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverRetrieverUserIconView target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDiscoverUserIconCover = null;
        target.mDiscoverUserIconTitle = null;
        target.mDiscoverUserIconVideoNum = null;
        target.mContainer = null;
        target.mDiscoverUserIconImageContainer = null;
        target.mDiscoverUserGrade = null;
        target.mDiscoverUserGradeImg = null;

        // Removing the listener drops the anonymous listener's reference to the target from the
        // container view.
        containerView.setOnClickListener(null);
        containerView = null;
    }
}
