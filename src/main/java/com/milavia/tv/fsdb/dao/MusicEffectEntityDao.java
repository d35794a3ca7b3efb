package com.milavia.tv.fsdb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.milavia.tv.fsdb.entity.MusicEffectEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "MUSIC_EFFECT_ENTITY".
*/
public class MusicEffectEntityDao extends AbstractDao<MusicEffectEntity, Long> {

    public static final String TABLENAME = "MUSIC_EFFECT_ENTITY";

    /**
     * Properties of entity MusicEffectEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property RecordId = new Property(0, Long.class, "recordId", true, "_id");
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileId = new Property(2, Long.class, "fileId", false, "FILE_ID");
        public final static Property Id = new Property(3, int.class, "id", false, "ID");
        public final static Property MaterialId = new Property(4, int.class, "materialId", false, "MATERIAL_ID");
        public final static Property Is_category = new Property(5, boolean.class, "is_category", false, "IS_CATEGORY");
        public final static Property Is_audio_mixbar = new Property(6, boolean.class, "is_audio_mixbar", false, "IS_AUDIO_MIXBAR");
        public final static Property Is_local_music = new Property(7, boolean.class, "is_local_music", false, "IS_LOCAL_MUSIC");
        public final static Property Name = new Property(8, String.class, "name", false, "NAME");
        public final static Property Path = new Property(9, String.class, "path", false, "PATH");
        public final static Property Music_weight = new Property(10, int.class, "music_weight", false, "MUSIC_WEIGHT");
        public final static Property Mix_id = new Property(11, int.class, "mix_id", false, "MIX_ID");
        public final static Property Stream_start_time = new Property(12, long.class, "stream_start_time", false, "STREAM_START_TIME");
        public final static Property Stream_end_time = new Property(13, long.class, "stream_end_time", false, "STREAM_END_TIME");
    }

    private Query<MusicEffectEntity> editFinalEntity_MusicEffectListQuery;


    public MusicEffectEntityDao(DaoConfig config) {
        super(config);
    }
    
    public MusicEffectEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC_EFFECT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: recordId
                "\"FILE_PATH\" TEXT," + // 1: filePath
                "\"FILE_ID\" INTEGER," + // 2: fileId
                "\"ID\" INTEGER NOT NULL ," + // 3: id
                "\"MATERIAL_ID\" INTEGER NOT NULL ," + // 4: materialId
                "\"IS_CATEGORY\" INTEGER NOT NULL ," + // 5: is_category
                "\"IS_AUDIO_MIXBAR\" INTEGER NOT NULL ," + // 6: is_audio_mixbar
                "\"IS_LOCAL_MUSIC\" INTEGER NOT NULL ," + // 7: is_local_music
                "\"NAME\" TEXT," + // 8: name
                "\"PATH\" TEXT," + // 9: path
                "\"MUSIC_WEIGHT\" INTEGER NOT NULL ," + // 10: music_weight
                "\"MIX_ID\" INTEGER NOT NULL ," + // 11: mix_id
                "\"STREAM_START_TIME\" INTEGER NOT NULL ," + // 12: stream_start_time
                "\"STREAM_END_TIME\" INTEGER NOT NULL );"); // 13: stream_end_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC_EFFECT_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MusicEffectEntity entity) {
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
        stmt.bindLong(4, entity.getId());
        stmt.bindLong(5, entity.getMaterialId());
        stmt.bindLong(6, entity.getIs_category() ? 1L: 0L);
        stmt.bindLong(7, entity.getIs_audio_mixbar() ? 1L: 0L);
        stmt.bindLong(8, entity.getIs_local_music() ? 1L: 0L);
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(10, path);
        }
        stmt.bindLong(11, entity.getMusic_weight());
        stmt.bindLong(12, entity.getMix_id());
        stmt.bindLong(13, entity.getStream_start_time());
        stmt.bindLong(14, entity.getStream_end_time());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MusicEffectEntity entity) {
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
        stmt.bindLong(4, entity.getId());
        stmt.bindLong(5, entity.getMaterialId());
        stmt.bindLong(6, entity.getIs_category() ? 1L: 0L);
        stmt.bindLong(7, entity.getIs_audio_mixbar() ? 1L: 0L);
        stmt.bindLong(8, entity.getIs_local_music() ? 1L: 0L);
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(10, path);
        }
        stmt.bindLong(11, entity.getMusic_weight());
        stmt.bindLong(12, entity.getMix_id());
        stmt.bindLong(13, entity.getStream_start_time());
        stmt.bindLong(14, entity.getStream_end_time());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MusicEffectEntity readEntity(Cursor cursor, int offset) {
        MusicEffectEntity entity = new MusicEffectEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filePath
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // fileId
            cursor.getInt(offset + 3), // id
            cursor.getInt(offset + 4), // materialId
            cursor.getShort(offset + 5) != 0, // is_category
            cursor.getShort(offset + 6) != 0, // is_audio_mixbar
            cursor.getShort(offset + 7) != 0, // is_local_music
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // path
            cursor.getInt(offset + 10), // music_weight
            cursor.getInt(offset + 11), // mix_id
            cursor.getLong(offset + 12), // stream_start_time
            cursor.getLong(offset + 13) // stream_end_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MusicEffectEntity entity, int offset) {
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setId(cursor.getInt(offset + 3));
        entity.setMaterialId(cursor.getInt(offset + 4));
        entity.setIs_category(cursor.getShort(offset + 5) != 0);
        entity.setIs_audio_mixbar(cursor.getShort(offset + 6) != 0);
        entity.setIs_local_music(cursor.getShort(offset + 7) != 0);
        entity.setName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMusic_weight(cursor.getInt(offset + 10));
        entity.setMix_id(cursor.getInt(offset + 11));
        entity.setStream_start_time(cursor.getLong(offset + 12));
        entity.setStream_end_time(cursor.getLong(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MusicEffectEntity entity, long rowId) {
        entity.setRecordId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MusicEffectEntity entity) {
        if(entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MusicEffectEntity entity) {
        return entity.getRecordId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "musicEffectList" to-many relationship of EditFinalEntity. */
    public List<MusicEffectEntity> _queryEditFinalEntity_MusicEffectList(Long fileId) {
        synchronized (this) {
            if (editFinalEntity_MusicEffectListQuery == null) {
                QueryBuilder<MusicEffectEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.FileId.eq(null));
                editFinalEntity_MusicEffectListQuery = queryBuilder.build();
            }
        }
        Query<MusicEffectEntity> query = editFinalEntity_MusicEffectListQuery.forCurrentThread();
        query.setParameter(0, fileId);
        return query.list();
    }

}
