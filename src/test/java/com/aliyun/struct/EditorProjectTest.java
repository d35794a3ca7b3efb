package com.aliyun.struct;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;

import com.aliyun.editor.EditorCallBack;
import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.qupai.editor.impl.AliyunEditorFactory;
import com.aliyun.qupai.import_core.AliyunIImport;
import com.aliyun.qupai.import_core.AliyunImportCreator;
import com.aliyun.struct.common.AliyunDisplayMode;
import com.aliyun.struct.common.AliyunVideoClip;
import com.aliyun.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A draft goes through the import and the editor the way EditDraftsActivity and EditorDetailActivity
 * drive them: its clips reach the editor through AliyunClipConstructor and play through
 * NativeControlWrapper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditorProjectTest {

    @Test
    public void draftWithTemplateEndPlaysToItsEndAndComposesItsClip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File video = new File(app.getCacheDir(), "v_1.mp4");
        byte[] content = new byte[300 * 1024];
        new Random(1).nextBytes(content);
        Files.write(video.toPath(), content);
        File end = new File(app.getCacheDir(), "end.mp4");
        Files.write(end.toPath(), new byte[16]);
        ShadowMediaMetadataRetriever.addMetadata(end.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");

        AliyunVideoParam param = new AliyunVideoParam.Builder().scaleMode(VideoDisplayMode.FILL).build();
        param.setOutputWidth(720);
        param.setOutputHeight(1280);
        AliyunIImport draftImport = AliyunImportCreator.getImportInstance(app);
        draftImport.setVideoParam(param);
        draftImport.addVideo(video.getPath(), 1000, 4000, null, AliyunDisplayMode.DEFAULT);
        String project = draftImport.generateProjectConfigure();

        final int[] ends = new int[1];
        AliyunIEditor editor = AliyunEditorFactory.creatAliyunEditor(Uri.fromFile(new File(project)), new EditorCallBack() {
            public void onDataReady() {
            }

            public void onEnd(int countDuration) {
                ends[0]++;
            }

            public void onError(int errorCode) {
            }

            public void onPlayProgress(long wholePosition, long position) {
            }

            public int onCustomRender(int size, int x, int y) {
                return size;
            }

            public int onTextureRender(int textureId, int width, int height) {
                return 0;
            }
        });
        assertEquals(0, editor.init(null, app));
        // The template's end video, appended as initEditor does (a length of 0: the whole file).
        AliyunIClipConstructor clips = editor.getSourcePartManager();
        assertEquals(1, clips.addMediaClip(new AliyunVideoClip.Builder().startTime(0).endTime(0).source(end.getPath()).build()));
        editor.applySourceChange();
        assertEquals(5_000_000, editor.getStreamDuration());

        editor.play();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(0, ends[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, ends[0]);

        // Discarding the template drops the end clip again (clearEnd).
        clips.removeMedia(clips.getAllClips().size() - 1);
        editor.applySourceChange();
        assertEquals(3_000_000, editor.getStreamDuration());

        File output = new File(app.getCacheDir(), "out_1234.mp4");
        final CountDownLatch done = new CountDownLatch(1);
        final int[] progress = {-1};
        editor.compose(param, output.getPath(), new AliyunIComposeCallBack() {
            public void onComposeError(int errorCode) {
            }

            public void onComposeProgress(int p) {
                progress[0] = p;
            }

            public void onComposeCompleted() {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(100, progress[0]);
        assertArrayEquals(content, Files.readAllBytes(output.toPath()));
        assertEquals(720, editor.getVideoWidth());
    }

    @Test
    public void unreadableSourcesAreRefusedWithTheirCodes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File notMedia = new File(app.getCacheDir(), "note.txt");
        Files.write(notMedia.toPath(), "text".getBytes("UTF-8"));
        AliyunClipConstructor clips = new AliyunClipConstructor(null);

        assertEquals(-100002, clips.addVideo(notMedia.getPath(), 0, 0, 0, AliyunDisplayMode.DEFAULT));
        assertEquals(-100004, clips.addImage(notMedia.getPath(), 0, 0, 0, 4000, AliyunDisplayMode.DEFAULT));
        assertEquals(0, clips.getMediaPartCount());
    }
}
