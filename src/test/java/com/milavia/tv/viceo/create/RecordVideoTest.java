package com.milavia.tv.viceo.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.aliyun.svideo.sdk.internal.common.project.Project;
import com.milavia.tv.fscommon.entity.VideoPublishEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.EditorDetailActivity;
import com.milavia.tv.viceo.activity.VideoRecorderActivity;
import com.milavia.tv.viceo.base.FragmentHostActivity;
import com.milavia.tv.viceo.fragment.TopicTemplateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

/**
 * The recorder opened from the topic's template page ("record directly"): a part recorded and stopped is a
 * file (deleting it asks first), and next hands the editor a project holding it. Without the camera permission
 * nothing is recorded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class RecordVideoTest {

    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The recorder's intent, as the template page's "record directly" starts it for topic 12. */
    static Intent recorderIntent() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/material/v1/topic/templates", "{\"code\":200,\"data\":{\"lists\":[]}}");
        Activity theme = Robolectric.buildActivity(Activity.class).setup().get();
        TopicTemplateFragment.start(theme, "12", "sunset", "");
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class,
                shadowOf(theme).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.actionbar_right_text).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    private static void click(Activity activity, int id, long thenMs) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(thenMs));
    }

    @Test
    public void aRecordedPartGoesToTheEditorInAProject() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Intent intent = recorderIntent();
        assertEquals(VideoRecorderActivity.class.getName(), intent.getComponent().getClassName());
        VideoRecorderActivity recorder = Robolectric.buildActivity(VideoRecorderActivity.class, intent).setup().get();

        click(recorder, R.id.create_record_button, 4000);
        click(recorder, R.id.create_record_button, 0);
        click(recorder, R.id.create_record_delete, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.back_cancel_btn).performClick();    // the part stays
        click(recorder, R.id.create_record_done, 0);

        Intent editor = shadowOf(recorder).getNextStartedActivity();
        assertEquals(EditorDetailActivity.class.getName(), editor.getComponent().getClassName());
        ArrayList<String> parts = editor.getStringArrayListExtra("temp_file_list");
        assertEquals(1, parts.size());
        assertTrue(new File(parts.get(0)).isFile());
        Project project = Project.load(editor.getStringExtra("project_json_path"));
        assertEquals(1, project.clips.size());
        assertEquals(parts.get(0), project.clips.get(0).getSrc());
        assertEquals(12, ((VideoPublishEntity) editor.getParcelableExtra("publish_data")).getTopicId());
    }

    @Test
    public void withoutTheCameraTheRecorderSaysSoAndCloses() throws Exception {
        VideoRecorderActivity recorder = Robolectric.buildActivity(VideoRecorderActivity.class, recorderIntent())
                .setup().get();
        String[] asked = shadowOf(recorder).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);

        recorder.onRequestPermissionsResult(shadowOf(recorder).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED, 0, 0, 0});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(recorder.getString(R.string.create_record_denied), ShadowToast.getTextOfLatestToast());
        assertTrue(recorder.isFinishing());
        click(recorder, R.id.create_record_button, 4000);
        click(recorder, R.id.create_record_button, 0);
        String[] parts = recorder.getExternalFilesDir("record").list();
        assertEquals(0, parts == null ? 0 : parts.length);
    }
}
