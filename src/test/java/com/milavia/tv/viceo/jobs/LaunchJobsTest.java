package com.milavia.tv.viceo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.milavia.tv.fscommon.config.FSDirManager;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.fsdb.FSDB;
import com.milavia.tv.fsdb.entity.EditFinalEntity;
import com.milavia.tv.fupdater.UpdateManager;
import com.milavia.tv.fupdater.UpdateState;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.EditDraftsActivity;
import com.milavia.tv.viceo.activity.MainActivity;
import com.milavia.tv.viceo.utils.VideoPublishManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

/** What the main screen does on launch: the update check and the upload and crashed-draft offers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class LaunchJobsTest {

    @After
    public void logOut() {
        FSUser.getInstance().logout();
    }

    @Test
    public void aNewerVersionAlreadyDownloadedIsOfferedOnLaunchAndInstalledThroughTheFileProvider() throws Exception {
        // The updater is a singleton holding the paths of the app it was first made for: make it for this one.
        java.lang.reflect.Field instance = UpdateManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        byte[] apk = "apk bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(new File(FSDirManager.instance().getWorkPath(FSDirManager.WorkDir.UPDATE), "viceo-2.0.apk").toPath(), apk);
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
        TestApp.serve("update.videoapp.example/interface", "{\"retcode\":\"200\",\"flag\":\"normal\",\"version\":\"2.0\","
                + "\"name\":\"viceo-2.0.apk\",\"md5\":\"" + md5 + "\",\"url\":\"http://update.videoapp.example/viceo-2.0.apk\"}");
        UpdateState.getInstance().setCurStateAndNotify(UpdateState.UpdateStateType.INIT);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.await(() -> main.getSupportFragmentManager().findFragmentByTag("update_tip") != null);
        DialogFragment tip = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("update_tip");
        assertNotNull(TestApp.sServer.last("/interface/"));
        // the later button no code shows or wires stays hidden; the install button is in the area a forced install hides
        assertEquals(View.GONE, tip.getView().findViewById(R.id.btn_neutral).getVisibility());
        assertEquals(tip.getView().findViewById(R.id.btn_area), tip.getView().findViewById(R.id.btn_positive).getParent());
        assertTrue(tip.getView().findViewById(R.id.btn_positive).performClick());

        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.milavia.tv.viceo.provider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/viceo-2.0.apk"));
    }

    @Test
    public void aDraftLeftByACrashIsOfferedOnceAndAFinishedUploadIsReported() throws Exception {
        TestApp.logIn("u42", "{\"user_id\":\"u42\"}");
        EditFinalEntity draft = new EditFinalEntity();
        draft.setRecordId(7L);
        draft.setFilePath("/sdcard/draft.mp4");
        draft.setUserId("u42");
        draft.setDump(true);
        FSDB.instance().getEditFinalApi().addFinalFile(draft);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog offer = null;
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            offer = shown instanceof AlertDialog ? (AlertDialog) shown : offer;
        }
        assertTrue(offer.isShowing());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EditDraftsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(FSDB.instance().getEditFinalApi().findFinalEntity(draft.getRecordId()).isDump());

        TestApp.sServer.clear();
        EventBus.getDefault().post(new VideoPublishManager.UploadResult("v7", "t3", 0, 3, "", 2, "", 1f, "", 0));
        TestApp.await(() -> TestApp.sServer.last("/xianpai/upload") != null);
        assertEquals("v7", TestApp.sServer.last("/xianpai/upload").query.get("video_id"));
    }
}
