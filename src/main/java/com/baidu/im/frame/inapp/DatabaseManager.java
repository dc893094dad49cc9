package com.baidu.im.frame.inapp;

import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The databases the IM client keeps for the signed-in user; release closes them all, as when the server
 * logs the user out.
 */
public class DatabaseManager {
	private final List<SQLiteOpenHelper> databases = new ArrayList<SQLiteOpenHelper>();

	public synchronized void add(SQLiteOpenHelper database) {
		databases.add(database);
	}

	public synchronized void release() {
		for (SQLiteOpenHelper database : databases) {
			database.close();
		}
		databases.clear();
	}
}
