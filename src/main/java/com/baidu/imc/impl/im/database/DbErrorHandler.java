/*
 * Implements Android's database corruption callback with an onCorruption method whose body is
 * empty.
 */
package com.baidu.imc.impl.im.database;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

class DbErrorHandler implements DatabaseErrorHandler {
    public DbErrorHandler() {}

    @Override
    public void onCorruption(SQLiteDatabase arg) {
    }
}
