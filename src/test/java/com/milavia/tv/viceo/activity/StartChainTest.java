package com.milavia.tv.viceo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.standin.BackendStandIn;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.widegt.PrivacyPolicyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The start: launcher intent → SplashActivity → GuideActivity (first run) → MainActivity and its bottom bar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class StartChainTest {

    /** The start's sample data (only the screens ask for it, not the app's onCreate). */
    @Before
    public void serveTheStartsSampleData() throws Exception {
        BackendStandIn.start(new File("stubs/com/milavia/tv/standin/data"));
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** Steps the main looper until the activity starts another one (the splash's timer runs 2 s). */
    private static Intent awaitNextStarted(Activity from) throws Exception {
        TestApp.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private Intent launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        return awaitNextStarted(splash);
    }

    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static int[] order(ViewGroup container) {
        int[] ids = new int[container.getChildCount()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = container.getChildAt(i).getId();
        }
        return ids;
    }

    @Test
    public void launchGoesThroughTheGuideOnTheFirstRunAndStraightToMainAfter() throws Exception {
        Intent next = launch();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup last = (ViewGroup) pager.getChildAt(pager.getChildCount() - 1);
        assertTrue(last.findViewById(R.id.enter_app_bt).performClick());
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void theServersBottomListOrdersTheTabsOnTheNextStartAndAnotherLengthIsIgnored() throws Exception {
        int[] layout = order((ViewGroup) main().findViewById(R.id.nv_button_container));
        assertEquals(5, layout.length);
        TestApp.await(() -> !FSPreference.instance().getString(FSPreference.PrefID.PREF_MAIN_BOTTOM).isEmpty());
        assertEquals("[" + R.id.nv_main_text + ", " + R.id.nv_yue_text + ", " + R.id.nv_discover_text + ", "
                        + R.id.nv_personal_text + "]",
                java.util.Arrays.toString(order((ViewGroup) main().findViewById(R.id.nv_button_container))));

        FSPreference.instance().putString(FSPreference.PrefID.PREF_MAIN_BOTTOM,
                "{\"data\":{\"lists\":[{\"code\":\"mine\",\"name\":\"我的\"},{\"code\":\"find\",\"name\":\"发现\"}]}}");
        assertEquals(java.util.Arrays.toString(layout),
                java.util.Arrays.toString(order((ViewGroup) main().findViewById(R.id.nv_button_container))));

        // four tabs this version does not know still start the main screen
        FSPreference.instance().putString(FSPreference.PrefID.PREF_MAIN_BOTTOM, "{\"data\":{\"lists\":["
                + "{\"code\":\"live\"},{\"code\":\"shop\"},{\"code\":\"map\"},{\"code\":\"news\"}]}}");
        assertNotNull(main());
    }

    @Test
    public void messageAndMineOpenLoginWhileLoggedOutAndThePrivacyDialogShowsOnce() {
        MainActivity main = main();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof PrivacyPolicyDialog);
        shown.dismiss();
        shadowOf(main).clearNextStartedActivities();

        main.findViewById(R.id.nv_message_text).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.nv_personal_text).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ShadowDialog.reset();
        main();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
