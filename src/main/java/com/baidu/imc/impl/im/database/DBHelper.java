/*
 * Opens one SQLite file per name, imc_<name>.db at schema version 1, with the given error handler.
 * Both tables are created in onCreate when a new file is first opened. onUpgrade does nothing, so
 * a file that already exists keeps whatever tables it has.
 */
package com.baidu.imc.impl.im.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One user's IM database, imc_<user>.db, with the message (im_msg) and conversation (im_inbox) tables.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Tail shared by both CREATE statements: five spare TEXT columns, ext0 to ext4, and the
     * closing parenthesis.
     */
    private static final String EXT = ", ext0 TEXT, ext1 TEXT, ext2 TEXT, ext3 TEXT, ext4 TEXT)";

    public DBHelper(Context context, String name) {
        super(context, "imc_" + name + ".db", null, 1, new DbErrorHandler());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // msgStatus holds IMMessageStatus names as text, the form that
        // IMInboxImpl.updateInboxEntry writes and matches against.
        db.execSQL("CREATE TABLE im_msg (_id INTEGER PRIMARY KEY AUTOINCREMENT, addresseeID TEXT, addresseeName TEXT,"
                + " addresseeType TEXT, addresserID TEXT, addresserName TEXT, msgSeq INTEGER, cmsgId INTEGER,"
                + " msgType TEXT, msgStatus TEXT, msgSendTime INTEGER, msgServerTime INTEGER, compatibleText TEXT,"
                + " notificationText TEXT, msgExtra TEXT, msgBody BLOB, msgView TEXT, msgTemplate TEXT,"
                + " prevMsgId INTEGER, ineffective INTEGER" + EXT);
        db.execSQL("CREATE TABLE im_inbox (_id INTEGER PRIMARY KEY AUTOINCREMENT, lastReadMessageID INTEGER,"
                + " lastReadMessageTime INTEGER, lastReceiveMessageID INTEGER, lastReceiveMessageTime INTEGER,"
                + " unreadCount INTEGER, addresseeType TEXT, addresseeID TEXT, addresseeName TEXT, msgBody BLOB,"
                + " ineffective INTEGER" + EXT);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
