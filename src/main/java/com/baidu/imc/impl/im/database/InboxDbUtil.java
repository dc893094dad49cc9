/*
 * Stores inbox entries, one row per addressee type and addressee ID, in the "im_inbox" table
 * through the inherited BaseDBUtil query, insert and update helpers. getInstance hands out one
 * cached object per database name and repoints the shared dbHelper on a cache hit. toContentValues
 * and parseCursor are the two directions of the row mapping, and the column names in them must
 * match getColumns. save upserts by looking up the addressee first. The mark methods only flip the
 * "ineffective" column, and parseCursor also decodes the stored message body into a last message.
 */
package com.baidu.imc.impl.im.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.baidu.imc.impl.im.message.IMInboxEntryImpl;
import com.baidu.imc.impl.im.message.OneMsgConverter;
import com.baidu.imc.type.AddresseeType;

import java.util.List;

public class InboxDbUtil extends BaseDBUtil
{

    private static InboxDbUtil instance;

    public InboxDbUtil(Context context, String dbName)
    {
        super(context, dbName);

    }

    /*
     * get InboxDbUtil instance object
     * 
     * @param context Context object
     * 
     * @param dbName database name
     * 
     * @return InboxDbUtil object
     */
    public static InboxDbUtil getInstance(final Context context, final String dbName)
    {
        // Returns null instead of throwing when the context or name is missing or empty, so every
        // caller has to check the result.
        if (context == null || dbName == null || dbName.length() <= 0)
        {
            return null;
        }

        // The suffix keeps this class's cache entries apart from other utilities for the same
        // database, e.g. dbName "chat" gives key "chat_IMInboxDBUtil".
        final String keyStoreName = dbName + "_IMInboxDBUtil";
        // The lookup, the put and the return all happen under the class lock, so a caller gets
        // the instance for its own dbName. The static field is overwritten on every call with it.
        synchronized (InboxDbUtil.class)
        {
            instance = (InboxDbUtil)dbUtilCache.get(keyStoreName);
            if (instance == null)
            {
                instance = new InboxDbUtil(context, dbName);
                dbUtilCache.put(keyStoreName, instance);
            }
            else
            {
                // dbHelper is assigned inside a static method, so it is a static field shared by
                // every utility. On a cache hit it is reset to the helper cached under the plain
                // dbName, because it may still point at another database's helper.
                dbHelper = dbHelperCache.get(dbName);
            }
            return instance;
        }

    }

    /**
     * Builds the row for insert and update; _id is not written. The addressee type is stored by
     * its enum name, so the type must be non-null; save checks this before it gets here. The
     * boolean flag is stored as 1 or 0 to match the "== 1" test in parseCursor.
     */
    protected ContentValues toContentValues(IMInboxEntryImpl inboxData)
    {
        if (inboxData == null)
        {
            return null;
        }
        ContentValues cv = new ContentValues();

        cv.put("lastReadMessageID", inboxData.getLastReadMessageID());
        cv.put("lastReadMessageTime", inboxData.getLastReadMessageTime());
        cv.put("lastReceiveMessageID", inboxData.getLastReceiveMessageID());
        cv.put("lastReceiveMessageTime", inboxData.getLastReceiveMessageTime());
        cv.put("unreadCount", inboxData.getUnreadCount());
        cv.put("addresseeType", inboxData.getAddresseeType().name());
        cv.put("addresseeID", inboxData.getAddresseeID());
        cv.put("addresseeName", inboxData.getAddresseeName());
        cv.put("msgBody", inboxData.getMsgBody());
        cv.put("ineffective", inboxData.isIneffective() ? 1 : 0);

        cv.put("ext0", inboxData.getExt0());
        cv.put("ext1", inboxData.getExt1());
        cv.put("ext2", inboxData.getExt2());
        cv.put("ext3", inboxData.getExt3());
        cv.put("ext4", inboxData.getExt4());
        return cv;
    }

    /**
     * Bridge for the base class. Any argument that is not an IMInboxEntryImpl raises
     * ClassCastException.
     */
    @Override
    protected ContentValues toContentValues(Object data)
    {
        return toContentValues((IMInboxEntryImpl)data);
    }

    /**
     * The arguments match the way save keys rows: the enum name plus the ID. An empty ID gives
     * null without querying.
     */
    public IMInboxEntryImpl findByAddressee(AddresseeType addresseeType, String addresseeID)
    {
        if (addresseeType == null || addresseeID == null || addresseeID.length() <= 0)
        {
            return null;
        }
        String whereClause = "addresseeType= ? and addresseeID=?";
        String[] whereArgs = {addresseeType.name(), addresseeID};
        return (IMInboxEntryImpl)queryOne(whereClause, whereArgs);
    }

    /**
     * The base class calls this for each row, so the returned object is always an IMInboxEntryImpl
     * or null.
     */
    @Override
    protected Object fromCursor(Cursor cursor)
    {
        return parseCursor(cursor);
    }

