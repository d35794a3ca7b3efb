package com.milavia.tv.fsdb.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ColorEffectEntityDao.createTable(db, ifNotExists);
        EditFinalEntityDao.createTable(db, ifNotExists);
        FaceMaterialDao.createTable(db, ifNotExists);
        FileDownloadRecordDao.createTable(db, ifNotExists);
        FilterEffectEntityDao.createTable(db, ifNotExists);
        FontMaterialDao.createTable(db, ifNotExists);
        MusicEffectEntityDao.createTable(db, ifNotExists);
        MusicsMaterialDao.createTable(db, ifNotExists);
        NormalPasterMaterialDao.createTable(db, ifNotExists);
        PasteEffectEntityDao.createTable(db, ifNotExists);
        PasterMaterialDao.createTable(db, ifNotExists);
        PlayHistoryDao.createTable(db, ifNotExists);
        PlayRecordDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ColorEffectEntityDao.class);
        registerDaoClass(EditFinalEntityDao.class);
        registerDaoClass(FaceMaterialDao.class);
        registerDaoClass(FileDownloadRecordDao.class);
        registerDaoClass(FilterEffectEntityDao.class);
        registerDaoClass(FontMaterialDao.class);
        registerDaoClass(MusicEffectEntityDao.class);
        registerDaoClass(MusicsMaterialDao.class);
        registerDaoClass(NormalPasterMaterialDao.class);
        registerDaoClass(PasteEffectEntityDao.class);
        registerDaoClass(PasterMaterialDao.class);
        registerDaoClass(PlayHistoryDao.class);
        registerDaoClass(PlayRecordDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}; upgrading is left to the
     * subclass.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

}
