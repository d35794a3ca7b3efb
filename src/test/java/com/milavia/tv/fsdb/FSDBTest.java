package com.milavia.tv.fsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.milavia.tv.fsdb.API.EditFinalApi;
import com.milavia.tv.fsdb.API.FileDownloadRecordApi;
import com.milavia.tv.fsdb.entity.ColorEffectEntity;
import com.milavia.tv.fsdb.entity.EditFinalEntity;
import com.milavia.tv.fsdb.entity.FileDownloadRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The app's database as FSDB opens it: drafts, download records, and an upgrade from schema 1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FSDBTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** As EditDraftsManager saves a draft and EditDraftsActivity / EditorDetailActivity read it. */
    @Test
    public void draftIsSavedUpdatedAndReadBackWithItsEffects() {
        FSDB.instance().init(app);
        EditFinalApi api = FSDB.instance().getEditFinalApi();
        EditFinalEntity draft = draft(42L, "/v/clip_42.mp4", "u1");
        assertTrue(api.addFinalFile(draft));
        ColorEffectEntity color = new ColorEffectEntity();
        color.setFilePath("/v/clip_42.mp4");
        color.setId("7");
        color.setPath("/filters/7");
        color.setFileId(42L);
        FSDB.instance().getmColorEffectEntityApi().addColorEffect(color);
        api.addFinalFile(draft(43L, "/v/clip_43.mp4", "u2"));

        // Saved again under the same path, as the backup save does: still one row, now dumped.
        EditFinalEntity again = draft(42L, "/v/clip_42.mp4", "u1");
        again.setDesc("second");
        again.setDump(true);
        assertTrue(api.addFinalFile(again));

        List<EditFinalEntity> drafts = api.getAllEntity("u1");
        assertEquals(1, drafts.size());
        EditFinalEntity read = drafts.get(0);
        assertEquals("second", read.getDesc());
        assertEquals(Arrays.asList("/v/a,1.mp4", "/v/b.mp4"), read.getFileList());
        assertEquals(5, read.getTopicId());
        assertEquals(1, api.findDumpFinalEntity("u1").size());
        assertNull(api.findDumpFinalEntity("u2"));

        read.__setDaoSession(api.getDaoSession());
        assertEquals("/filters/7", read.getColorEffectList().get(0).getPath());
        assertTrue(read.getPasterEffectList().isEmpty());
    }

    /** As FileDownloadUtils records a download and MainActivity finds and removes the leftovers. */
    @Test
    public void downloadRecordIsKeptOncePerTaskAndRemoved() {
        FSDB.instance().init(app);
        FileDownloadRecordApi api = FSDB.instance().getmFileDownloadRecordApi();
        api.addFileDownloadRecord(7, "/dcim/a.mp4");
        api.addFileDownloadRecord(7, "/dcim/b.mp4");
        api.addFileDownloadRecord(8, "/dcim/c.mp4");

        List<FileDownloadRecord> list = api.getAllRecord();
        assertEquals(2, list.size());
        assertEquals(7, list.get(0).getDownloadId());
        assertEquals("/dcim/b.mp4", list.get(0).getPath());

        api.deleteDownloadFile(list.get(0).getDownloadId(), list.get(0).getPath());
        list = api.getAllRecord();
        assertEquals(1, list.size());
        assertEquals(8, list.get(0).getDownloadId());
    }

    /** A schema-1 database: its drafts and records survive, new NOT NULL columns get 0, an unknown table goes. */
    @Test
    public void upgradeKeepsRowsOfTheTablesStillInTheSchema() {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("viceo.db"), null);
        old.execSQL("CREATE TABLE \"EDIT_FINAL_ENTITY\" (\"_id\" INTEGER PRIMARY KEY ,\"FILE_PATH\" TEXT,"
                + "\"FILE_LIST\" TEXT,\"DESC\" TEXT,\"SAVE_TIME\" TEXT,\"IS_DUMP\" INTEGER,\"USER_ID\" TEXT)");
        old.execSQL("CREATE TABLE \"FILE_DOWNLOAD_RECORD\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"DOWNLOAD_ID\" INTEGER NOT NULL ,\"PATH\" TEXT)");
        old.execSQL("CREATE TABLE \"GONE\" (\"_id\" INTEGER PRIMARY KEY)");
        old.execSQL("INSERT INTO \"EDIT_FINAL_ENTITY\" VALUES (?,?,?,?,?,?,?)",
                new Object[]{42L, "/v/clip_42.mp4", "[\"/v/a.mp4\"]", "old", "1", null, "u1"});
        old.execSQL("INSERT INTO \"FILE_DOWNLOAD_RECORD\" (\"DOWNLOAD_ID\",\"PATH\") VALUES (?,?)", new Object[]{9, "/dcim/x.mp4"});
        old.setVersion(1);
        old.close();

        FSDB.instance().init(app);

        EditFinalEntity draft = FSDB.instance().getEditFinalApi().findFinalEntity(42L);
        assertEquals("old", draft.getDesc());
        assertEquals(Arrays.asList("/v/a.mp4"), draft.getFileList());
        assertEquals(0, draft.getTopicId());
        assertFalse(draft.isDump());
        List<FileDownloadRecord> records = FSDB.instance().getmFileDownloadRecordApi().getAllRecord();
        assertEquals(9, records.get(0).getDownloadId());
        FSDB.instance().getmFileDownloadRecordApi().addFileDownloadRecord(10, "/dcim/y.mp4");
        assertEquals(2, FSDB.instance().getmFileDownloadRecordApi().getAllRecord().size());

        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("viceo.db").getPath(), null, 0);
        Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE name IN (?,?)", new String[]{"GONE", "GONE_OLD"});
        assertEquals(0, tables.getCount());
        tables.close();
        db.close();
    }

    private static EditFinalEntity draft(long recordId, String path, String user) {
        EditFinalEntity entity = new EditFinalEntity();
        entity.setRecordId(recordId);
        entity.setFilePath(path);
        entity.setFileList(Arrays.asList("/v/a,1.mp4", "/v/b.mp4"));
        entity.setTopicName("topic");
        entity.setTopicId(5);
        entity.setSaveTime("1700000000000");
        entity.setUserId(user);
        return entity;
    }
}
