package com.milavia.tv.viceo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.milavia.tv.viceo.DownloadService;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** The download screen fetches the video over FileDownloader into the camera folder, or reports a failure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class VideoDownloadActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DownloadService.bind();
    }

    @After
    public void tearDown() {
        DownloadService.unbind();
    }

    /** Opens the download screen on url and runs the main looper (and its clock) until the screen closes, or 10 s. */
    private VideoDownloadActivity download(String url) throws Exception {
        Intent intent = new Intent(app, VideoDownloadActivity.class).putExtra(VideoDownloadActivity.INTENT_VIDEO_URL, url);
        VideoDownloadActivity activity = Robolectric.buildActivity(VideoDownloadActivity.class, intent).setup().get();
        // FileDownloader hands its messages to the main looper on a short delay.
        for (long end = System.currentTimeMillis() + 10000; !activity.isFinishing() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        return activity;
    }

    @Test
    public void downloadSavesTheVideoInTheCameraFolder() throws Exception {
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        TestApp.serve("v.example/clips/7.mp4", "video bytes of 7");

        VideoDownloadActivity activity = download("http://v.example/clips/7.mp4");

        assertTrue(activity.isFinishing());
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/7.mp4");
        assertEquals("video bytes of 7", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        assertEquals(app.getString(R.string.jobs_video_download_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadReportsItAndCloses() throws Exception {
        VideoDownloadActivity activity = download("http://v.example/clips/missing.mp4");

        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
    }
}
