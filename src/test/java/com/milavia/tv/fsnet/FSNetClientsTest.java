package com.milavia.tv.fsnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fsnet.entity.FSUserInfoEntity;
import com.milavia.tv.fsnet.entity.gotyou.CollectionTheme;
import com.milavia.tv.fsnet.entity.gotyou.VideoInfo;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.rest.PUSER;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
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

/** The app's clients against the backend stand-in: parsed entities and errors reach their subscribers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FSNetClientsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendStandIn serve(String... pathsAndBodies) throws Exception {
        File data = folder.newFolder("data");
        for (int i = 0; i < pathsAndBodies.length; i += 2) {
            TestApp.serve(data, pathsAndBodies[i], pathsAndBodies[i + 1]);
        }
        BackendStandIn server = BackendStandIn.start(data, "xianpai-v.fun.tv", "api-v.example");
        Application app = RuntimeEnvironment.getApplication();
        FSPreference.instance().init(app);
        FSNet.instance().init(app, app.getCacheDir().getPath(), 2772, "fudid-1", "", "", "", "aphone_v_viceo");
        return server;
    }

    /** Records what a client hands its subscriber. */
    static class Got<T> extends UserSubscriber<T> {
        T entity;
        Throwable error;

        @Override
        public void onSuccess(T t) {
            entity = t;
        }

        @Override
        public void onFailed(Throwable throwable) {
            error = throwable;
        }

        @Override
        public void onError(int errcode, String errmsg) {
            error = new Throwable(errcode + " " + errmsg);
        }

        Got<T> await() throws Exception {
            TestApp.await(() -> entity != null || error != null);
            return this;
        }
    }

    /** As the player asks for a video's details (PlayerInfoViewCtl): the body arrives parsed, nested parts too. */
    @Test
    public void gotYouVideoInfoReachesItsSubscriberParsed() throws Exception {
        BackendStandIn server = serve("xianpai-v.fun.tv/get/video/info", "{\"code\":200,\"data\":{\"id\":1022,"
                + "\"name\":\"Sunset\",\"user_id\":\"u7\",\"is_liked\":true,\"goods\":{\"name\":\"Lens\"}}}");
        Got<VideoInfo> got = new Got<>();
        GotYou.instance().getVideoInfo(1022, got);

        VideoInfo info = got.await().entity;
        assertNull(got.error);
        assertTrue(info.isOK());
        assertEquals(1022, info.getData().getId());
        assertEquals("Sunset", info.getData().getName());
        assertTrue(info.getData().isIs_liked());
        assertEquals("Lens", info.getData().getGoods().getName());
        BackendStandIn.Request sent = server.last("/get/video/info/");
        assertEquals("1022", sent.query.get("vid"));
        assertEquals("aphone_v_viceo", sent.query.get("cl"));
    }

    /** A server error code (on a chain that checks it) and a broken body both end at onFailed. */
    @Test
    public void serverErrorCodeAndBrokenBodyReachTheErrorSide() throws Exception {
        serve("xianpai-v.fun.tv/topic/follows", "{\"code\":500,\"msg\":\"busy\"}",
                "xianpai-v.fun.tv/get/video/info", "{\"code\":200,\"data\":{\"id\":");
        Got<CollectionTheme> themes = new Got<>();
        GotYou.instance().getCollocationThemes(1, 3, "0", themes);
        assertNull(themes.await().entity);
        assertTrue(themes.error.getMessage(), themes.error.getMessage().contains("errorCode = [500]"));

        Got<VideoInfo> info = new Got<>();
        GotYou.instance().getVideoInfo(7, info);
        assertNull(info.await().entity);
        assertNotNull(info.error);
    }

    /** Registering with a wrong SMS code: the user service's non-OK envelope becomes an error. */
    @Test
    public void puserNonOkEnvelopeBecomesAnError() throws Exception {
        BackendStandIn server = serve("api-v.example/register", "{\"code\":\"403\",\"msg\":\"wrong code\"}");
        Got<FSUserInfoEntity> got = new Got<>();
        PUSER.instance().userRegister("13800000000", "1234", "", got);

        assertNull(got.await().entity);
        assertTrue(got.error.getMessage(), got.error.getMessage().endsWith("return body is error[403]"));
        assertEquals("13800000000", server.last("/register").query.get("phone"));
    }
}
