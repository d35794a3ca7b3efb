package com.milavia.tv.fsdb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.milavia.tv.fsdb.entity.EditFinalEntity;
import com.milavia.tv.fsdb.entity.StringListConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/** 
 * DAO for table "EDIT_FINAL_ENTITY".
*/
public class EditFinalEntityDao extends AbstractDao<EditFinalEntity, Long> {

    public static final String TABLENAME = "EDIT_FINAL_ENTITY";

    /**
     * Properties of entity EditFinalEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property RecordId = new Property(0, Long.class, "recordId", true, "_id");
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileList = new Property(2, String.class, "fileList", false, "FILE_LIST");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property TopicName = new Property(4, String.class, "topicName", false, "TOPIC_NAME");
        public final static Property TopicId = new Property(5, int.class, "topicId", false, "TOPIC_ID");
        public final static Property SaveTime = new Property(6, String.class, "saveTime", false, "SAVE_TIME");
        public final static Property IsDump = new Property(7, boolean.class, "isDump", false, "IS_DUMP");
        public final static Property UserId = new Property(8, String.class, "userId", false, "USER_ID");
    }

    private final StringListConverter fileListConverter = new StringListConverter();
    private DaoSession daoSession;


    public EditFinalEntityDao(DaoConfig config) {
        super(config);
    }
    
    public EditFinalEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EDIT_FINAL_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: recordId
                "\"FILE_PATH\" TEXT," + // 1: filePath
                "\"FILE_LIST\" TEXT," + // 2: fileList
                "\"DESC\" TEXT," + // 3: desc
                "\"TOPIC_NAME\" TEXT," + // 4: topicName
                "\"TOPIC_ID\" INTEGER NOT NULL ," + // 5: topicId
                "\"SAVE_TIME\" TEXT," + // 6: saveTime
                "\"IS_DUMP\" INTEGER NOT NULL ," + // 7: isDump
                "\"USER_ID\" TEXT);"); // 8: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EDIT_FINAL_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EditFinalEntity entity) {
        stmt.clearBindings();
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }
 
        List<String> fileList = entity.getFileList();
        if (fileList != null) {
            stmt.bindString(3, fileListConverter.convertToDatabaseValue(fileList));
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
 
        String topicName = entity.getTopicName();
        if (topicName != null) {
            stmt.bindString(5, topicName);
        }
        stmt.bindLong(6, entity.getTopicId());
 
        String saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindString(7, saveTime);
        }
        stmt.bindLong(8, entity.isDump() ? 1L: 0L);
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EditFinalEntity entity) {
        stmt.clearBindings();
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }
 
        List<String> fileList = entity.getFileList();
        if (fileList != null) {
            stmt.bindString(3, fileListConverter.convertToDatabaseValue(fileList));
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
 
        String topicName = entity.getTopicName();
        if (topicName != null) {
            stmt.bindString(5, topicName);
        }
        stmt.bindLong(6, entity.getTopicId());
 
        String saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindString(7, saveTime);
        }
        stmt.bindLong(8, entity.isDump() ? 1L: 0L);
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }
    }

    @Override
    protected final void attachEntity(EditFinalEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EditFinalEntity readEntity(Cursor cursor, int offset) {
        EditFinalEntity entity = new EditFinalEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filePath
            cursor.isNull(offset + 2) ? null : fileListConverter.convertToEntityProperty(cursor.getString(offset + 2)), // fileList
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // topicName
            cursor.getInt(offset + 5), // topicId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // saveTime
            cursor.getShort(offset + 7) != 0, // isDump
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EditFinalEntity entity, int offset) {
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileList(cursor.isNull(offset + 2) ? null : fileListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTopicName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTopicId(cursor.getInt(offset + 5));
        entity.setSaveTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDump(cursor.getShort(offset + 7) != 0);
        entity.setUserId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(EditFinalEntity entity, long rowId) {
        entity.setRecordId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EditFinalEntity entity) {
        if(entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(EditFinalEntity entity) {
        return entity.getRecordId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
