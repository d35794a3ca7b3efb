package com.milavia.tv.viceo.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.FragmentUtils;

/**
 * The screen FragmentUtils.navigateTo opens: it shows the fragment named by its intent, with the
 * arguments given there, across the whole window. The fragment sets its own bar and status bar.
 */
public class FragmentHostActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    protected void initView() {
        FragmentManager manager = getSupportFragmentManager();
        // After a recreation the manager has put the fragment back already.
        if (manager.findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        String name = getIntent().getStringExtra(FragmentUtils.EXTRA_FRAGMENT_CLASS);
        Fragment fragment = Fragment.instantiate(this, name,
                getIntent().getBundleExtra(FragmentUtils.EXTRA_FRAGMENT_ARGS));
        manager.beginTransaction().add(R.id.fragment_container, fragment).commitNow();
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return false;
    }
}
