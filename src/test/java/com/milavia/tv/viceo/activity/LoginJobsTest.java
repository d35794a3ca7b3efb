package com.milavia.tv.viceo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fsnet.config.FSNetConfig;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.standin.BackendStandIn;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.widegt.cropImageView.CropImageActivity;
import com.milavia.tv.viceo.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Logging in and out: the mine tab's gate → LoginActivity's phone login; SettingActivity's log out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class LoginJobsTest {

    private static void await(BooleanSupplier done) throws Exception {
        TestApp.await(done);
        assertTrue(done.getAsBoolean());
    }

    private static LoginActivity openLoginFromTheMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.nv_personal_text).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Logs in from the mine tab with phone and code as a user whose info is infoData, until the page tagged next shows. */
    private static LoginActivity logInUntil(String userId, String token, String infoData, String next) throws Exception {
        TestApp.serve("api-v.example/register", "{\"code\":\"200\"}");
        TestApp.serve("user-api.example/user/phone/login", "{\"code\":\"200\",\"user_id\":\"" + userId + "\",\"token\":\"" + token + "\"}");
        TestApp.serve("api-v.example/v2/user/info", "{\"code\":\"200\",\"data\":" + infoData + "}");
        LoginActivity login = openLoginFromTheMineTab();
        type(login, R.id.et_phone, "13900000000");
        type(login, R.id.et_msg_code, "5678");
        login.findViewById(R.id.btn_next).performClick();
        await(() -> login.getSupportFragmentManager().findFragmentByTag(next) != null);
        return login;
    }

    @Test
    public void phoneAndCodeRegisterThenLogInStoreTheUserAndCloseWithSuccess() throws Exception {
        TestApp.serve("api-v.example/register", "{\"code\":\"200\"}");
        TestApp.serve("user-api.example/user/phone/login", "{\"code\":\"200\",\"user_id\":\"u7\",\"token\":\"tk-7\"}");
        TestApp.serve("api-v.example/v2/user/info", "{\"code\":\"200\",\"data\":{\"nickname\":\"Bo\",\"phone\":\"13900000000\"}}");
        LoginActivity login = openLoginFromTheMineTab();

        type(login, R.id.et_phone, "13900000000");
        type(login, R.id.et_msg_code, "5678");
        type(login, R.id.et_invitation_code, "INV9");
        login.findViewById(R.id.btn_next).performClick();
        await(login::isFinishing);

        BackendStandIn.Request register = TestApp.sServer.last("/register");
        assertEquals("13900000000", register.query.get("phone"));
        assertEquals("5678", register.query.get("code"));
        assertEquals("INV9", register.query.get("icode"));
        assertEquals("5678", TestApp.sServer.last("/user/phone/login").query.get("code"));
        assertEquals("tk-7", TestApp.sServer.last("/v2/user/info").query.get("token"));
        assertEquals("u7", FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_ID));
        assertEquals("tk-7", FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_TOKEN));
        assertEquals("Bo", FSUser.getInstance().getUserInfo().getData().getNickname());
        assertEquals(1, shadowOf(login).getResultCode());
        assertTrue(shadowOf(login).getResultIntent().getBooleanExtra("result_status", false));
    }

    /** A new user without a phone goes on to bind one, one without a nickname to name himself. */
    @Test
    public void afterLoginAUserWithoutPhoneOrNicknameGoesOnToThatPage() throws Exception {
        String[][] cases = {{"{\"nickname\":\"Bo\"}", "mBindMobilePhoneFragment"},
                {"{\"phone\":\"13900000000\"}", "mNickNameFragment"}};
        for (String[] c : cases) {
            LoginActivity login = logInUntil("u8", "tk-8", c[0], c[1]);
            assertFalse(login.isFinishing());
            assertEquals("tk-8", FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_TOKEN));
            FSUser.getInstance().logout(); // the mine tab's gate opens again
        }
    }

    /** A user logged in without a phone asks for a code, binds the phone and the login closes with it stored. */
    @Test
    public void aUserWithoutPhoneBindsOneAndTheLoginEndsWithIt() throws Exception {
        TestApp.serve("user-api.example/user/sendsmscodenocaptcha", "{\"code\":\"200\"}");
        TestApp.serve("api-v.example/bind", "{\"code\":\"200\"}");
        LoginActivity login = logInUntil("u9", "tk-9", "{\"nickname\":\"Bo\"}", "mBindMobilePhoneFragment");
        android.view.View bind = login.getSupportFragmentManager().findFragmentByTag("mBindMobilePhoneFragment").getView();
        assertFalse(bind.findViewById(R.id.et_graphical_code).isShown() || bind.findViewById(R.id.et_invitation_code).isShown());

        ((EditText) bind.findViewById(R.id.et_phone)).setText("13700000000");
        bind.findViewById(R.id.btn_msg_code).performClick();
        await(() -> TestApp.sServer.last("/user/sendsmscodenocaptcha") != null);
        ((EditText) bind.findViewById(R.id.et_msg_code)).setText("4321");
        bind.findViewById(R.id.btn_next).performClick();
        await(login::isFinishing);

        BackendStandIn.Request sms = TestApp.sServer.last("/user/sendsmscodenocaptcha");
        assertEquals("13700000000", sms.query.get("phone"));
        assertEquals("86", sms.query.get("country_code"));
        BackendStandIn.Request bound = TestApp.sServer.last("/bind");
        assertEquals("13700000000", bound.query.get("phone"));
        assertEquals("4321", bound.query.get("code"));
        assertEquals("tk-9", bound.query.get("key"));
        assertEquals("13700000000", FSUser.getInstance().getUserInfo().getData().getPhone());
        assertEquals(1, shadowOf(login).getResultCode());
    }

    /** The connectivity broadcast the system sends when the app registers for it. */
    private static void networkUp() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void networkUnknownAndNoOneLoggedIn() {
        FSNetMonitor.mCurrentNetState = FSNetMonitor.NET_UNINIT;
        FSUser.getInstance().logout();
        FSUser.getInstance().releaseOuterSubscriber();
    }

    /** Robolectric's image decoder cannot read a file's descriptor: ImageView shows a file Uri through BitmapFactory. */
    @Implements(ImageView.class)
    public static class ShadowFileImageView extends ShadowView {
        @Implementation
        protected Drawable getDrawableFromUri(Uri uri) {
            return new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), BitmapFactory.decodeFile(uri.getPath()));
        }
    }

    /** A new user without a nickname picks and crops an avatar, which is uploaded, then names himself. */
    @Test
    @Config(shadows = ShadowFileImageView.class)
    public void aNewUserUploadsACroppedAvatarAndSetsHisNickname() throws Exception {
        networkUp();
        TestApp.serve("xianpai-v.fun.tv/update/user/avatar", "{\"code\":200,\"data\":{\"avatar\":\"https://img.example/a.png\"}}");
        TestApp.serve("api-v.example/update/user/info", "{\"code\":\"200\"}");
        LoginActivity login = logInUntil("u10", "tk-10", "{\"phone\":\"13900000000\"}", "mNickNameFragment");
        android.view.View nick = login.getSupportFragmentManager().findFragmentByTag("mNickNameFragment").getView();

        assertEquals(login.getString(R.string.nick_name_hint), ((EditText) nick.findViewById(R.id.et_nick_name)).getHint().toString());
        nick.findViewById(R.id.iv_header).performClick();
        pickAndCropAnImage(login);
        await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("cropped", TestApp.sServer.last("/update/user/avatar/").body.get("avatar"));

        TestApp.serve("api-v.example/v2/user/info", "{\"code\":\"200\",\"data\":{\"phone\":\"13900000000\",\"nickname\":\"Bo2\"}}");
        ((EditText) nick.findViewById(R.id.et_nick_name)).setText("Bo2");
        nick.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);

        BackendStandIn.Request named = TestApp.sServer.last("/update/user/info");
        assertEquals("Bo2", named.query.get("nickname"));
        assertEquals("tk-10", named.query.get("token"));
        assertEquals("Bo2", FSUser.getInstance().getUserInfo().getData().getNickname());
        assertEquals(1, shadowOf(login).getResultCode());
    }

    /** Answers the image pick the host started with a picture, runs the crop it starts and hands it the crop. */
    private static void pickAndCropAnImage(Activity host) throws Exception {
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(9162, pick.requestCode);
        File png = new File(TestApp.sData, "picked.png");
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ShadowActivity.IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(6709, crop.requestCode);
        CropImageActivity cropping = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        cropping.findViewById(R.id.btn_done).performClick();
        shadowOf(host).receiveResult(crop.intent, shadowOf(cropping).getResultCode(), shadowOf(cropping).getResultIntent());
    }

    /** The profile screen asks for storage, uploads a new cropped avatar (stored) and saves a new nickname. */
    @Test
    @Config(shadows = ShadowFileImageView.class)
    public void editingTheProfileStoresTheNewAvatarAndSendsTheNewNickname() throws Exception {
        networkUp();
        storeUser();
        TestApp.serve("xianpai-v.fun.tv/update/user/avatar", "{\"code\":200,\"data\":{\"avatar\":\"https://img.example/b.png\"}}");
        TestApp.serve("api-v.example/update/user/info", "{\"code\":\"200\"}");
        TestApp.serve("api-v.example/v2/user/info", "{\"code\":\"200\",\"data\":{\"nickname\":\"Cy\",\"avatar\":\"https://img.example/b.png\"}}");
        UpdateUserInfoActivity profile = Robolectric.buildActivity(UpdateUserInfoActivity.class).setup().get();
        assertEquals("Bo", ((EditText) profile.findViewById(R.id.et_nick_name)).getText().toString());

        profile.findViewById(R.id.iv_header).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        pickAndCropAnImage(profile);
        await(() -> "https://img.example/b.png".equals(FSUser.getInstance().getUserInfo().getData().getAvatar()));
        assertEquals("u7", TestApp.sServer.last("/update/user/avatar/").body.get("user_id"));

        ((EditText) profile.findViewById(R.id.et_nick_name)).setText("Cy");
        profile.findViewById(R.id.btn_save).performClick();
        await(profile::isFinishing);
        assertEquals("Cy", TestApp.sServer.last("/update/user/info").query.get("nickname"));
        assertEquals("Cy", FSUser.getInstance().getUserInfo().getData().getNickname());
        assertEquals(2, shadowOf(profile).getResultCode());
    }

    /** The bind-phone web page loads with the user's credentials, and its bridge's bindPhoneSuccess stores the phone. */
    @Test
    public void theBindPhoneWebPageLoadsForTheUserAndItsBridgeStoresThePhone() {
        storeUser();
        FSPreference.instance().putString(FSPreference.PrefID.PREF_USER_INFO, "{\"data\":{\"nickname\":\"Bo\"}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FSUserH5Activity.start(host, FSUserH5Activity.Model.MOBILE);
        FSUserH5Activity page = Robolectric.buildActivity(FSUserH5Activity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.userh5_content);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://v.vendor.example/account/bind_phone?"));
        assertTrue(url, url.contains("user_id=u7") && url.contains("token=tk-7"));
        assertEquals(page, shadowOf(web).getJavascriptInterface("FunJSBridge"));

        page.invoke("bindPhoneSuccess", "{\"phone\":\"13700000000\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13700000000", FSUser.getInstance().getUserInfo().getData().getPhone());
        assertTrue(page.isFinishing());
    }

    @Test
    public void anEmptyOrMalformedPhoneAndAnEmptyCodeAreRefusedBeforeAnyRequest() throws Exception {
        LoginActivity login = openLoginFromTheMineTab();
        TestApp.sServer.clear();
        String[][] cases = {{"", "5678"}, {"2390000000", "5678"}, {"1390000000", "5678"}, {"13900000000", ""}};
        for (String[] c : cases) {
            ShadowToast.reset();
            type(login, R.id.et_phone, c[0]);
            type(login, R.id.et_msg_code, c[1]);
            login.findViewById(R.id.btn_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (!c[1].isEmpty()) { // a bad phone asks for no SMS code either
                login.findViewById(R.id.btn_msg_code).performClick();
            }
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[0], c[1].isEmpty() ? 1 : 2, ShadowToast.shownToastCount());
        }
        assertEquals(TestApp.sServer.requests().toString(), 0, TestApp.sServer.requests().size());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aWrongCodeShowsItsMessageAndLogsNoOneIn() throws Exception {
        TestApp.serve("api-v.example/register", "{\"code\":\"1413\",\"msg\":\"wrong code\"}");
        LoginActivity login = openLoginFromTheMineTab();
        type(login, R.id.et_phone, "13900000000");
        type(login, R.id.et_msg_code, "0000");
        login.findViewById(R.id.btn_next).performClick();
        await(() -> login.getString(R.string.login_phone_seed_code_error).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(null, TestApp.sServer.last("/user/phone/login"));
        assertFalse(FSUser.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatLoginWithoutWeChatOnTheHostSaysSo() {
        LoginActivity login = openLoginFromTheMineTab();
        login.findViewById(R.id.iv_weixin_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.weixin_not_install), ShadowToast.getTextOfLatestToast());
    }

    /** WeChat answers the login with a code; the user id and token the server gives for it are stored. */
    @Test
    public void aWeChatLoginStoresTheUserAndTokenTheServerGives() throws Exception {
        String cert = ReflectionHelpers.getStaticField(Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE");
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(cert)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        TestApp.serve("user.service.example/oauth/sdk/weixin", "{\"code\":\"200\",\"user_id\":\"u11\",\"token\":\"tk-11\"}");
        TestApp.serve("api-v.example/v2/user/info", "{\"code\":\"200\",\"data\":{\"nickname\":\"Bo\",\"phone\":\"13900000000\"}}");
        LoginActivity login = openLoginFromTheMineTab();
        login.findViewById(R.id.iv_weixin_login).performClick();

        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "wx-code";
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = login.getPackageName();
        answer.content = "weixin://sendresp";
        answer.bundle = new Bundle();
        auth.toBundle(answer.bundle);
        MMessageActV2.send(login, answer);
        Intent toApp = shadowOf(login).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Robolectric.buildActivity(WXEntryActivity.class, toApp).setup();
        await(login::isFinishing);

        assertEquals("wx-code", TestApp.sServer.last("/oauth/sdk/weixin").query.get("code"));
        assertTrue(TestApp.sServer.last("/oauth/sdk/weixin").https);
        assertEquals("tk-11", TestApp.sServer.last("/v2/user/info").query.get("token"));
        assertEquals("u11", FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_ID));
        assertEquals("tk-11", FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_TOKEN));
        assertTrue(FSUser.getInstance().isLogin());
        assertEquals(1, shadowOf(login).getResultCode());
    }

    private static void storeUser() {
        FSPreference.instance().putString(FSPreference.PrefID.PREF_USER_INFO, "{\"data\":{\"nickname\":\"Bo\",\"phone\":\"13900000000\"}}");
        FSPreference.instance().putString(FSPreference.PrefID.PREF_USER_ID, "u7");
        FSPreference.instance().putString(FSPreference.PrefID.PREF_USER_TOKEN, "tk-7");
        FSNetConfig.setUserInfo("u7", "tk-7");
    }

    private static void assertLoggedOut() {
        assertFalse(FSUser.getInstance().isLogin());
        assertEquals("", FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_TOKEN));
        assertEquals("", FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_ID));
        assertFalse(FSNetConfig.hasUserInfo());
    }

    @Test
    public void exitInSettingsLogsOutAndAnswers104() {
        storeUser();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_exit_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_okay).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertLoggedOut();
        assertEquals(104, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aTokenTheServerNoLongerRenewsLogsTheUserOut() throws Exception {
        TestApp.serve("user-api.example/is_login", "{\"code\":\"200\"}");
        FSUser.getInstance().logout(); // no status check of an earlier test holds the next one back
        storeUser();
        assertTrue(FSUser.getInstance().isLogin());
        await(() -> TestApp.sServer.last("/is_login") != null
                && FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_TOKEN).isEmpty());
        assertEquals("tk-7", TestApp.sServer.last("/is_login").query.get("token"));
        assertLoggedOut();
    }
}
