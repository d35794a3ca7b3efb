package com.milavia.tv.fsdb.API;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.milavia.tv.fsdb.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the app's database. An upgrade keeps every row of every table that the new schema still
 * has (drafts and their effects, downloaded materials, download records, play history): the old
 * tables are renamed aside, the new tables are created, the columns that both have are copied
 * back, and the old tables are dropped. A NOT NULL column that is new or was NULL gets 0; a table
 * that the new schema no longer has is dropped with its rows.
 */
public class FSDBSQLiteOpenHelper extends DaoMaster.OpenHelper {

    private static final String OLD_SUFFIX = "_OLD";

    public FSDBSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        List<String> tables = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ? AND name != ?",
                new String[]{"table", "sqlite_%", "android_metadata"});
        try {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (String table : tables) {
            db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + table + OLD_SUFFIX + "\"");
        }
        DaoMaster.createAllTables(db, false);
        for (String table : tables) {
            copyCommonColumns(db, table + OLD_SUFFIX, table);
            db.execSQL("DROP TABLE \"" + table + OLD_SUFFIX + "\"");
        }
    }

    private static void copyCommonColumns(Database db, String from, String to) {
        List<String> oldColumns = new ArrayList<>();
        readColumns(db, from, oldColumns, null);
        List<String> newColumns = new ArrayList<>();
        List<String> notNull = new ArrayList<>();
        readColumns(db, to, newColumns, notNull);
        if (newColumns.isEmpty()) {
            return;
        }
        StringBuilder into = new StringBuilder();
        StringBuilder select = new StringBuilder();
        List<Object> args = new ArrayList<>();
        for (String column : newColumns) {
            boolean kept = oldColumns.contains(column);
            if (!kept && !notNull.contains(column)) {
                continue;
            }
            if (into.length() > 0) {
                into.append(',');
                select.append(',');
            }
            into.append('"').append(column).append('"');
            if (!notNull.contains(column)) {
                select.append('"').append(column).append('"');
            } else {
                select.append(kept ? "IFNULL(\"" + column + "\",?)" : "?");
                args.add(0);
            }
        }
        db.execSQL("INSERT INTO \"" + to + "\" (" + into + ") SELECT " + select + " FROM \"" + from + "\"",
                args.toArray());
    }

    private static void readColumns(Database db, String table, List<String> names, List<String> notNull) {
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                names.add(name);
                if (notNull != null && cursor.getInt(cursor.getColumnIndex("notnull")) != 0) {
                    notNull.add(name);
                }
            }
        } finally {
            cursor.close();
        }
    }
}
