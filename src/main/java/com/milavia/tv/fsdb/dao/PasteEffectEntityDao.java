package com.milavia.tv.fsdb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.milavia.tv.fsdb.entity.PasteEffectEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "PASTE_EFFECT_ENTITY".
*/
public class PasteEffectEntityDao extends AbstractDao<PasteEffectEntity, Long> {

    public static final String TABLENAME = "PASTE_EFFECT_ENTITY";

    /**
     * Properties of entity PasteEffectEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property RecordId = new Property(0, Long.class, "recordId", true, "_id");
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileId = new Property(2, Long.class, "fileId", false, "FILE_ID");
        public final static Property Id = new Property(3, String.class, "id", false, "ID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Path = new Property(5, String.class, "path", false, "PATH");
        public final static Property FontPath = new Property(6, String.class, "fontPath", false, "FONT_PATH");
        public final static Property TextContent = new Property(7, String.class, "textContent", false, "TEXT_CONTENT");
        public final static Property TextColor = new Property(8, int.class, "textColor", false, "TEXT_COLOR");
        public final static Property Rotate = new Property(9, float.class, "rotate", false, "ROTATE");
        public final static Property Paste_start_time = new Property(10, long.class, "paste_start_time", false, "PASTE_START_TIME");
        public final static Property Paste_duration = new Property(11, long.class, "paste_duration", false, "PASTE_DURATION");
        public final static Property Width = new Property(12, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(13, int.class, "height", false, "HEIGHT");
        public final static Property End_width = new Property(14, int.class, "end_width", false, "END_WIDTH");
        public final static Property End_height = new Property(15, int.class, "end_height", false, "END_HEIGHT");
        public final static Property StartX = new Property(16, float.class, "startX", false, "START_X");
        public final static Property StartY = new Property(17, float.class, "startY", false, "START_Y");
        public final static Property EndX = new Property(18, float.class, "endX", false, "END_X");
        public final static Property EndY = new Property(19, float.class, "endY", false, "END_Y");
        public final static Property Create_time = new Property(20, long.class, "create_time", false, "CREATE_TIME");
    }

    private Query<PasteEffectEntity> editFinalEntity_PasterEffectListQuery;


    public PasteEffectEntityDao(DaoConfig config) {
        super(config);
    }
    
    public PasteEffectEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PASTE_EFFECT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: recordId
                "\"FILE_PATH\" TEXT," + // 1: filePath
                "\"FILE_ID\" INTEGER," + // 2: fileId
                "\"ID\" TEXT," + // 3: id
                "\"NAME\" TEXT," + // 4: name
                "\"PATH\" TEXT," + // 5: path
                "\"FONT_PATH\" TEXT," + // 6: fontPath
                "\"TEXT_CONTENT\" TEXT," + // 7: textContent
                "\"TEXT_COLOR\" INTEGER NOT NULL ," + // 8: textColor
                "\"ROTATE\" REAL NOT NULL ," + // 9: rotate
                "\"PASTE_START_TIME\" INTEGER NOT NULL ," + // 10: paste_start_time
                "\"PASTE_DURATION\" INTEGER NOT NULL ," + // 11: paste_duration
                "\"WIDTH\" INTEGER NOT NULL ," + // 12: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 13: height
                "\"END_WIDTH\" INTEGER NOT NULL ," + // 14: end_width
                "\"END_HEIGHT\" INTEGER NOT NULL ," + // 15: end_height
                "\"START_X\" REAL NOT NULL ," + // 16: startX
                "\"START_Y\" REAL NOT NULL ," + // 17: startY
                "\"END_X\" REAL NOT NULL ," + // 18: endX
                "\"END_Y\" REAL NOT NULL ," + // 19: endY
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 20: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PASTE_EFFECT_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PasteEffectEntity entity) {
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
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }
 
        String fontPath = entity.getFontPath();
        if (fontPath != null) {
            stmt.bindString(7, fontPath);
        }
 
        String textContent = entity.getTextContent();
        if (textContent != null) {
            stmt.bindString(8, textContent);
        }
        stmt.bindLong(9, entity.getTextColor());
        stmt.bindDouble(10, entity.getRotate());
        stmt.bindLong(11, entity.getPaste_start_time());
        stmt.bindLong(12, entity.getPaste_duration());
        stmt.bindLong(13, entity.getWidth());
        stmt.bindLong(14, entity.getHeight());
        stmt.bindLong(15, entity.getEnd_width());
        stmt.bindLong(16, entity.getEnd_height());
        stmt.bindDouble(17, entity.getStartX());
        stmt.bindDouble(18, entity.getStartY());
        stmt.bindDouble(19, entity.getEndX());
        stmt.bindDouble(20, entity.getEndY());
        stmt.bindLong(21, entity.getCreate_time());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PasteEffectEntity entity) {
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
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }
 
        String fontPath = entity.getFontPath();
        if (fontPath != null) {
            stmt.bindString(7, fontPath);
        }
 
        String textContent = entity.getTextContent();
        if (textContent != null) {
            stmt.bindString(8, textContent);
        }
        stmt.bindLong(9, entity.getTextColor());
        stmt.bindDouble(10, entity.getRotate());
        stmt.bindLong(11, entity.getPaste_start_time());
        stmt.bindLong(12, entity.getPaste_duration());
        stmt.bindLong(13, entity.getWidth());
        stmt.bindLong(14, entity.getHeight());
        stmt.bindLong(15, entity.getEnd_width());
        stmt.bindLong(16, entity.getEnd_height());
        stmt.bindDouble(17, entity.getStartX());
        stmt.bindDouble(18, entity.getStartY());
        stmt.bindDouble(19, entity.getEndX());
        stmt.bindDouble(20, entity.getEndY());
        stmt.bindLong(21, entity.getCreate_time());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PasteEffectEntity readEntity(Cursor cursor, int offset) {
        PasteEffectEntity entity = new PasteEffectEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filePath
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // fileId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // path
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fontPath
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // textContent
            cursor.getInt(offset + 8), // textColor
            cursor.getFloat(offset + 9), // rotate
            cursor.getLong(offset + 10), // paste_start_time
            cursor.getLong(offset + 11), // paste_duration
            cursor.getInt(offset + 12), // width
            cursor.getInt(offset + 13), // height
            cursor.getInt(offset + 14), // end_width
            cursor.getInt(offset + 15), // end_height
            cursor.getFloat(offset + 16), // startX
            cursor.getFloat(offset + 17), // startY
            cursor.getFloat(offset + 18), // endX
            cursor.getFloat(offset + 19), // endY
            cursor.getLong(offset + 20) // create_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PasteEffectEntity entity, int offset) {
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFontPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTextContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTextColor(cursor.getInt(offset + 8));
        entity.setRotate(cursor.getFloat(offset + 9));
        entity.setPaste_start_time(cursor.getLong(offset + 10));
        entity.setPaste_duration(cursor.getLong(offset + 11));
        entity.setWidth(cursor.getInt(offset + 12));
        entity.setHeight(cursor.getInt(offset + 13));
        entity.setEnd_width(cursor.getInt(offset + 14));
        entity.setEnd_height(cursor.getInt(offset + 15));
        entity.setStartX(cursor.getFloat(offset + 16));
        entity.setStartY(cursor.getFloat(offset + 17));
        entity.setEndX(cursor.getFloat(offset + 18));
        entity.setEndY(cursor.getFloat(offset + 19));
        entity.setCreate_time(cursor.getLong(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PasteEffectEntity entity, long rowId) {
        entity.setRecordId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PasteEffectEntity entity) {
        if(entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PasteEffectEntity entity) {
        return entity.getRecordId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "pasterEffectList" to-many relationship of EditFinalEntity. */
    public List<PasteEffectEntity> _queryEditFinalEntity_PasterEffectList(Long fileId) {
        synchronized (this) {
            if (editFinalEntity_PasterEffectListQuery == null) {
                QueryBuilder<PasteEffectEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.FileId.eq(null));
                editFinalEntity_PasterEffectListQuery = queryBuilder.build();
            }
        }
        Query<PasteEffectEntity> query = editFinalEntity_PasterEffectListQuery.forCurrentThread();
        query.setParameter(0, fileId);
        return query.list();
    }

}
