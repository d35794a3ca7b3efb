package com.milavia.tv.viceo.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.milavia.tv.fscommon.entity.VideoPublishEntity;
import com.milavia.tv.standin.BackendStandIn;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.AddThemeLabelActivity;
import com.milavia.tv.viceo.activity.VideoPublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The publish screen's topic label is picked in AddThemeLabelActivity (v1/topic/search/) and goes with the
 * video to video/add; a publish whose video file is gone is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PublishWithLabelTest {

    private static Intent publishIntent(String videoPath) {
        Application app = RuntimeEnvironment.getApplication();
        // As EditorDetailActivity starts it (VideoPublishActivity.start), with no topic yet.
        return new Intent(app, VideoPublishActivity.class)
                .putExtra(VideoPublishActivity.KEY_UPLOAD_VIDEO, videoPath)
                .putStringArrayListExtra("temp_file_list", new ArrayList<String>())
                .putExtra(VideoPublishActivity.KEY_DRAFT_RECORD, 0L)
                .putExtra(VideoPublishActivity.KEY_PUBLISH_DATA, new VideoPublishEntity());
    }

    @Test
    public void theLabelPickedGoesToVideoAdd() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/v1/topic/search", "{\"code\":200,\"data\":{\"lists\":["
                + "{\"id\":31,\"name\":\"sea\"},{\"id\":32,\"name\":\"sunset\"}]}}");
        TestApp.serve("xianpai-v.fun.tv/aliyun/token", "{\"code\":200,\"data\":{\"access_key_id\":\"STS.id\","
                + "\"access_key_secret\":\"secret\",\"security_token\":\"token\",\"durationseconds\":3600}}");
        TestApp.serve("xianpai-v.fun.tv/video/add", "{\"code\":200,\"data\":{\"id\":\"77\",\"cover\":\"c.jpg\"}}");
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "label_1.mp4");
        Files.write(video.toPath(), new byte[64 * 1024]);
        DataSource source = DataSource.toDataSource(video.getPath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "9000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "540");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "960");

        VideoPublishActivity publish = Robolectric.buildActivity(VideoPublishActivity.class,
                publishIntent(video.getPath())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        publish.findViewById(R.id.Label_name_rl_container).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(AddThemeLabelActivity.class.getName(), asked.intent.getComponent().getClassName());

        AddThemeLabelActivity label = Robolectric.buildActivity(AddThemeLabelActivity.class, asked.intent).setup().get();
        RecyclerView list = label.findViewById(R.id.com_fragment_rv);
        TestApp.await(() -> list.getAdapter().getItemCount() == 2);
        TestApp.row(list, 1).findViewById(R.id.root_view).performClick();
        assertTrue(label.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(publish).receiveResult(asked.intent, shadowOf(label).getResultCode(), shadowOf(label).getResultIntent());
        // the picked label shows in the row that picks it
        assertEquals(1, ((ViewGroup) publish.findViewById(R.id.Label_name_rl_container).findViewById(R.id.label_name_container)).getChildCount());

        ((EditText) publish.findViewById(R.id.video_publish_desc)).setText("low tide");
        publish.findViewById(R.id.video_publish_save).performClick();   // not into the gallery
        shadowOf(Looper.getMainLooper()).idle();
        TestApp.sServer.clear();
        publish.findViewById(R.id.video_upload).performClick();
        TestApp.await(() -> TestApp.sServer.last("/video/add/") != null);

        BackendStandIn.Request add = TestApp.sServer.last("/video/add/");
        assertEquals("32", add.query.get("topic_id"));
        assertEquals("low tide", add.query.get("name"));
        assertEquals("9", add.query.get("duration"));
    }

    @Test
    public void aVideoThatIsGoneIsNotPublished() throws Exception {
        String gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone_2.mp4").getPath();
        // what the platform's retriever does with a missing file
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(gone), new IllegalArgumentException());
        TestApp.sServer.clear();
        VideoPublishActivity publish = Robolectric.buildActivity(VideoPublishActivity.class, publishIntent(gone))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(publish.isFinishing());
        assertEquals("视频文件不存在，将退回编辑，请重新编辑试试", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertNull(TestApp.sServer.last("/video/add/"));
    }

    @Test
    public void anEmptyFurtherPageKeepsTheSearchResults() throws Exception {
        TestApp.serve("xianpai-v.fun.tv/v1/topic/search", "{\"code\":200,\"data\":{\"lists\":["
                + "{\"id\":31,\"name\":\"sea\"},{\"id\":32,\"name\":\"sunset\"}]}}");
        AddThemeLabelActivity label = Robolectric.buildActivity(AddThemeLabelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddThemeLabelActivity.class)).setup().get();
        RecyclerView list = label.findViewById(R.id.com_fragment_rv);
        TestApp.await(() -> list.getAdapter().getItemCount() == 2);
        ((EditText) label.findViewById(R.id.et_label)).setText("s");
        TestApp.await(() -> list.getAdapter().getItemCount() == 3);     // a row to create "s", then the two found

        TestApp.serve("xianpai-v.fun.tv/v1/topic/search", "{\"code\":200,\"data\":{\"lists\":[]}}");
        TestApp.sServer.clear();
        label.onLoadMore(ReflectionHelpers.getField(label, "mSwipeRefresh"));
        TestApp.await(() -> TestApp.sServer.last("/v1/topic/search/") != null
                && !ReflectionHelpers.<Boolean>getField(label, "isRequesting"));

        assertEquals("2", TestApp.sServer.last("/v1/topic/search/").query.get("page"));
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
