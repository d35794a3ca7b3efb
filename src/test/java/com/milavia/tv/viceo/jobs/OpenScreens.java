package com.milavia.tv.viceo.jobs;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens a test opened. close() (from @After) destroys them, so none stays registered on EventBus or on the net
 * monitor, which outlive the test: a later test's upload result would otherwise reach a stale topic or planet page.
 */
final class OpenScreens {
    private final List<ActivityController<?>> mOpen = new ArrayList<>();

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        mOpen.add(controller);
        return controller.setup().get();
    }

    void close() {
        for (int i = mOpen.size() - 1; i >= 0; i--) {
            mOpen.get(i).pause().stop().destroy();
        }
        mOpen.clear();
    }
}
