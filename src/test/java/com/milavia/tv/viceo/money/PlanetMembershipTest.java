package com.milavia.tv.viceo.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.milavia.tv.standin.BackendStandIn;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.CreatePlanetActivity;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetAuditFriendListActivity;
import com.milavia.tv.viceo.activity.PlanetActivity2;
import com.milavia.tv.viceo.activity.PlanetFriendListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Consumer;

/**
 * Planets: create one (cover upload, then /planet/add/), the empty name refused; join and leave one; its members; its
 * applicants refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PlanetMembershipTest {

    @After
    public void logOut() {
        WalletTest.forgetUser();
        RxJavaPlugins.reset();
    }

    private static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();      // butterknife takes one click per looper turn
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createUploadsTheCropSendsThePlanetAndOpensIt() throws Exception {
        WalletTest.logIn();
        TestApp.serve(WalletTest.HOST + "image/upload", "{\"code\":200,\"data\":{\"image_url\":\"https://img.example/c.jpg\"}}");
        TestApp.serve(WalletTest.HOST + "planet/add", "{\"code\":200,\"data\":{\"id\":77}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CreatePlanetActivity activity = Robolectric.setupActivity(CreatePlanetActivity.class);

        click(activity, R.id.iv_back_ground);          // the picker, then the crop of the picked image
        Intent pick = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(cropped.getPath())) {
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        // Robolectric decodes no image from a file descriptor (setImageURI of the cover fails): once the stand-in has
        // the whole upload, the cropped file goes, so that the screen's ImageView finds nothing to show
        long end = System.currentTimeMillis() + 10000;
        while (TestApp.sServer.last("/image/upload/") == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        new File(cropped.getPath()).delete();
        TestApp.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        BackendStandIn.Request upload = TestApp.sServer.last("/image/upload/");
        assertEquals("POST", upload.method);
        assertEquals("cropped", upload.body.get("image"));
        assertEquals("42", upload.body.get("user_id"));

        ((TextView) activity.findViewById(R.id.et_tv_title)).setText("Tea club");
        click(activity, R.id.rl_private_setting);
        click(activity, R.id.tv_create_planet);
        TestApp.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        BackendStandIn.Request add = TestApp.sServer.last("/planet/add/");
        assertEquals("Tea club", add.query.get("name"));
        assertEquals("https://img.example/c.jpg", add.query.get("cover"));
        assertEquals("2", add.query.get("type"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlanetActivity2.class.getName(), opened.getComponent().getClassName());
        assertEquals("77", opened.getStringExtra(PlanetActivity2.PLANET_ID));
    }

    @Test
    public void aPlanetNameLeftEmptyIsRefused() throws Exception {
        WalletTest.logIn();
        CreatePlanetActivity activity = Robolectric.setupActivity(CreatePlanetActivity.class);

        ((TextView) activity.findViewById(R.id.et_tv_title)).setText("   ");
        click(activity, R.id.tv_create_planet);

        assertEquals("圈子名字不能为空哟~", ShadowToast.getTextOfLatestToast());
        assertNull(TestApp.sServer.last("/planet/add/"));
    }

    @Test
    public void joinThenLeaveAPlanetFromItsPage() throws Exception {
        WalletTest.logIn();
        TestApp.serve(WalletTest.HOST + "get/planet/info", "{\"code\":200,\"data\":{\"name\":\"Tea club\",\"is_joined\":false}}");
        TestApp.serve(WalletTest.HOST + "join/planet", "{\"code\":200}");
        TestApp.serve(WalletTest.HOST + "quit/planet", "{\"code\":200}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanetActivity2.class)
                .putExtra(PlanetActivity2.PLANET_ID, "77")
                .putExtra(PlanetActivity2.FRAGMENT_TYPE, PersonalHomePageActivity.FragmentType.GOODS);
        // The page asks for its info twice (on create, and again as the network is there while it loads): requests
        // are sent at once on the calling thread, so both answers are in before the tap and none comes after it.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        PlanetActivity2 activity = Robolectric.buildActivity(PlanetActivity2.class, intent).setup().get();
        TextView subscribe = activity.findViewById(R.id.planet_subscribe);
        TestApp.await(() -> "Tea club".equals(((TextView) activity.findViewById(R.id.planet_title)).getText().toString()));
        assertEquals("订阅", subscribe.getText().toString());

        click(activity, R.id.planet_subscribe);
        TestApp.await(() -> TestApp.sServer.last("/join/planet/") != null && "已订阅".equals(subscribe.getText().toString()));
        assertEquals("77", TestApp.sServer.last("/join/planet/").query.get("id"));
        assertEquals("已订阅", subscribe.getText().toString());

        TestApp.await(() -> false == ReflectionHelpers.<Boolean>getField(activity, "mIsRequestingSubscribe"));
        click(activity, R.id.planet_subscribe);
        TestApp.await(() -> TestApp.sServer.last("/quit/planet/") != null && "订阅".equals(subscribe.getText().toString()));
        assertEquals("77", TestApp.sServer.last("/quit/planet/").query.get("id"));
        assertEquals("订阅", subscribe.getText().toString());
    }

    /** Starts a list screen of planet 77 as the planet page does (start on it); answers its first row once listed. */
    private static View firstRow(Class<? extends Activity> screen, Consumer<Activity> start) throws Exception {
        Activity planet = Robolectric.setupActivity(Activity.class);
        start.accept(planet);
        Activity activity = Robolectric.buildActivity(screen, shadowOf(planet).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestApp.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return TestApp.row(list, 0);
    }

    @Test
    public void membersListTheServersUsersOfThePlanet() throws Exception {
        WalletTest.logIn();
        TestApp.serve(WalletTest.HOST + "get/planet/users/list", "{\"code\":200,\"data\":{\"lists\":["
                + "{\"user_id\":9,\"nickname\":\"Mei\",\"topic_num\":2,\"video_num\":5,\"time_stamp\":1700}]}}");
        View member = firstRow(PlanetFriendListActivity.class, planet -> PlanetFriendListActivity.start(planet, 77, true));

        assertEquals("77", TestApp.sServer.last("/get/planet/users/list/").query.get("id"));
        assertEquals("Mei", ((TextView) member.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("淘汰", ((TextView) member.findViewById(R.id.tv_pass)).getText().toString());
    }

    @Test
    public void anApplicantRefusedCannotBePassedWhileTheRefusalIsOnItsWay() throws Exception {
        WalletTest.logIn();
        TestApp.serve(WalletTest.HOST + "planet/apply_list", "{\"code\":200,\"data\":{\"lists\":["
                + "{\"id\":5,\"nickname\":\"Mei\",\"reason\":\"喜欢拍海\",\"create_time\":1700}]}}");
        View applicant = firstRow(PlanetAuditFriendListActivity.class,
                planet -> PlanetAuditFriendListActivity.start(planet, 77, true));
        applicant.findViewById(R.id.tv_refuse).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_okay).performClick();

        TextView pass = applicant.findViewById(R.id.tv_pass);
        assertEquals("已拒绝", pass.getText().toString());
        assertFalse(pass.isEnabled());
    }
}
