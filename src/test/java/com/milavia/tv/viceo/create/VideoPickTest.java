package com.milavia.tv.viceo.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.milavia.tv.fscommon.entity.VideoPublishEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.TestApp;
import com.milavia.tv.viceo.activity.EditorDetailActivity;
import com.milavia.tv.viceo.activity.VideoPickActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

/** A video picked from the device's gallery is handed to the editor as a project of that video, at its size. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class VideoPickTest {

    /** The device's media store, holding one video. */
    public static class Gallery extends ContentProvider {
        static Object[] sRow;

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(sRow);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPickedGalleryVideoGoesToTheEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File video = new File(app.getCacheDir(), "beach.mp4");
        Files.write(video.toPath(), new byte[2048]);
        DataSource source = DataSource.toDataSource(video.getPath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        Gallery.sRow = new Object[]{5, video.getPath(), "beach", 6000, "video/mp4", 1700000000L};
        Robolectric.buildContentProvider(Gallery.class).create("media");

        VideoPickActivity pick = Robolectric.buildActivity(VideoPickActivity.class,
                new Intent().putExtra("publish_data", new VideoPublishEntity(31, "sea"))).setup().get();
        RecyclerView gallery = pick.findViewById(R.id.gallery_media);
        TestApp.await(() -> gallery.getAdapter().getItemCount() == 1);
        TestApp.row(gallery, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pick.findViewById(R.id.tv_video_edit_add).performClick();

        Intent editor = shadowOf(pick).getNextStartedActivity();
        assertEquals(EditorDetailActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(Collections.singletonList(video.getPath()), editor.getStringArrayListExtra(EditorDetailActivity.KEY_TEMP_FILE_LIST));
        AliyunVideoParam param = (AliyunVideoParam) editor.getSerializableExtra(EditorDetailActivity.KEY_VIDEO_PARAM);
        assertEquals(720, param.getOutputWidth());
        assertEquals(1280, param.getOutputHeight());
        assertEquals(31, ((VideoPublishEntity) editor.getParcelableExtra("publish_data")).getTopicId());
        String project = new String(Files.readAllBytes(new File(editor.getStringExtra(
                EditorDetailActivity.KEY_PROJECT_JSON_PATH)).toPath()), StandardCharsets.UTF_8);
        assertTrue(project, project.contains(video.getPath()) && project.contains("6000"));
        assertTrue(pick.isFinishing());
    }
}
