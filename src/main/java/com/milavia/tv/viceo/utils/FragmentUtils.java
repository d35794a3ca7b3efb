package com.milavia.tv.viceo.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.milavia.tv.viceo.base.FragmentHostActivity;

/**
 * Opens a fragment page as a screen of its own (the topic template list, the share-to-earn
 * poster): a FragmentHostActivity shows a new instance of the fragment class with the given
 * arguments.
 */
public class FragmentUtils {

    public static final String EXTRA_FRAGMENT_CLASS = "fragment_class";
    public static final String EXTRA_FRAGMENT_ARGS = "fragment_args";

    public static void navigateTo(Activity activity, Class<? extends Fragment> fragmentClass, Bundle args) {
        Intent intent = new Intent(activity, FragmentHostActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass.getName());
        intent.putExtra(EXTRA_FRAGMENT_ARGS, args);
        activity.startActivity(intent);
    }
}
