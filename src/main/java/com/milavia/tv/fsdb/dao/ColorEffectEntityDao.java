package com.milavia.tv.fsdb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.milavia.tv.fsdb.entity.ColorEffectEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "COLOR_EFFECT_ENTITY".
*/
public class ColorEffectEntityDao extends AbstractDao<ColorEffectEntity, Long> {

    public static final String TABLENAME = "COLOR_EFFECT_ENTITY";

    /**
     * Properties of entity ColorEffectEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property RecordId = new Property(0, Long.class, "recordId", true, "_id");
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileId = new Property(2, Long.class, "fileId", false, "FILE_ID");
        public final static Property Id = new Property(3, String.class, "id", false, "ID");
        public final static Property Path = new Property(4, String.class, "path", false, "PATH");
    }

    private Query<ColorEffectEntity> editFinalEntity_ColorEffectListQuery;


    public ColorEffectEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ColorEffectEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLOR_EFFECT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: recordId
                "\"FILE_PATH\" TEXT," + // 1: filePath
                "\"FILE_ID\" INTEGER," + // 2: fileId
                "\"ID\" TEXT," + // 3: id
                "\"PATH\" TEXT);"); // 4: path
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLOR_EFFECT_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ColorEffectEntity entity) {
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
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(4, id);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ColorEffectEntity entity) {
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
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(4, id);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ColorEffectEntity readEntity(Cursor cursor, int offset) {
        ColorEffectEntity entity = new ColorEffectEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filePath
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // fileId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // path
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ColorEffectEntity entity, int offset) {
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ColorEffectEntity entity, long rowId) {
        entity.setRecordId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ColorEffectEntity entity) {
        if(entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ColorEffectEntity entity) {
        return entity.getRecordId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "colorEffectList" to-many relationship of EditFinalEntity. */
    public List<ColorEffectEntity> _queryEditFinalEntity_ColorEffectList(Long fileId) {
        synchronized (this) {
            if (editFinalEntity_ColorEffectListQuery == null) {
                QueryBuilder<ColorEffectEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.FileId.eq(null));
                editFinalEntity_ColorEffectListQuery = queryBuilder.build();
            }
        }
        Query<ColorEffectEntity> query = editFinalEntity_ColorEffectListQuery.forCurrentThread();
        query.setParameter(0, fileId);
        return query.list();
    }

}
