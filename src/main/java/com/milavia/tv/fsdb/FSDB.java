/*
 * A process-wide entry point to the database: one lazily created instance opens the database file
 * and builds a data-access object for each group of tables. init must run before any getter,
 * because until then every getter returns null. All the APIs share one writable SQLiteDatabase
 * through one DaoMaster, but each holds its own session. The getters hand back the same objects
 * until init runs again.
 */
package com.milavia.tv.fsdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.milavia.tv.fsdb.API.ColorEffectEntityApi;
import com.milavia.tv.fsdb.API.EditFinalApi;
import com.milavia.tv.fsdb.API.FSDBSQLiteOpenHelper;
import com.milavia.tv.fsdb.API.FaceMaterialAPI;
import com.milavia.tv.fsdb.API.FileDownloadRecordApi;
import com.milavia.tv.fsdb.API.FilterEffectEntityApi;
import com.milavia.tv.fsdb.API.FontMaterialAPI;
import com.milavia.tv.fsdb.API.MusicEffectEntityApi;
import com.milavia.tv.fsdb.API.MusicsMaterialAPI;
import com.milavia.tv.fsdb.API.NormalPasterMaterialAPI;
import com.milavia.tv.fsdb.API.PasteEffectEntityApi;
import com.milavia.tv.fsdb.API.PasterMaterialAPI;
import com.milavia.tv.fsdb.API.PlayHistoryAPI;
import com.milavia.tv.fsdb.API.PlayRecordAPI;
import com.milavia.tv.fsdb.dao.DaoMaster;

public class FSDB {

    /**
     * The database file name passed to the open helper.
     */
    private static final String DB_NAME = "viceo.db";
    /**
     * This field is volatile so that a thread sees the fully built instance once the
     * double-checked lock below has published it.
     */
    private static volatile FSDB _instance;

    public static FSDB instance() {
        // The unlocked check keeps later calls cheap. The second check inside the lock stops two
        // threads that both saw null from creating two instances.
        if (_instance == null) {
            synchronized (FSDB.class) {
                if (_instance == null) {
                    _instance = new FSDB();
                }
            }
        }
        return _instance;
    }

    private PlayHistoryAPI mPlayHistoryAPI;
    private PlayRecordAPI mPlayRecordAPI;
    private MusicsMaterialAPI mMusicsMaterialAPI;
    private PasterMaterialAPI mPasterMaterialAPI;
    private NormalPasterMaterialAPI mNormalPasterMaterialAPI;
    private FaceMaterialAPI mFaceMaterialAPI;
    private FontMaterialAPI mFontMaterialApi;
    private EditFinalApi mEditFinalApi;
    private MusicEffectEntityApi musicEffectEntityApi;
    private FilterEffectEntityApi mFilterEffectEntityApi;
    private PasteEffectEntityApi mPasteEffectEntityApi;
    private ColorEffectEntityApi mColorEffectEntityApi;
    private FileDownloadRecordApi mFileDownloadRecordApi;

    /**
     * The constructor is private, so instance is the only way to get an FSDB.
     */
    private FSDB() {
    }

    /**
     * Calling this again opens the helper anew and replaces every API, so references taken earlier
     * keep their old sessions.
     */
    public void init(Context context) {

        FSDBSQLiteOpenHelper helper = new FSDBSQLiteOpenHelper(context, DB_NAME, null);
        // The database is opened on the calling thread, which blocks until it is ready.
        SQLiteDatabase db = helper.getWritableDatabase();
        // Sessions made from this DaoMaster share the one database but each has its own greenDAO
        // identity cache. As a result, the same row loaded through two APIs comes back as two
        // distinct objects.
        DaoMaster daoMaster = new DaoMaster(db);

        // 每个 API 使用各自的 Session
        mPlayHistoryAPI = new PlayHistoryAPI(daoMaster.newSession());
        mPlayRecordAPI = new PlayRecordAPI(daoMaster.newSession());
        mMusicsMaterialAPI = new MusicsMaterialAPI(daoMaster.newSession());
        mPasterMaterialAPI = new PasterMaterialAPI(daoMaster.newSession());
        mFaceMaterialAPI = new FaceMaterialAPI(daoMaster.newSession());
        mFontMaterialApi = new FontMaterialAPI(daoMaster.newSession());
        mNormalPasterMaterialAPI = new NormalPasterMaterialAPI(daoMaster.newSession());
        mEditFinalApi = new EditFinalApi(daoMaster.newSession());
        musicEffectEntityApi = new MusicEffectEntityApi(daoMaster.newSession());
        mFilterEffectEntityApi = new FilterEffectEntityApi(daoMaster.newSession());
        mPasteEffectEntityApi = new PasteEffectEntityApi(daoMaster.newSession());
        mColorEffectEntityApi = new ColorEffectEntityApi(daoMaster.newSession());
        mFileDownloadRecordApi = new FileDownloadRecordApi(daoMaster.newSession());
    }

    public PlayHistoryAPI getPlayHistoryAPI() {
        return this.mPlayHistoryAPI;
    }

    public PlayRecordAPI getPlayRecordAPI() {
        return this.mPlayRecordAPI;
    }

    public MusicsMaterialAPI getMusicsMaterialAPI() {
        return this.mMusicsMaterialAPI;
    }

    public PasterMaterialAPI getPasterMaterialAPI() {
        return mPasterMaterialAPI;
    }

    public FaceMaterialAPI getFaceMaterialAPI() {
        return mFaceMaterialAPI;
    }

    public FontMaterialAPI getmFontMaterialApi() {
        return mFontMaterialApi;
    }

    public EditFinalApi getEditFinalApi() {
        return mEditFinalApi;
    }

    public MusicEffectEntityApi getMusicEffectEntityApi() {
        return musicEffectEntityApi;
    }

    public FilterEffectEntityApi getmFilterEffectEntityApi() {
        return mFilterEffectEntityApi;
    }

    public PasteEffectEntityApi getmPasteEffectEntityApi() {
        return mPasteEffectEntityApi;
    }

    public ColorEffectEntityApi getmColorEffectEntityApi() {
        return mColorEffectEntityApi;
    }

    public FileDownloadRecordApi getmFileDownloadRecordApi() {
        return mFileDownloadRecordApi;
    }

    public NormalPasterMaterialAPI getmNormalPasterMaterialAPI() {
        return mNormalPasterMaterialAPI;
    }
}
