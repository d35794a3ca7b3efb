package com.milavia.tv.fsdb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.milavia.tv.fsdb.entity.FilterEffectEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "FILTER_EFFECT_ENTITY".
*/
public class FilterEffectEntityDao extends AbstractDao<FilterEffectEntity, Long> {

    public static final String TABLENAME = "FILTER_EFFECT_ENTITY";

    /**
     * Properties of entity FilterEffectEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property RecordId = new Property(0, Long.class, "recordId", true, "_id");
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileId = new Property(2, Long.class, "fileId", false, "FILE_ID");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        public final static Property Duration = new Property(4, long.class, "duration", false, "DURATION");
        public final static Property Start_time = new Property(5, long.class, "start_time", false, "START_TIME");
        public final static Property ResId = new Property(6, int.class, "resId", false, "RES_ID");
        public final static Property ViewId = new Property(7, int.class, "viewId", false, "VIEW_ID");
    }

    private Query<FilterEffectEntity> editFinalEntity_FilterEffectListQuery;


    public FilterEffectEntityDao(DaoConfig config) {
        super(config);
    }
    
    public FilterEffectEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FILTER_EFFECT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: recordId
                "\"FILE_PATH\" TEXT," + // 1: filePath
                "\"FILE_ID\" INTEGER," + // 2: fileId
                "\"PATH\" TEXT," + // 3: path
                "\"DURATION\" INTEGER NOT NULL ," + // 4: duration
                "\"START_TIME\" INTEGER NOT NULL ," + // 5: start_time
                "\"RES_ID\" INTEGER NOT NULL ," + // 6: resId
                "\"VIEW_ID\" INTEGER NOT NULL );"); // 7: viewId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILTER_EFFECT_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FilterEffectEntity entity) {
        stmt.clearBindings();
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }
 
        Long fileId = entity.getFileId();
        if (fileId != null) {
            stmt.bindLong(3, fileId);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
        stmt.bindLong(5, entity.getDuration());
        stmt.bindLong(6, entity.getStart_time());
        stmt.bindLong(7, entity.getResId());
        stmt.bindLong(8, entity.getViewId());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FilterEffectEntity entity) {
        stmt.clearBindings();
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }
 
        Long fileId = entity.getFileId();
        if (fileId != null) {
            stmt.bindLong(3, fileId);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
        stmt.bindLong(5, entity.getDuration());
        stmt.bindLong(6, entity.getStart_time());
        stmt.bindLong(7, entity.getResId());
        stmt.bindLong(8, entity.getViewId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FilterEffectEntity readEntity(Cursor cursor, int offset) {
        FilterEffectEntity entity = new FilterEffectEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filePath
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // fileId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // path
            cursor.getLong(offset + 4), // duration
            cursor.getLong(offset + 5), // start_time
            cursor.getInt(offset + 6), // resId
            cursor.getInt(offset + 7) // viewId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FilterEffectEntity entity, int offset) {
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDuration(cursor.getLong(offset + 4));
        entity.setStart_time(cursor.getLong(offset + 5));
        entity.setResId(cursor.getInt(offset + 6));
        entity.setViewId(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FilterEffectEntity entity, long rowId) {
        entity.setRecordId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FilterEffectEntity entity) {
        if(entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(FilterEffectEntity entity) {
        return entity.getRecordId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "filterEffectList" to-many relationship of EditFinalEntity. */
    public List<FilterEffectEntity> _queryEditFinalEntity_FilterEffectList(Long fileId) {
        synchronized (this) {
            if (editFinalEntity_FilterEffectListQuery == null) {
                QueryBuilder<FilterEffectEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.FileId.eq(null));
                editFinalEntity_FilterEffectListQuery = queryBuilder.build();
            }
        }
        Query<FilterEffectEntity> query = editFinalEntity_FilterEffectListQuery.forCurrentThread();
        query.setParameter(0, fileId);
        return query.list();
    }

}
