package com.milavia.tv.fsuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fsnet.FSNet;
import com.milavia.tv.fsnet.config.FSNetConfig;
import com.milavia.tv.fsnet.entity.FSUserInfoEntity;
import com.milavia.tv.fsnet.subscriber.UserSubscriber;
import com.milavia.tv.standin.BackendStandIn;
import com.milavia.tv.viceo.TestApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/** Logging in with phone and SMS code (LoginActivity's path): FSUser through PUSER against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FSUserLoginTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendStandIn serve(String... pathsAndBodies) throws Exception {
        File data = folder.newFolder("data");
        for (int i = 0; i < pathsAndBodies.length; i += 2) {
            TestApp.serve(data, pathsAndBodies[i], pathsAndBodies[i + 1]);
        }
        BackendStandIn server = BackendStandIn.start(data, "user-api.example", "api-v.example", "xianpai-v.fun.tv");
        server.clear();
        Application app = RuntimeEnvironment.getApplication();
        FSPreference.instance().init(app);
        FSNet.instance().init(app, app.getCacheDir().getPath(), 2772, "fudid-1", "", "", "", "aphone_v_viceo");
        FSNetConfig.clearUserInfo();
        return server;
    }

    /** Counts what FSUser hands the login screen. */
    static class Got extends UserSubscriber<FSUserInfoEntity> {
        FSUserInfoEntity entity;
        String error;
        int calls;

        @Override
        public void onSuccess(FSUserInfoEntity e) {
            entity = e;
            calls++;
        }

        @Override
        public void onFailed(Throwable throwable) {
            error = String.valueOf(throwable.getMessage());
            calls++;
        }

        @Override
        public void onError(int errcode, String errmsg) {
            error = errcode + " " + errmsg;
            calls++;
        }

        Got await() throws Exception {
            TestApp.await(() -> calls > 0);
            // let a second, unwanted callback show up
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            return this;
        }
    }

    @Test
    public void phoneLoginStoresTheUserAndHandsTheTokenToFSNetConfig() throws Exception {
        BackendStandIn server = serve(
                "user-api.example/user/phone/login", "{\"code\":\"200\",\"user_id\":\"u42\",\"token\":\"tk-42\"}",
                "api-v.example/v2/user/info", "{\"code\":\"200\",\"data\":{\"nickname\":\"Ann\",\"phone\":\"13800000000\"}}");

        Got got = new Got();
        FSUser.getInstance().login(FSUser.Model.OBRILOR_SMS, "13800000000", "4321", got);
        got.await();

        assertNull(got.error);
        assertEquals(1, got.calls);
        assertEquals("Ann", got.entity.getData().getNickname());
        assertEquals("13800000000", server.last("/user/phone/login").query.get("phone"));
        assertEquals("4321", server.last("/user/phone/login").query.get("code"));
        assertEquals("tk-42", server.last("/v2/user/info").query.get("token"));

        assertEquals("u42", FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_ID));
        assertEquals("tk-42", FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_TOKEN));
        FSUserInfoEntity stored = FSUser.getInstance().getUserInfo();
        assertEquals("Ann", stored.getData().getNickname());
        assertEquals("u42", stored.getUser_id());
        assertEquals("u42", FSNetConfig.DEFAULT_PARAMS.get("user_id"));
        assertEquals("tk-42", FSNetConfig.DEFAULT_PARAMS.get("token"));
    }

    /** A wrong SMS code: the caller hears the server's code once, and no user is stored. */
    @Test
    public void rejectedCodeIsReportedOnceAndStoresNothing() throws Exception {
        BackendStandIn server = serve("user-api.example/user/phone/login", "{\"code\":\"402\",\"msg\":\"wrong code\"}");

        Got got = new Got();
        FSUser.getInstance().login(FSUser.Model.OBRILOR_SMS, "13800000000", "0000", got);
        got.await();

        assertEquals("402 server return error", got.error);
        assertEquals(1, got.calls);
        assertNull(server.last("/v2/user/info"));
        assertEquals("", FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_ID));
        assertFalse(FSNetConfig.hasUserInfo());
    }

    /** A WeChat login the server turns down: the caller hears of it, and no user is stored. */
    @Test
    public void rejectedWeiXinLoginIsReported() throws Exception {
        serve("user.service.example/oauth/sdk/weixin", "{\"code\":\"402\",\"msg\":\"bad code\"}");

        Got got = new Got();
        FSUser.getInstance().login(FSUser.Model.WEIXIN, "wx-code", "wx-code", got);
        got.await();

        assertEquals(1, got.calls);
        assertNull(got.entity);
        assertEquals("", FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_ID));
    }
}
