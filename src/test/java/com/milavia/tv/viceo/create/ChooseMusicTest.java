package com.milavia.tv.viceo.create;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.milavia.tv.viceo.DownloadService;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.MusicSelectActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The music picker the editor opens lists the tracks of the server's first group; a track is downloaded on a
 * tap and "use" hands its file and details back to the editor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ChooseMusicTest {

    @After
    public void tearDown() {
        DownloadService.unbind();
    }

    @Test
    public void aDownloadedTrackIsHandedBackToTheEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadService.bind();
        TestApp.serve("xianpai-v.fun.tv/material/v1/music/groups", "{\"code\":200,\"data\":{\"lists\":[{\"id\":\"4\","
                + "\"name\":\"calm\"}]}}");
        TestApp.serve("xianpai-v.fun.tv/material/v1/musics", "{\"code\":200,\"data\":{\"lists\":[{\"id\":\"41\","
                + "\"name\":\"tide\",\"md5\":\"m41\",\"icon\":\"i41.png\",\"duration\":\"30\","
                + "\"url\":\"http://v.example/m/tide.mp3\"}]}}");
        TestApp.serve("v.example/m/tide.mp3", "tide samples");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));   // a track plays once here

        // As the editor's music tab opens it (onEffectJump).
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        MusicSelectActivity.start(editor);
        ShadowActivity.IntentForResult opened = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MusicSelectActivity.MUSIC_REQUEST, opened.requestCode);
        MusicSelectActivity picker = Robolectric.buildActivity(MusicSelectActivity.class, opened.intent).setup().get();
        TestApp.await(() -> picker.findViewById(R.id.music_download) != null);
        assertEquals("4", TestApp.sServer.last("/material/v1/musics/").query.get("group_id"));
        assertEquals(View.GONE, picker.findViewById(R.id.music_download_progress).getVisibility());   // only while a download runs
        picker.findViewById(R.id.music_download).performClick();   // not here yet: downloads it
        TestApp.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return picker.getString(R.string.music_select_use).equals(
                    ((TextView) picker.findViewById(R.id.music_download)).getText().toString());
        });
        picker.findViewById(R.id.music_download).performClick();   // use

        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(MusicSelectActivity.MUSIC_RESULT, shadowOf(picker).getResultCode());
        assertEquals("41", result.getStringExtra(MusicSelectActivity.MUSIC_ID));
        assertEquals("m41", result.getStringExtra(MusicSelectActivity.MUSIC_MD5));
        assertEquals("tide", result.getStringExtra(MusicSelectActivity.MUSIC_NAME));
        assertEquals("tide samples", new String(Files.readAllBytes(
                new File(result.getStringExtra(MusicSelectActivity.MUSIC_PATH)).toPath()), StandardCharsets.UTF_8));
    }
}
