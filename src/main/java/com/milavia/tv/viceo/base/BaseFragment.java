package com.milavia.tv.viceo.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.net.FSNetObserver;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.viceo.widegt.immersion.ImmersionBar;

/**
 * Base of the app's pages that live in a fragment (the main tabs, their pager pages, the login
 * steps). The subclass gives its layout and fills its bound views in initView; this class inflates
 * and binds the layout each time the view is made, keeps the host activity in mActivity, follows
 * the network like BaseActivity does, and sets the status bar for the page when it asks for it.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected View mRootView;
    protected FSNetObserver.NetAction mNetAction;
    /**
     * True until a subclass clears it after its first load, so a recreated view does not load
     * again.
     */
    protected boolean isFirstCreate = true;

    private Unbinder mUnbinder;
    private boolean mResumed = false;

    private FSNetObserver mFsNetObserver = new FSNetObserver() {
        @Override
        public void notify(NetAction netAction) {
            mNetAction = netAction;
            if (netAction.isAvailable()) {
                onNetAvailable();
            } else {
                onNetUnavailable();
            }
        }
    };

    protected abstract int getLayoutResId();

    protected abstract void initView();

    /**
     * Whether this page sets the status bar (colour and font shade) while it shows.
     */
    protected abstract boolean setEnableImmersionBar();

    /**
     * Dark status bar text for a light page.
     */
    protected boolean setEnableStatusBarDarkFont() {
        return false;
    }

    protected void onNetAvailable() {
    }

    protected void onNetUnavailable() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutResId(), container, false);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar();
        // Added once the views are bound: a known network state is told at once, before initView reads it.
        FSNetMonitor.getInstance().addObserver(mFsNetObserver);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
    }

    /**
     * A tab shown again takes the status bar back from the tab that hid it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initImmersionBar();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FSNetMonitor.getInstance().delObserver(mFsNetObserver);
    }

    /**
     * The bound views stay until the fragment leaves its activity, so onDestroy of a subclass can
     * still reach them.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * True while the page is resumed and not hidden behind another tab.
     */
    public boolean isShow() {
        return mResumed && !isHidden();
    }

    /**
     * Gives the status bar placeholder view the height of the status bar.
     */
    protected void setStatusBarHeight(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = FSScreen.getStatusBarHeight(mActivity);
        view.setLayoutParams(layoutParams);
    }

    private void initImmersionBar() {
        if (setEnableImmersionBar() && mActivity != null) {
            ImmersionBar.with(mActivity)
                    .statusBarDarkFont(setEnableStatusBarDarkFont())
                    .init();
        }
    }
}