    /**
     * Upserts by addressee. An entry with a missing type or an empty ID is rejected with false.
     * The existence check and the write are two separate calls. An insert counts as successful for
     * any result above -1.
     */
    public boolean save(IMInboxEntryImpl obj)
    {
        if (obj == null || obj.getAddresseeType() == null || obj.getAddresseeID() == null
                        || obj.getAddresseeID().length() <= 0)
        {
            return false;
        }
        String whereClause = "addresseeType= ? and addresseeID=?";
        String[] whereArgs = {obj.getAddresseeType().name(), obj.getAddresseeID()};
        if (queryOne(whereClause, whereArgs) == null)
        {
            return insert((Object)obj) > -1;
        }
        else
        {
            return update(obj, whereClause, whereArgs);
        }
    }

    /**
     * Writes only the ineffective column, so the row's other fields and its unread count are kept.
     * An invalid addressee returns false without touching the table.
     */
    public boolean markIneffectiveByAddressee(AddresseeType addresseeType, String addresseeID)
    {
        if (addresseeType == null || addresseeID == null || addresseeID.length() <= 0)
        {
            return false;
        }
        String whereClause = "addresseeType= ? and addresseeID=?";
        String[] whereArgs = {addresseeType.name(), addresseeID};
        ContentValues cv = new ContentValues();
        cv.put("ineffective", 1);
        return updateValues(cv, whereClause, whereArgs);
    }

    @Override
    protected String getTableName()
    {
        return "im_inbox";
    }

    /**
     * _id is listed here but parseCursor never reads it, so entries built from rows carry no row
     * id.
     */
    @Override
    protected String[] getColumns()
    {
        return new String[] {"_id", "lastReadMessageID", "lastReadMessageTime", "lastReceiveMessageID",
                        "lastReceiveMessageTime", "unreadCount", "addresseeType", "addresseeID", "addresseeName",
                        "msgBody", "ineffective", "ext0", "ext1", "ext2", "ext3", "ext4"};
    }

    @Override
    protected String getDefaultTable()
    {
        return "im_inbox";
    }

    /**
     * Selects rows whose ineffective column is 0, that is entries not marked by the mark methods.
     * The flag is passed as the string "0" through selection args. The null third argument adds no
     * further constraint.
     */
    public List<IMInboxEntryImpl> findIneffective()
    {
        return queryList("ineffective=?", new String[]{Integer.toString(0)}, null);
    }

    /**
     * Passing no where clause means the update is not limited to any addressee.
     */
    public boolean markAllIneffective()
    {
        ContentValues cv = new ContentValues();
        cv.put("ineffective", 1);
        return updateValues(cv, null, null);
    }

    /**
     * Reads the cursor's current row by column name, so it does not depend on column order.
     * AddresseeType.valueOf throws if the stored type text is null or not an enum name.
     */
    protected IMInboxEntryImpl parseCursor(Cursor cursor)
    {
        if (cursor == null)
        {
            return null;
        }
        IMInboxEntryImpl obj = new IMInboxEntryImpl();
        obj.setLastReadMessageID(cursor.getLong(cursor.getColumnIndex("lastReadMessageID")));
        obj.setLastReadMessageTime(cursor.getLong(cursor.getColumnIndex("lastReadMessageTime")));
        obj.setLastReceiveMessageID(cursor.getLong(cursor.getColumnIndex("lastReceiveMessageID")));
        obj.setLastReceiveMessageTime(cursor.getLong(cursor.getColumnIndex("lastReceiveMessageTime")));
        obj.setUnreadCount(cursor.getInt(cursor.getColumnIndex("unreadCount")));
        obj.setAddresseeType(AddresseeType.valueOf(cursor.getString(cursor.getColumnIndex("addresseeType"))));
        obj.setAddresseeID(cursor.getString(cursor.getColumnIndex("addresseeID")));
        obj.setAddresseeName(cursor.getString(cursor.getColumnIndex("addresseeName")));
        obj.setMsgBody(cursor.getBlob(cursor.getColumnIndex("msgBody")));
        // The body is decoded only when it is non-empty; otherwise lastMessage stays unset.
        if (obj.getMsgBody() != null && obj.getMsgBody().length > 0)
        {
            obj.setLastMessage(OneMsgConverter.convertServerMsg(obj.getMsgBody()));
        }
        // Any stored value other than 1, including null read as 0, yields false.
        obj.setIneffective(cursor.getInt(cursor.getColumnIndex("ineffective")) == 1);
        obj.setExt0(cursor.getString(cursor.getColumnIndex("ext0")));
        obj.setExt1(cursor.getString(cursor.getColumnIndex("ext1")));
        obj.setExt2(cursor.getString(cursor.getColumnIndex("ext2")));
        obj.setExt3(cursor.getString(cursor.getColumnIndex("ext3")));
        obj.setExt4(cursor.getString(cursor.getColumnIndex("ext4")));

        return obj;
    }

}
