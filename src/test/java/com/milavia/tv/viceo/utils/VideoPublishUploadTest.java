package com.milavia.tv.viceo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.milavia.tv.fscommon.entity.VideoPublishEntity;
import com.milavia.tv.standin.BackendStandIn;
import com.milavia.tv.viceo.ui.FSViceoApp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Publishing as VideoPublishActivity's upload button does: VideoPublishManager takes an STS token from
 * the server, uploads through the VOD upload stand-in and registers the returned video id with the
 * server's video/add.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VideoPublishUploadTest.PublishApp.class)
public class VideoPublishUploadTest {

    /** The app, with the backend stand-in up before its first request. */
    public static class PublishApp extends FSViceoApp {
        static BackendStandIn sServer;

        @Override
        public void onCreate() {
            try {
                File data = Files.createTempDirectory("publish").toFile();
                write(data, "xianpai-v.fun.tv/aliyun/token", "{\"code\":200,\"data\":{\"access_key_id\":\"STS.id\","
                        + "\"access_key_secret\":\"secret\",\"security_token\":\"token\",\"durationseconds\":3600,"
                        + "\"request_id\":\"r-1\"}}");
                write(data, "xianpai-v.fun.tv/video/add", "{\"code\":200,\"data\":{\"id\":\"55\",\"cover\":\"c.jpg\"}}");
                sServer = BackendStandIn.start(data);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }

        private static void write(File data, String path, String body) throws Exception {
            File f = new File(data, path + ".json");
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), body.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static class Results {
        final List<VideoPublishManager.UploadResult> got = new ArrayList<>();

        @Subscribe
        public void onUploadResult(VideoPublishManager.UploadResult result) {
            got.add(result);
        }
    }

    @Test
    public void publishUploadsTheVideoThenAddsItWithTheReturnedId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File video = new File(app.getCacheDir(), "publish_1.mp4");
        byte[] content = new byte[600 * 1024];
        new Random(2).nextBytes(content);
        Files.write(video.toPath(), content);
        File cover = new File(app.getCacheDir(), "thumbnail.jpeg");
        Files.write(cover.toPath(), new byte[64]);
        VideoPublishEntity entity = new VideoPublishEntity(12, "sunset");
        entity.setVideoDescription("evening");
        entity.setVideoDuration(15);
        Results results = new Results();
        EventBus.getDefault().register(results);

        VideoPublishManager.getmInstance().startUpload("evening", cover.getPath(), video.getPath(), 720, 1280, 0L,
                entity, true, 1, null, false);
        long end = System.currentTimeMillis() + 20000;
        while (results.got.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        VideoPublishManager.UploadResult result = results.got.get(0);
        assertEquals(VideoPublishManager.UPLOAD_SUCCESS, result.getmResultID());
        assertFalse(result.getmVideoId().isEmpty());
        assertEquals("55", result.getmId());
        BackendStandIn.Request add = PublishApp.sServer.last("/video/add/");
        assertNotNull(add);
        assertEquals(result.getmVideoId(), add.query.get("video_id"));
        assertEquals("12", add.query.get("topic_id"));
        assertEquals("evening", add.query.get("name"));
        EventBus.getDefault().unregister(results);
    }
}
