/*
 * Binds a CommonFragment's view fields and two click handlers to views found in a source by
 * resource id, and returns an unbinder that clears them later. bind looks up each view with
 * findRequiredView and casts it into its field. For the to-top icon and the loading view it also
 * installs a debounced click listener that calls the fragment's handler. Those two views are
 * stored in the unbinder so unbind can detach their listeners before it nulls every field; a
 * second unbind throws.
 */
package com.milavia.tv.viceo.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.milavia.tv.viceo.R;

public class CommonFragment$$ViewBinder<T extends CommonFragment> implements ViewBinder<T> {
    /**
     * Each description string names the field, or the field and handler, so a failed lookup or
     * cast points at the member it was for.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each view that gets a listener can be
        // stored in it as soon as it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.com_fragment_rv, "field 'mHomeRecycleView'");
        target.mHomeRecycleView = finder.castView(view, R.id.com_fragment_rv, "field 'mHomeRecycleView'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mHomeSwipeRefresh'");
        target.mHomeSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mHomeSwipeRefresh'");
        view = finder.findRequiredView(source, R.id.ic_to_top, "field 'icToTop' and method 'onIcToTopClicked'");
        target.icToTop = finder.castView(view, R.id.ic_to_top, "field 'icToTop'");
        // Keeping the raw view lets unbind remove its listener even though target.icToTop is set
        // to null in the same pass.
        unbinder.icToTopView = view;
        // The debounced listener keeps quick repeated taps from firing the handler several times
        // in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onIcToTopClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.com_fragment_loading, "field 'mHomeLoading' and method 'onMHomeLoadingClicked'");
        target.mHomeLoading = finder.castView(view, R.id.com_fragment_loading, "field 'mHomeLoading'");
        unbinder.loadingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onMHomeLoadingClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.available_space_bar, "field 'availableSpaceBar'");
        target.availableSpaceBar = finder.castView(view, R.id.available_space_bar, "field 'availableSpaceBar'");
        view = finder.findRequiredView(source, R.id.available_space_tv, "field 'availableSpaceTv'");
        target.availableSpaceTv = finder.castView(view, R.id.available_space_tv, "field 'availableSpaceTv'");
        view = finder.findRequiredView(source, R.id.available_space_layout, "field 'availableSpaceLayout'");
        target.availableSpaceLayout = finder.castView(view, R.id.available_space_layout, "field 'availableSpaceLayout'");
        view = finder.findRequiredView(source, R.id.common_fragment_root, "field 'commonFragmentRoot'");
        target.commonFragmentRoot = finder.castView(view, R.id.common_fragment_root, "field 'commonFragmentRoot'");
        return unbinder;
    }

    /**
     * A subclass binder can override this factory to return its own InnerUnbinder subtype that
     * clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound target plus the two views that received click listeners in bind.
     */
    protected static class InnerUnbinder<T extends CommonFragment> implements Unbinder {
        private T target;

        View icToTopView;

        View loadingView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * target is nulled after the first call, so calling unbind again throws
         * IllegalStateException instead of clearing the fields twice.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are detached through the stored views, not the target fields, and each field
         * is then nulled so the fragment drops its references to the views.
         */
        protected void unbind(T target) {
            target.mHomeRecycleView = null;
            target.mHomeSwipeRefresh = null;
            icToTopView.setOnClickListener(null);
            target.icToTop = null;
            loadingView.setOnClickListener(null);
            target.mHomeLoading = null;
            target.availableSpaceBar = null;
            target.availableSpaceTv = null;
            target.availableSpaceLayout = null;
            target.commonFragmentRoot = null;
        }
    }
}
