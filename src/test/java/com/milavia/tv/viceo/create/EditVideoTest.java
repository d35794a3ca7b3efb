package com.milavia.tv.viceo.create;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aliyun.qupai.import_core.AliyunIImport;
import com.aliyun.qupai.import_core.AliyunImportCreator;
import com.aliyun.struct.common.AliyunDisplayMode;
import com.aliyun.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.internal.common.project.Project;
import com.milavia.tv.fscommon.config.FSDirManager;
import com.milavia.tv.fscommon.entity.VideoPublishEntity;
import com.milavia.tv.fscommon.util.FSDir;
import com.milavia.tv.fsdb.FSDB;
import com.milavia.tv.standin.BackendStandIn;
import com.milavia.tv.viceo.DownloadService;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.EditorDetailActivity;
import com.milavia.tv.viceo.activity.VideoPublishActivity;
import com.milavia.tv.viceo.effects.EditEffectManager;
import com.milavia.tv.viceo.impl.PasteUISimpleImpl;
import com.milavia.tv.viceo.widegt.AliyunPasterView;
import com.milavia.tv.viceo.widegt.ViceoPasteWithTextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * In the editor, as the recorder opens it, a caption in a font from the server's list is typed on the video;
 * Next completes it, a shipped colour filter is picked, Next again composes the video and opens the publish page with
 * the composed file, the caption and the filter kept for the draft.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class EditVideoTest {

    @After
    public void tearDown() {
        EditEffectManager.getInstance().release();
        DownloadService.unbind();
    }

    /** Runs the main looper's clock (FileDownloader and the editor post with delays) until a new screen opens. */
    static Intent awaitStarted(Activity activity) throws Exception {
        Intent[] started = new Intent[1];
        TestApp.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return (started[0] = shadowOf(activity).getNextStartedActivity()) != null;
        });
        return started[0];
    }

    @Test
    public void aCaptionTypedOnTheVideoIsKeptAndTheComposedVideoGoesToPublish() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadService.bind();
        TestApp.serve("api-v.example/material/v1/captions", "{\"code\":200,\"data\":{\"lists\":[{\"id\":\"3\","
                + "\"name\":\"kai\",\"md5\":\"f3\",\"url\":\"http://v.example/f/kai.zip\"}]}}");
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("font.ttf"));
            out.write(new byte[64]);
        }
        TestApp.serve("v.example/f/kai.zip", "");
        Files.write(new File(TestApp.sData, "v.example/f/kai.zip.json").toPath(), zip.toByteArray());
        BackendStandIn.start(TestApp.sData);   // the certificate names the material host too
        File clip = new File(app.getCacheDir(), "part_1.mp4");
        byte[] content = new byte[200 * 1024];
        new Random(3).nextBytes(content);
        Files.write(clip.toPath(), content);
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        // The shipped filters, where the splash copies the assets for the editor (Robolectric's asset list names no folders).
        FSDir.copy(new File("src/main/assets/filter"), new File(FSDirManager.instance().getCachePath(FSDirManager.CacheDir.VIDEO_EDIT_ASSETS)), true);

        // As VideoRecorderActivity.finishRecording opens the editor.
        AliyunVideoParam param = new AliyunVideoParam.Builder().scaleMode(VideoDisplayMode.FILL).build();
        param.setOutputWidth(720);
        param.setOutputHeight(1280);
        AliyunIImport importer = AliyunImportCreator.getImportInstance(app);
        importer.setVideoParam(param);
        importer.addVideo(clip.getPath(), 0, 4000, null, AliyunDisplayMode.DEFAULT);
        ArrayList<String> clips = new ArrayList<>();
        clips.add(clip.getPath());
        Activity recorder = Robolectric.buildActivity(Activity.class).setup().get();
        String project = importer.generateProjectConfigure();
        EditorDetailActivity.start(recorder, param, project, clips,
                new VideoPublishEntity(12, "sunset"), null);
        EditorDetailActivity editor = Robolectric.buildActivity(EditorDetailActivity.class,
                shadowOf(recorder).getNextStartedActivity()).setup().get();

        editor.findViewById(R.id.tab_effect_caption).performClick();
        RecyclerView fonts = editor.findViewById(R.id.caption_list);
        TestApp.await(() -> fonts.getChildCount() == 1);
        fonts.getChildAt(0).performClick();   // downloads the font
        TestApp.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return FSDB.instance().getmFontMaterialApi().getFontMaterial("3") != null;
        });
        fonts.getChildAt(0).performClick();   // once there, a tap puts a caption in it on the video
        ViewGroup pasters = editor.findViewById(R.id.pasterView);
        assertEquals(1, pasters.getChildCount());
        ((ViceoPasteWithTextView) pasters.getChildAt(0)).getTextView().setText("golden hour");
        editor.findViewById(R.id.tv_right).performClick();   // completes the caption
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.tab_effect_filter).performClick();   // the shipped filters after "none"; one is picked
        RecyclerView filters = editor.findViewById(R.id.color_filter_list);
        assertEquals(3, filters.getAdapter().getItemCount());
        filters.scrollToPosition(2);
        TestApp.await(() -> filters.findViewHolderForAdapterPosition(2) != null);
        View warm = filters.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("暖色", ((TextView) warm.findViewById(R.id.resource_name)).getText().toString());
        warm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.tv_right).performClick();   // composes
        Intent publish = awaitStarted(editor);

        assertEquals(VideoPublishActivity.class.getName(), publish.getComponent().getClassName());
        File composed = new File(publish.getStringExtra(VideoPublishActivity.KEY_UPLOAD_VIDEO));
        assertArrayEquals(content, Files.readAllBytes(composed.toPath()));
        PasteUISimpleImpl caption = EditEffectManager.getInstance().getEffectInfo().get(0);
        assertEquals("golden hour", caption.getController().getText());
        assertTrue(new File(caption.getCurrentEffectInfo().fontPath, "font.ttf").isFile());
        assertTrue(Project.load(project).filter.getPath().endsWith("filter/warm"));
    }

    /** A paster restored with uneven scales and a turn is hit where it shows, as the view draws it: scaled, then turned. */
    @Test
    public void aTurnedPasterScaledUnevenlyIsHitWhereItShows() {
        AliyunPasterView paster = (AliyunPasterView) View.inflate(RuntimeEnvironment.getApplication(),
                R.layout.edit_detail_paster_item, null);
        paster.setContentWidth(100);
        paster.setContentHeight(20);
        paster.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        paster.layout(0, 0, 400, 400);
        paster.scaleContent(2, 1, 400, 400);
        paster.rotateContent(90);

        // 100 x 20 at the centre, twice as wide, then turned: 20 wide and 200 tall.
        assertTrue(paster.contentContains(200, 290));
        assertFalse(paster.contentContains(185, 200));
    }
}
