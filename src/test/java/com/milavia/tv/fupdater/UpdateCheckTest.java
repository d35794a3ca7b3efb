package com.milavia.tv.fupdater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.milavia.tv.fscommon.config.FSDirManager;
import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fsnet.FSNet;
import com.milavia.tv.standin.BackendStandIn;
import com.milavia.tv.viceo.widegt.VersionUpdateDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** "Check for updates" on the personal page (VersionUpdateDialog): UpdateManager through FSUpdate against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateCheckTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void checkFailsThenFindsNoneThenANewerVersionAndOffersIt() throws Exception {
        File data = folder.newFolder("data");
        File answer = new File(data, "update.videoapp.example/interface.json");
        answer.getParentFile().mkdirs();
        BackendStandIn server = BackendStandIn.start(data);
        server.clear();
        Application app = RuntimeEnvironment.getApplication();
        FSPreference.instance().init(app);
        FSDirManager.instance().init(app);
        FSNet.instance().init(app, app.getCacheDir().getPath(), 2772, "fudid-1", "", "", "", "aphone_v_viceo");
        // A phone has the system download provider, which the updater downloads through.
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        shadowOf(app.getPackageManager()).installPackage(downloads);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UpdateManager manager = UpdateManager.getInstance(app);

        // No answer from the server (404): the user is told, and may check again.
        manager.checkUpdate(activity, UpdateManager.CheckTiming.onPersonal);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(UpdateState.UpdateStateType.PRECHECK, UpdateState.getInstance().getCurState());
        assertEquals(app.getString(R.string.update_check_failed), ShadowToast.getTextOfLatestToast());

        // Checked again from the mine tab's "version update" dialog: it says the app is up to date, and no check failed.
        Files.write(answer.toPath(), "{\"retcode\":\"200\",\"flag\":\"none\"}".getBytes(StandardCharsets.UTF_8));
        // The request runs at once on the calling thread, so a fast answer is the only order.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        VersionUpdateDialog dialog = new VersionUpdateDialog(activity, com.milavia.tv.viceo.R.style.normal_dialog_style);
        dialog.show();
        await(() -> UpdateState.getInstance().getCurState() != UpdateState.UpdateStateType.CHECKING);
        RxJavaPlugins.reset();
        assertEquals(UpdateState.UpdateStateType.NOUPDATE, UpdateState.getInstance().getCurState());
        assertEquals("当前已是最新版本", ((TextView) dialog.findViewById(com.milavia.tv.viceo.R.id.tv_hint)).getText().toString());
        assertEquals(1, ShadowToast.shownToastCount()); // the first check's alone
        assertFalse(FSPreference.instance().getBoolean(FSPreference.PrefID.PREF_UPDATE_IS_HAVE));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("update_tip"));
        assertEquals("53", server.last("/interface/").query.get("object_id"));

        Files.write(answer.toPath(), ("{\"retcode\":\"200\",\"flag\":\"normal\",\"version\":\"1.8.0\",\"name\":\"viceo-1.8.0.apk\","
                + "\"md5\":\"0123456789abcdef0123456789abcdef\",\"url\":\"http://update.videoapp.example/viceo-1.8.0.apk\","
                + "\"info\":\"Faster feed\"}").getBytes(StandardCharsets.UTF_8));
        manager.checkUpdate(activity, UpdateManager.CheckTiming.onPersonal);
        await(() -> UpdateState.getInstance().getCurState() != UpdateState.UpdateStateType.CHECKING);
        assertEquals(UpdateState.UpdateStateType.CHECKED, UpdateState.getInstance().getCurState());
        // The tip is posted to the main thread after the state is set.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("update_tip") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("update_tip"));
        assertTrue(FSPreference.instance().getBoolean(FSPreference.PrefID.PREF_UPDATE_IS_HAVE));
    }

    /** Runs the main thread until done holds (20 s at most). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
