package com.milavia.tv.viceo.create;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.aliyun.svideo.sdk.internal.common.project.Project;
import com.milavia.tv.fsnet.entity.TemplateMeterialEntity;
import com.milavia.tv.viceo.DownloadService;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.VideoRecorderActivity;
import com.milavia.tv.viceo.base.FragmentHostActivity;
import com.milavia.tv.viceo.fragment.TopicTemplateFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The topic's template page lists the server's templates; applying one downloads its opening video and opens
 * the recorder with it, whose recording then starts with that video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class TopicTemplateTest {

    @After
    public void tearDown() {
        DownloadService.unbind();
    }

    @Test
    public void applyingATemplateDownloadsItsOpeningAndRecordsAfterIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadService.bind();
        TestApp.serve("xianpai-v.fun.tv/material/v1/topic/templates", "{\"code\":200,\"data\":{\"lists\":[{\"id\":5,"
                + "\"name\":\"sea\",\"titles\":\"http://v.example/t/start.mp4\"}]}}");
        TestApp.serve("v.example/t/start.mp4", "opening frames");

        Activity theme = Robolectric.buildActivity(Activity.class).setup().get();
        TopicTemplateFragment.start(theme, "12", "sunset", "");
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class,
                shadowOf(theme).getNextStartedActivity()).setup().get();
        View list = host.findViewById(R.id.recycler_view);
        TestApp.await(() -> list.findViewById(R.id.apply_button) != null);
        assertEquals("12", TestApp.sServer.last("/material/v1/topic/templates/").query.get("id"));
        list.findViewById(R.id.apply_button).performClick();
        Intent[] started = new Intent[1];
        // FileDownloader hands its results to the main thread in batches, on a delay
        TestApp.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return (started[0] = shadowOf(host).getNextStartedActivity()) != null;
        });

        assertEquals(VideoRecorderActivity.class.getName(), started[0].getComponent().getClassName());
        String opening = ((TemplateMeterialEntity) started[0].getParcelableExtra("template_entity")).getVideoStartPath();
        assertEquals("opening frames", new String(Files.readAllBytes(new File(opening).toPath()), StandardCharsets.UTF_8));

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoRecorderActivity recorder = Robolectric.buildActivity(VideoRecorderActivity.class, started[0]).setup().get();
        for (int wait : new int[]{4000, 0}) {
            recorder.findViewById(R.id.create_record_button).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
        }
        recorder.findViewById(R.id.create_record_done).performClick();
        Intent editor = shadowOf(recorder).getNextStartedActivity();
        Project project = Project.load(editor.getStringExtra("project_json_path"));
        assertEquals(2, project.clips.size());
        assertEquals(opening, project.clips.get(0).getSrc());
    }
}
