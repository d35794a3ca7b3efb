/*
 * Maps PlayHistory objects to and from rows of the PLAY_HISTORY SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long held in recordID. The column layout is fixed in several
 * places that must agree: the Properties ordinals, the column order in createTable, and the
 * positions used by both bindValues overloads and both readEntity methods. The bind index is the
 * ordinal plus one, and the cursor index is offset plus the ordinal. On insert, AbstractDao binds
 * the entity, runs the statement and then calls updateKeyAfterInsert so the object carries the row
 * id SQLite assigned. Reads go through readKey and readEntity, which either build a new object or
 * refill an existing one.
 */
package com.milavia.tv.fsdb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.milavia.tv.fsdb.entity.PlayHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PLAY_HISTORY".
*/
public class PlayHistoryDao extends AbstractDao<PlayHistory, Long> {

    /**
     * Table name without quotes; the SQL in createTable and dropTable spells the same name again
     * in quotes, so all three literals have to change together.
     */
    public static final String TABLENAME = "PLAY_HISTORY";

    /**
     * Properties of entity PlayHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key and maps to the column _id; the true argument marks it as
         * the key property for queries built from these constants.
         */
        public final static Property RecordID = new Property(0, Long.class, "recordID", true, "_id");
        public final static Property Mis_vid = new Property(1, String.class, "mis_vid", false, "MIS_VID");
        public final static Property Video_id = new Property(2, String.class, "video_id", false, "VIDEO_ID");
        public final static Property Playnum = new Property(3, String.class, "playnum", false, "PLAYNUM");
        public final static Property ShareUrl = new Property(4, String.class, "shareUrl", false, "SHARE_URL");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property Subtitle = new Property(6, String.class, "subtitle", false, "SUBTITLE");
        public final static Property InfoHash = new Property(7, String.class, "infoHash", false, "INFO_HASH");
        public final static Property Still = new Property(8, String.class, "still", false, "STILL");
        /**
         * Primitive int fields such as this one become NOT NULL INTEGER columns and are always
         * bound, unlike the String fields, which may be stored as NULL.
         */
        public final static Property PlayPos = new Property(9, int.class, "playPos", false, "PLAY_POS");
        public final static Property Duration = new Property(10, int.class, "duration", false, "DURATION");
        public final static Property Topic_id = new Property(11, String.class, "topic_id", false, "TOPIC_ID");
        public final static Property Topic_desc = new Property(12, String.class, "topic_desc", false, "TOPIC_DESC");
        public final static Property Stp = new Property(13, String.class, "stp", false, "STP");
        public final static Property Likenum = new Property(14, int.class, "likenum", false, "LIKENUM");
        public final static Property Tag = new Property(15, String.class, "tag", false, "TAG");
        public final static Property Comment_num = new Property(16, String.class, "comment_num", false, "COMMENT_NUM");
        /**
         * Stored as INTEGER 1 or 0, since SQLite has no boolean column type; bindValues and
         * readEntity do the matching conversions.
         */
        public final static Property IsExisted = new Property(17, boolean.class, "isExisted", false, "IS_EXISTED");
        public final static Property CreateTime = new Property(18, long.class, "createTime", false, "CREATE_TIME");
    }


    public PlayHistoryDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the session to AbstractDao; the constructor above passes only the config.
     */
    public PlayHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order; AUTOINCREMENT on _id keeps SQLite from reusing the
        // id of a deleted row, and each NOT NULL column belongs to a primitive field that
        // bindValues always binds.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: recordID
                "\"MIS_VID\" TEXT," + // 1: mis_vid
                "\"VIDEO_ID\" TEXT," + // 2: video_id
                "\"PLAYNUM\" TEXT," + // 3: playnum
                "\"SHARE_URL\" TEXT," + // 4: shareUrl
                "\"TYPE\" TEXT," + // 5: type
                "\"SUBTITLE\" TEXT," + // 6: subtitle
                "\"INFO_HASH\" TEXT," + // 7: infoHash
                "\"STILL\" TEXT," + // 8: still
                "\"PLAY_POS\" INTEGER NOT NULL ," + // 9: playPos
                "\"DURATION\" INTEGER NOT NULL ," + // 10: duration
                "\"TOPIC_ID\" TEXT," + // 11: topic_id
                "\"TOPIC_DESC\" TEXT," + // 12: topic_desc
                "\"STP\" TEXT," + // 13: stp
                "\"LIKENUM\" INTEGER NOT NULL ," + // 14: likenum
                "\"TAG\" TEXT," + // 15: tag
                "\"COMMENT_NUM\" TEXT," + // 16: comment_num
                "\"IS_EXISTED\" INTEGER NOT NULL ," + // 17: isExisted
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 18: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail with an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_HISTORY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PlayHistory entity) {
        // Clearing first means every field left unbound below is written as NULL, rather than
        // keeping a value bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        // A null recordID leaves _id unbound, so the INTEGER PRIMARY KEY column gets NULL and
        // SQLite picks the next row id; a non-null value writes that exact id.
        Long recordID = entity.getRecordID();
        if (recordID != null) {
            stmt.bindLong(1, recordID);
        }
 
        String mis_vid = entity.getMis_vid();
        if (mis_vid != null) {
            stmt.bindString(2, mis_vid);
        }
 
        String video_id = entity.getVideo_id();
        if (video_id != null) {
            stmt.bindString(3, video_id);
        }
 
        String playnum = entity.getPlaynum();
        if (playnum != null) {
            stmt.bindString(4, playnum);
        }
 
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(5, shareUrl);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(7, subtitle);
        }
 
        String infoHash = entity.getInfoHash();
        if (infoHash != null) {
            stmt.bindString(8, infoHash);
        }
 
        String still = entity.getStill();
        if (still != null) {
            stmt.bindString(9, still);
        }
        // Bind indexes are the ordinal plus one because SQLite parameters start at 1: PlayPos has
        // ordinal 9 and is bound at 10, Duration has ordinal 10 and is bound at 11.
        stmt.bindLong(10, entity.getPlayPos());
        stmt.bindLong(11, entity.getDuration());
 
        String topic_id = entity.getTopic_id();
        if (topic_id != null) {
            stmt.bindString(12, topic_id);
        }
 
        String topic_desc = entity.getTopic_desc();
        if (topic_desc != null) {
            stmt.bindString(13, topic_desc);
        }
 
        String stp = entity.getStp();
        if (stp != null) {
            stmt.bindString(14, stp);
        }
        stmt.bindLong(15, entity.getLikenum());
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(16, tag);
        }
 
        String comment_num = entity.getComment_num();
        if (comment_num != null) {
            stmt.bindString(17, comment_num);
        }
        // true is stored as 1 and false as 0, matching the getShort(...) != 0 test in readEntity.
        stmt.bindLong(18, entity.getIsExisted() ? 1L: 0L);
        stmt.bindLong(19, entity.getCreateTime());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PlayHistory entity) {
        // Same binding as the DatabaseStatement overload but on Android's SQLiteStatement; a
        // column change has to be made in both so the two paths keep writing identical rows.
        stmt.clearBindings();
 
        Long recordID = entity.getRecordID();
        if (recordID != null) {
            stmt.bindLong(1, recordID);
        }
 
        String mis_vid = entity.getMis_vid();
        if (mis_vid != null) {
            stmt.bindString(2, mis_vid);
        }
 
        String video_id = entity.getVideo_id();
        if (video_id != null) {
            stmt.bindString(3, video_id);
        }
 
        String playnum = entity.getPlaynum();
        if (playnum != null) {
            stmt.bindString(4, playnum);
        }
 
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(5, shareUrl);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(7, subtitle);
        }
 
        String infoHash = entity.getInfoHash();
        if (infoHash != null) {
            stmt.bindString(8, infoHash);
        }
 
        String still = entity.getStill();
        if (still != null) {
            stmt.bindString(9, still);
        }
        stmt.bindLong(10, entity.getPlayPos());
        stmt.bindLong(11, entity.getDuration());
 
        String topic_id = entity.getTopic_id();
        if (topic_id != null) {
            stmt.bindString(12, topic_id);
        }
 
        String topic_desc = entity.getTopic_desc();
        if (topic_desc != null) {
            stmt.bindString(13, topic_desc);
        }
 
        String stp = entity.getStp();
        if (stp != null) {
            stmt.bindString(14, stp);
        }
        stmt.bindLong(15, entity.getLikenum());
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(16, tag);
        }
 
        String comment_num = entity.getComment_num();
        if (comment_num != null) {
            stmt.bindString(17, comment_num);
        }
        stmt.bindLong(18, entity.getIsExisted() ? 1L: 0L);
        stmt.bindLong(19, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the cursor column at offset; a NULL _id yields null rather than a
        // number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PlayHistory readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row, so the same code reads a
        // plain query (offset 0) or a wider row where, for example, offset 5 puts recordID at
        // column 5 and playPos at column 14. Nullable columns are tested with isNull first; NOT
        // NULL ones are read directly.
        PlayHistory entity = new PlayHistory(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mis_vid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // video_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // playnum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shareUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // subtitle
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // infoHash
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // still
            cursor.getInt(offset + 9), // playPos
            cursor.getInt(offset + 10), // duration
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // topic_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // topic_desc
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // stp
            cursor.getInt(offset + 14), // likenum
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // tag
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // comment_num
            cursor.getShort(offset + 17) != 0, // isExisted
            cursor.getLong(offset + 18) // createTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PlayHistory entity, int offset) {
        // Refills an existing object in place from the same positions as the constructor form
        // above, overwriting every field including the key.
        entity.setRecordID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMis_vid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideo_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlaynum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShareUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSubtitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setInfoHash(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStill(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPlayPos(cursor.getInt(offset + 9));
        entity.setDuration(cursor.getInt(offset + 10));
        entity.setTopic_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTopic_desc(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStp(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLikenum(cursor.getInt(offset + 14));
        entity.setTag(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setComment_num(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Any nonzero stored value reads as true, so only 0 gives false.
        entity.setIsExisted(cursor.getShort(offset + 17) != 0);
        entity.setCreateTime(cursor.getLong(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PlayHistory entity, long rowId) {
        // Runs after an insert with the id SQLite produced; writing it back lets later updates and
        // deletes of this same object find its row.
        entity.setRecordID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PlayHistory entity) {
        // A null entity yields null here rather than an exception.
        if(entity != null) {
            return entity.getRecordID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PlayHistory entity) {
        // Unlike getKey this dereferences entity directly, so a non-null object is required; a
        // null recordID means no row id is set on the object.
        return entity.getRecordID() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that PlayHistory objects may be updated.
        return true;
    }
    
}
