/*
 * Maps PlayRecord objects to rows of the PLAY_RECORD SQLite table for greenDAO's AbstractDao,
 * following the same scheme as PlayHistoryDao with nine columns keyed by a nullable Long recordID.
 * The Properties ordinals, the column order in createTable, the bind positions (ordinal plus one)
 * and the cursor positions (offset plus ordinal) must all stay aligned. Inserts bind the entity
 * and then copy the new row id back through updateKeyAfterInsert; reads go through readKey and
 * readEntity.
 */
package com.milavia.tv.fsdb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.milavia.tv.fsdb.entity.PlayRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PLAY_RECORD".
*/
public class PlayRecordDao extends AbstractDao<PlayRecord, Long> {

    public static final String TABLENAME = "PLAY_RECORD";

    /**
     * Properties of entity PlayRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only recordID and the three String properties can be NULL; the five primitive ones map
         * to NOT NULL columns.
         */
        public final static Property RecordID = new Property(0, Long.class, "recordID", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property FileName = new Property(2, String.class, "fileName", false, "FILE_NAME");
        public final static Property InfoHash = new Property(3, String.class, "infoHash", false, "INFO_HASH");
        public final static Property PlayPosition = new Property(4, int.class, "playPosition", false, "PLAY_POSITION");
        public final static Property MediaDuration = new Property(5, int.class, "mediaDuration", false, "MEDIA_DURATION");
        /**
         * Kept as INTEGER 1 or 0 in the table and turned back into a boolean with a nonzero test
         * when read.
         */
        public final static Property IsPlayed = new Property(6, boolean.class, "isPlayed", false, "IS_PLAYED");
        public final static Property CreateTime = new Property(7, long.class, "createTime", false, "CREATE_TIME");
        public final static Property PlayTime = new Property(8, long.class, "playTime", false, "PLAY_TIME");
    }


    public PlayRecordDao(DaoConfig config) {
        super(config);
    }
    
    public PlayRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as is instead of the statement failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here is the ordinal order used for binding and reading; the NOT NULL
        // columns are exactly the primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: recordID
                "\"TYPE\" TEXT," + // 1: type
                "\"FILE_NAME\" TEXT," + // 2: fileName
                "\"INFO_HASH\" TEXT," + // 3: infoHash
                "\"PLAY_POSITION\" INTEGER NOT NULL ," + // 4: playPosition
                "\"MEDIA_DURATION\" INTEGER NOT NULL ," + // 5: mediaDuration
                "\"IS_PLAYED\" INTEGER NOT NULL ," + // 6: isPlayed
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 7: createTime
                "\"PLAY_TIME\" INTEGER NOT NULL );"); // 8: playTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_RECORD\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PlayRecord entity) {
        // Clearing first means a null type, fileName or infoHash, left unbound below, is written
        // as NULL instead of a value left from an earlier entity.
        stmt.clearBindings();
 
        // Leaving a null recordID unbound lets SQLite assign the row id on insert.
        Long recordID = entity.getRecordID();
        if (recordID != null) {
            stmt.bindLong(1, recordID);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
 
        String infoHash = entity.getInfoHash();
        if (infoHash != null) {
            stmt.bindString(4, infoHash);
        }
        // Parameters 5 to 9 are always bound: PlayPosition, ordinal 4, goes to parameter 5, and
        // PlayTime, ordinal 8, goes to 9.
        stmt.bindLong(5, entity.getPlayPosition());
        stmt.bindLong(6, entity.getMediaDuration());
        // true is written as 1 and false as 0.
        stmt.bindLong(7, entity.getIsPlayed() ? 1L: 0L);
        stmt.bindLong(8, entity.getCreateTime());
        stmt.bindLong(9, entity.getPlayTime());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PlayRecord entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must change
        // together so the two paths write identical rows.
        stmt.clearBindings();
 
        Long recordID = entity.getRecordID();
        if (recordID != null) {
            stmt.bindLong(1, recordID);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
 
        String infoHash = entity.getInfoHash();
        if (infoHash != null) {
            stmt.bindString(4, infoHash);
        }
        stmt.bindLong(5, entity.getPlayPosition());
        stmt.bindLong(6, entity.getMediaDuration());
        stmt.bindLong(7, entity.getIsPlayed() ? 1L: 0L);
        stmt.bindLong(8, entity.getCreateTime());
        stmt.bindLong(9, entity.getPlayTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id at offset yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PlayRecord readEntity(Cursor cursor, int offset) {
        // offset is the first column of this table in the cursor row; with offset 0, isPlayed is
        // read from column 6 and playTime from column 8.
        PlayRecord entity = new PlayRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fileName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // infoHash
            cursor.getInt(offset + 4), // playPosition
            cursor.getInt(offset + 5), // mediaDuration
            cursor.getShort(offset + 6) != 0, // isPlayed
            cursor.getLong(offset + 7), // createTime
            cursor.getLong(offset + 8) // playTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PlayRecord entity, int offset) {
        // Overwrites every field of an existing object, key included, from the same positions as
        // the constructor form above.
        entity.setRecordID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInfoHash(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlayPosition(cursor.getInt(offset + 4));
        entity.setMediaDuration(cursor.getInt(offset + 5));
        entity.setIsPlayed(cursor.getShort(offset + 6) != 0);
        entity.setCreateTime(cursor.getLong(offset + 7));
        entity.setPlayTime(cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PlayRecord entity, long rowId) {
        // Copies the id SQLite assigned into the object so later updates and deletes of it address
        // the new row.
        entity.setRecordID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PlayRecord entity) {
        // A null entity gives null instead of an exception.
        if(entity != null) {
            return entity.getRecordID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PlayRecord entity) {
        // Dereferences entity, so a non-null object is required; a null recordID means no row id
        // is set.
        return entity.getRecordID() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
