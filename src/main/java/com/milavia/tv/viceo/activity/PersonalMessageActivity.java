/*
 * Hosts one MessageFragment in message_activity_container and applies ImmersionBar in onCreate;
 * start opens the screen with no extras.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.fragment.MessageFragment;
import com.milavia.tv.viceo.widegt.immersion.ImmersionBar;

public class PersonalMessageActivity extends BaseActivity {
    private MessageFragment messageFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_message;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, even though setEnableImmersionBar returns false.
        ImmersionBar.with(this).init();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // A fragment restored under the "MessageFragment" tag is reused; otherwise one is
        // added under that tag.
        messageFragment = (MessageFragment) fm.findFragmentByTag("MessageFragment");
        if (messageFragment == null) {
            messageFragment = MessageFragment.newInstance();
            ft.add(R.id.message_activity_container, messageFragment, "MessageFragment");
        } else {
            ft.show(messageFragment);
        }
        // commitNowAllowingStateLoss runs the transaction synchronously, so the fragment is
        // attached when onCreate returns, and it does not throw if state has already been saved.
        ft.commitNowAllowingStateLoss();
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return false;
    }

    public static void start(Activity activity) {
        Intent mIntent = new Intent(activity, PersonalMessageActivity.class);
        activity.startActivity(mIntent);
    }
}
