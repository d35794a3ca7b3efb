/*
 * Binds PlanetView's child views and its click handling. bind looks up each required view by id in
 * the source, casts it, and stores it into the matching package-visible field on the target. It
 * also sets a debounced click on the root view that calls onRootViewClicked. It returns an
 * unbinder that holds the target until unbind nulls every field and removes the click listener, so
 * bind must come first and unbind may run only once.
 */
package com.milavia.tv.viceo.widegt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.milavia.tv.viceo.R;

public class PlanetView$$ViewBinder<T extends PlanetView> implements ViewBinder<T> {
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws when the id is missing from the inflated layout, and the
        // description string names the field in that error.
        View view = (View) finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
        target.ivCover = (RoundRectImageView) finder.castView(view, R.id.iv_cover, "field 'ivCover'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_owner, "field 'tvOwner'");
        target.tvOwner = (TextView) finder.castView(view, R.id.tv_owner, "field 'tvOwner'");
        view = (View) finder.findRequiredView(source, R.id.tv_joined_count, "field 'tvJoinedCount'");
        target.tvJoinedCount = (TextView) finder.castView(view, R.id.tv_joined_count, "field 'tvJoinedCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_theme_and_video_count, "field 'tvThemeAndVideoCount'");
        target.tvThemeAndVideoCount = (TextView) finder.castView(view, R.id.tv_theme_and_video_count, "field 'tvThemeAndVideoCount'");
        view = (View) finder.findRequiredView(source, R.id.root_view, "field 'rootView' and method 'onRootViewClicked'");
        target.rootView = (LinearLayout) finder.castView(view, R.id.root_view, "field 'rootView'");
        // The unbinder keeps its own reference to the root view, so removing the listener does not
        // depend on the target's field, which unbind nulls.
        unbinder.rootView = view;
        // Butter Knife's debouncing listener drops a rapid repeat click, so a quick double tap
        // reaches onRootViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onRootViewClicked();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends PlanetView> implements Unbinder {
        View rootView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target field doubles as the cleared flag: null means unbind already ran, so a second
         * call throws instead of passing silently.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.ivCover = null;
            target.tvTitle = null;
            target.tvOwner = null;
            target.tvJoinedCount = null;
            target.tvThemeAndVideoCount = null;
            // The listener is removed through the saved view before the target's rootView field is
            // nulled.
            this.rootView.setOnClickListener(null);
            target.rootView = null;
        }
    }
}
