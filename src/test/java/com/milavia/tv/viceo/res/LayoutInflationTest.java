package com.milavia.tv.viceo.res;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.milavia.tv.viceo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the app inflates under the app theme. Skip rule, and the only one: a layout that
 * names a view class which is not on the class path (its source is still left out of the build)
 * is skipped, and the test prints which.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutInflationTest {

    /** An activity in the app theme: several views take their context for the activity that holds them. */
    static Context themed() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.create().get();
    }

    /** The view class names of a layout, or the first one that can't be loaded. */
    static String missingClass(Context context, int layout) throws Exception {
        XmlResourceParser parser = context.getResources().getLayout(layout);
        for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
            if (e != XmlPullParser.START_TAG) continue;
            String name = parser.getName();
            if ("view".equals(name)) name = parser.getAttributeValue(null, "class");
            if (!loadable(name)) return name;
        }
        return null;
    }

    static boolean loadable(String name) {
        String[] candidates = name.contains(".") ? new String[]{name}
                : new String[]{"android.widget." + name, "android.view." + name, "android.webkit." + name};
        for (String c : candidates) {
            try {
                Class.forName(c, false, LayoutInflationTest.class.getClassLoader());
                return true;
            } catch (ClassNotFoundException | LinkageError ignored) {
            }
        }
        return false;
    }

    /** The app's own layouts (R.layout also holds the libraries'). */
    static String[] appLayouts() {
        String[] files = new File("src/main/res/layout").list();
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) names[i] = files[i].replace(".xml", "");
        Arrays.sort(names);
        return names;
    }

    @Test
    public void everyLayoutWhoseViewsAreBuiltInflates() throws Exception {
        Context context = themed();
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        List<String> skipped = new ArrayList<>();
        int inflated = 0;
        String[] layouts = appLayouts();
        for (String name : layouts) {
            int id = R.layout.class.getField(name).getInt(null);
            String missing = missingClass(context, id);
            if (missing != null) {
                skipped.add(name + " (" + missing + ")");
                continue;
            }
            try {
                inflater.inflate(id, new FrameLayout(context), false);
                inflated++;
            } catch (Throwable t) {
                Throwable c = t;
                while (c.getCause() != null) c = c.getCause();
                failed.add(name + ": " + c);
            }
        }
        System.out.println("layouts inflated: " + inflated + " of " + layouts.length + "; skipped (class not on the class path): " + skipped);
        assertTrue("layouts that fail to inflate: " + failed, failed.isEmpty());
        assertTrue(inflated > 0);
    }
}
