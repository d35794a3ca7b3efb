package com.milavia.tv.viceo.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import com.milavia.tv.fscommon.entity.VideoPublishEntity;
import com.milavia.tv.standin.BackendStandIn;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.utils.VideoPublishManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Publishing from VideoPublishActivity as the editor starts it: the upload button has VideoPublishManager take an
 * STS token from the server, upload through the VOD upload stand-in and register the returned video id with the
 * server's video/add.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class VideoPublishActivityTest {

    public static class Results {
        final List<VideoPublishManager.UploadResult> got = new ArrayList<>();

        @Subscribe
        public void onUploadResult(VideoPublishManager.UploadResult result) {
            got.add(result);
        }
    }

    @Test
    public void publishUploadsTheVideoThenAddsItWithTheReturnedId() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/aliyun/token", "{\"code\":200,\"data\":{\"access_key_id\":\"STS.id\","
                + "\"access_key_secret\":\"secret\",\"security_token\":\"token\",\"durationseconds\":3600,"
                + "\"request_id\":\"r-1\"}}");
        TestApp.serve("xianpai-v.fun.tv/video/add", "{\"code\":200,\"data\":{\"id\":\"55\",\"cover\":\"c.jpg\"}}");
        Application app = RuntimeEnvironment.getApplication();
        File video = new File(app.getCacheDir(), "publish_1.mp4");
        byte[] content = new byte[600 * 1024];
        new Random(2).nextBytes(content);
        Files.write(video.toPath(), content);
        DataSource source = DataSource.toDataSource(video.getPath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "15500");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        // As EditorDetailActivity starts it (VideoPublishActivity.start).
        Intent intent = new Intent(app, VideoPublishActivity.class);
        intent.putExtra(VideoPublishActivity.KEY_UPLOAD_VIDEO, video.getPath());
        intent.putExtra("video_width", 720);
        intent.putExtra("video_height", 1280);
        intent.putStringArrayListExtra("temp_file_list", new ArrayList<String>());
        intent.putExtra(VideoPublishActivity.KEY_DRAFT_RECORD, 0L);
        intent.putExtra(VideoPublishActivity.KEY_PUBLISH_DATA, new VideoPublishEntity(12, "sunset"));
        Results results = new Results();
        EventBus.getDefault().register(results);

        VideoPublishActivity activity = Robolectric.buildActivity(VideoPublishActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.video_publish_desc)).setText("evening");
        activity.findViewById(R.id.video_upload).performClick();
        TestApp.await(() -> !results.got.isEmpty());

        VideoPublishManager.UploadResult result = results.got.get(0);
        assertEquals(VideoPublishManager.UPLOAD_SUCCESS, result.getmResultID());
        assertFalse(result.getmVideoId().isEmpty());
        assertEquals("55", result.getmId());
        BackendStandIn.Request add = TestApp.sServer.last("/video/add/");
        assertNotNull(add);
        assertEquals(result.getmVideoId(), add.query.get("video_id"));
        assertEquals("12", add.query.get("topic_id"));
        assertEquals("evening", add.query.get("name"));
        // "Save to the gallery" is on by default: the video is in the media store, its bytes written through its Uri.
        try (Cursor row = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.MIME_TYPE},
                MediaStore.Video.Media.DISPLAY_NAME + "=?", new String[]{"publish_1.mp4"}, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("video/mp4", row.getString(1));
            assertArrayEquals(content, app.getContentResolver().openInputStream(ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row.getLong(0))).readAllBytes());
        }
        EventBus.getDefault().unregister(results);
    }
}
