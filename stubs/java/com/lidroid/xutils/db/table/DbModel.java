/*
 * Stand-in for xUtils 2 (not served by any registry), written for this project: one row of a
 * DbModelSelector query, by column name.
 */
package com.lidroid.xutils.db.table;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

public class DbModel {

    private final Map<String, String> values = new HashMap<>();

    /** Reads the cursor's current row. */
    public DbModel(Cursor cursor) {
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            values.put(cursor.getColumnName(i), cursor.getString(i));
        }
    }

    public String getString(String column) {
        return values.get(column);
    }

    public int getInt(String column) {
        String value = values.get(column);
        return value == null ? 0 : Integer.parseInt(value);
    }
}
