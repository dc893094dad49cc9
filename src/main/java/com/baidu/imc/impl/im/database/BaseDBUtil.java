package com.baidu.imc.impl.im.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.baidu.im.frame.inapp.InAppManager2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Table access over a user's database (DBHelper). The utilities and helpers are cached by name
 * (instances/dbUtilCache and dbHelpers/dbHelperCache are the same maps under the names their
 * subclasses use), and every query runs on dbHelper, the helper of the name last opened. A new
 * helper is handed to the IM core's DatabaseManager, which closes it when the server logs the
 * user out.
 */
public abstract class BaseDBUtil {

    protected static Map<String, BaseDBUtil> instances = new HashMap<String, BaseDBUtil>();
    protected static Map<String, BaseDBUtil> dbUtilCache = instances;
    protected static Map<String, DBHelper> dbHelpers = new HashMap<String, DBHelper>();
    protected static Map<String, DBHelper> dbHelperCache = dbHelpers;
    protected static DBHelper dbHelper;

    protected BaseDBUtil(Context context, String name) {
        synchronized (BaseDBUtil.class) {
            dbHelper = dbHelpers.get(name);
            if (dbHelper == null) {
                dbHelper = new DBHelper(context, name);
                dbHelpers.put(name, dbHelper);
                InAppManager2.getInstance().getDatabaseManager().add(dbHelper);
            }
        }
    }

    /**
     * Closes every database and forgets the cached utilities, as when the user logs out.
     */
    public static synchronized void closeAll() {
        for (DBHelper helper : dbHelpers.values()) {
            helper.close();
        }
        dbHelpers.clear();
        instances.clear();
        dbHelper = null;
    }

    protected String getName() {
        return getClass().getSimpleName();
    }

    protected abstract String getTableName();

    protected abstract String[] getColumns();

    protected abstract ContentValues toContentValues(Object object);

    protected abstract Object fromCursor(Cursor cursor);

    protected String getDefaultTable() {
        return getTableName();
    }

    protected Object querySingle(String selection, String[] selectionArgs) {
        return querySingle(selection, selectionArgs, null);
    }

    protected Object querySingle(String selection, String[] selectionArgs, String orderBy) {
        return querySingle(selection, selectionArgs, orderBy, "1");
    }

    protected Object querySingle(String selection, String[] selectionArgs, String orderBy, String limit) {
        Cursor cursor = dbHelper.getReadableDatabase().query(getTableName(), getColumns(), selection, selectionArgs,
                null, null, orderBy, limit);
        try {
            return cursor.moveToFirst() ? fromCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    protected Object queryOne(String selection, String[] selectionArgs) {
        return querySingle(selection, selectionArgs);
    }

    /**
     * Never null: no rows give an empty list.
     */
    @SuppressWarnings("unchecked")
    protected <T> List<T> queryList(String selection, String[] selectionArgs, String orderBy) {
        List<T> list = new ArrayList<T>();
        Cursor cursor = dbHelper.getReadableDatabase().query(getTableName(), getColumns(), selection, selectionArgs,
                null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                list.add((T) fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Returns the new row's id, or -1.
     */
    protected long insert(Object object) {
        return dbHelper.getWritableDatabase().insert(getTableName(), null, toContentValues(object));
    }

    protected boolean update(Object object, long id) {
        return update(toContentValues(object), "_id", id);
    }

    protected boolean update(Object object, String whereClause, String[] whereArgs) {
        return update(toContentValues(object), whereClause, whereArgs);
    }

    protected boolean update(ContentValues values, String column, long value) {
        return update(values, column + "=?", new String[] { Long.toString(value) });
    }

    /**
     * True when a row changed; a null where clause changes every row.
     */
    protected boolean update(ContentValues values, String whereClause, String[] whereArgs) {
        return dbHelper.getWritableDatabase().update(getTableName(), values, whereClause, whereArgs) > 0;
    }

    protected boolean updateValues(ContentValues values, String whereClause, String[] whereArgs) {
        return update(values, whereClause, whereArgs);
    }
}
