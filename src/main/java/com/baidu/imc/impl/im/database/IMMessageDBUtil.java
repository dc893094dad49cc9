/*
 * Maps chat messages to and from the SQLite table im_msg and keeps one helper per user ID in a
 * cache inherited from BaseDBUtil. Writing goes from a BDHiIMMessage through toContentValues into
 * insert or update. Reading goes from a Cursor through cursorToMessage, which builds the subclass
 * that matches the stored message type. Deletion is soft: rows get ineffective=1, and every read
 * query here except getMessageById's lookup by raw ID filters on ineffective=0. A conversation is
 * matched by addressee type plus an ID found in either addresseeID or addresserID, so messages in
 * both directions are returned together.
 */
package com.baidu.imc.impl.im.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.baidu.imc.impl.im.message.BDHI_IMMESSAGE_TYPE;
import com.baidu.imc.impl.im.message.BDHiIMCustomMessage;
import com.baidu.imc.impl.im.message.BDHiIMFileMessage;
import com.baidu.imc.impl.im.message.BDHiIMImageMessage;
import com.baidu.imc.impl.im.message.BDHiIMMessage;
import com.baidu.imc.impl.im.message.BDHiIMTextMessage;
import com.baidu.imc.impl.im.message.BDHiIMVoiceMessage;
import com.baidu.imc.impl.im.message.OneMsgConverter;
import com.baidu.imc.type.AddresseeType;
import com.baidu.imc.type.IMMessageStatus;

import java.util.Iterator;
import java.util.List;

public class IMMessageDBUtil extends BaseDBUtil {
    
    /**
     * Holds the util most recently handed out by getInstance, whichever user it belongs to.
     */
    private static IMMessageDBUtil instance;
    
    public IMMessageDBUtil(Context context, String userID) {
        super(context, userID);
    }
    
    /**
     * Returns null when context is null or userID is null or empty, so callers must check the
     * result. Otherwise it returns the cached util for the key userID + "_IMMessageDBUtil" and
     * creates it on first use.
     */
    public static IMMessageDBUtil getInstance(Context context, String userID) {
        if ((context == null) || (userID == null) || (userID.length() <= 0)) {
            return null;
        }
        String key = userID + "_IMMessageDBUtil";
        IMMessageDBUtil util;
        // Locking on the class keeps two threads from creating two utils for the same user, and it
        // also guards the shared dbHelper and instance assignments.
        synchronized (IMMessageDBUtil.class) {
            util = (IMMessageDBUtil) instances.get(key);
            if (null == util) {
                util = new IMMessageDBUtil(context, userID);
                instances.put(key, util);
            } else {
                // On a cache hit the shared dbHelper is pointed back at this user's helper, so
                // later calls use this user's database.
                dbHelper = dbHelpers.get(userID);
            }
            instance = util;
        }
        
        return util;
    }
    
    @Override
    protected String getName() {
        return "IMMessageDBUtil";
    }
    
    @Override
    protected String getTableName() {
        return "im_msg";
    }
    
    @Override
    protected String[] getColumns() {
        // Lists the 26 column names in this fixed order, one write per slot, and the array is
        // returned to the base class.
        String[] columns = new String[26];
        int i = 0;
        columns[i++] = "_id";
        columns[i++] = "addresseeID";
        columns[i++] = "addresseeID";
        columns[i++] = "addresseeName";
        columns[i++] = "addresseeType";
        columns[i++] = "addresserID";
        columns[i++] = "addresserName";
        columns[i++] = "msgSeq";
        columns[i++] = "cmsgId";
        columns[i++] = "msgType";
        columns[i++] = "msgStatus";
        columns[i++] = "msgSendTime";
        columns[i++] = "msgServerTime";
        columns[i++] = "compatibleText";
        columns[i++] = "notificationText";
        columns[i++] = "msgExtra";
        columns[i++] = "msgBody";
        columns[i++] = "msgView";
        columns[i++] = "msgTemplate";
        columns[i++] = "prevMsgId";
        columns[i++] = "ineffective";
        columns[i++] = "ext0";
        columns[i++] = "ext1";
        columns[i++] = "ext2";
        columns[i++] = "ext3";
        columns[i++] = "ext4";
        return columns;
    }
    
    @Override
    protected ContentValues toContentValues(Object object) {
        return toContentValues((BDHiIMMessage) object);
    }
    
    /**
     * Returns null for a null message. _id is never put, so an insert lets the database assign the
     * row ID. Enums are stored by name(), so addressee type, message type and status must be
     * non-null, or name() throws NullPointerException.
     */
    protected ContentValues toContentValues(BDHiIMMessage oneIMMessage) {
        ContentValues values = null;
        
        if (null != oneIMMessage) {
            values = new ContentValues();
            
            values.put("addresseeID", oneIMMessage.getAddresseeID());
            values.put("addresseeName", oneIMMessage.getAddresseeName());
            values.put("addresseeType", oneIMMessage.getAddresseeType().name());
            values.put("addresserID", oneIMMessage.getAddresserID());
            values.put("addresserName", oneIMMessage.getAddresserName());
            values.put("msgSeq", oneIMMessage.getMsgSeq());
            values.put("cmsgId", oneIMMessage.getClientMessageID());
            values.put("msgType", oneIMMessage.getMessageType().name());
            values.put("msgStatus", oneIMMessage.getStatus().name());
            values.put("msgSendTime", oneIMMessage.getSendTime());
            values.put("msgServerTime", oneIMMessage.getServerTime());
            values.put("compatibleText", oneIMMessage.getCompatibleText());
            values.put("notificationText", oneIMMessage.getNotificationText());
            values.put("msgExtra", oneIMMessage.getExtra());
            values.put("msgBody", oneIMMessage.getBody());
            values.put("msgView", oneIMMessage.getMsgView());
            values.put("msgTemplate", oneIMMessage.getMsgTemplate());
            values.put("prevMsgId", oneIMMessage.getPreviousMsgID());
            // The boolean is stored as 1 or 0, which is the form every read here filters on with
            // ineffective=?.
            values.put("ineffective", oneIMMessage.isIneffective() ? 1 : 0);
            values.put("ext0", oneIMMessage.getExt0());
            values.put("ext1", oneIMMessage.getExt1());
            values.put("ext2", oneIMMessage.getExt2());
            values.put("ext3", oneIMMessage.getExt3());
            values.put("ext4", oneIMMessage.getExt4());
            
        }
        
        return values;
    }
    
    @Override
    protected Object fromCursor(Cursor cursor) {
        return cursorToMessage(cursor);
    }
    
    /**
     * Returns the row ID that was written, or -1 when the message is null or the update fails. A
     * non-zero getMessageID() is treated as an existing row to update. Otherwise the message is
     * matched by its natural key of addressee type, addressee, addresser and client message ID.
     */
    public long saveMessage(BDHiIMMessage message) {
        long messageID = -1;
        
        if (message != null) {
            
            if (0 != message.getMessageID()) {
                
                boolean result = update(message, message.getMessageID());
                
                if (result) {
                    messageID = message.getMessageID();
                }
                
            } else {
                
                String whereClauses = "addresseeType=? and addresseeID=? and addresserID=? and cmsgId=?";
                String[] args = { message.getAddresseeType().name(), message.getAddresseeID(), message.getAddresserID(),
                        Long.toString(message.getClientMessageID()) };
                
                // This lookup does not filter on ineffective, so a soft-deleted copy of the same
                // message is still found here and is not inserted a second time.
                BDHiIMMessage savedMessage = (BDHiIMMessage) querySingle(whereClauses, args);
                
                if (null == savedMessage) {
                    
                    // insert's return value is passed back as-is, so the caller gets whatever ID
                    // or failure code the base class reports.
                    messageID = insert(message);
                    
                } else {
                    
                    // The stored flag is copied over so that re-saving a deleted message keeps it
                    // deleted. For example, with cmsgId 42 already stored as row 7 with
                    // ineffective=1, the incoming message updates row 7, stays hidden, and 7 is
                    // returned.
                    message.setIneffective(savedMessage.isIneffective());
                    
                    boolean result = update(message, savedMessage.getMessageID());
                    
                    if (result) {
                        messageID = savedMessage.getMessageID();
                    }
                }
            }
        }
        return messageID;
    }
    
    public BDHiIMMessage findMessage(AddresseeType addresseeType, String addresseeID, long messageID) {
        // Returns null unless every argument is usable. A messageID of 0 passes the > -1 check,
        // and the row must also belong to the given conversation and not be soft-deleted.
        if ((addresseeType != null) && (addresseeID != null) && (addresseeID.length() > 0) && messageID > -1) {
            String selections = "addresseeType=? and (addresseeID=? or addresserID=?) and _id=? and ineffective=?";
            String[] selectionArgs = new String[] { addresseeType.name(), addresseeID, addresseeID,
                    Long.toString(messageID), Integer.toString(0) };
            
            return (BDHiIMMessage) querySingle(selections, selectionArgs);
        }
        return null;
    }
    
    public BDHiIMMessage getMessageById(long messageId) {
        BDHiIMMessage ret = null;
        // Negative IDs return null without a query. Only the row ID and the soft-delete flag are
        // checked, not the conversation.
        if (messageId > -1) {
            String selection = "_id=? and ineffective=?";
            String[] selectionArgs = new String[] { Long.toString(messageId), Integer.toString(0) };
            ret = (BDHiIMMessage) querySingle(selection, selectionArgs);
        }
        return ret;
    }
    
    /**
     * Unlike the other lookups, this one does not check its arguments, so a null addresseeType
     * throws NullPointerException at name(). The descending msgSeq order puts the highest sequence
     * number first.
     */
    public BDHiIMMessage getLatestMessage(AddresseeType addresseeType, String addresseeID) {
        String selection = "addresseeType=? and (addresseeID=? or addresserID=?) and ineffective=?";
        String[] selectionArgs = new String[] { addresseeType.name(), addresseeID, addresseeID, Integer.toString(0) };
        return (BDHiIMMessage) querySingle(selection, selectionArgs, "msgSeq desc");
    }
    
    public BDHiIMMessage getLastUnreadMessage(AddresseeType addresseeType, String addresseeID) {
        // The limit is passed as a string to querySingle, which caps the result at one row.
        String limit = " 1";
        // Both UNREAD and SENT statuses count here; the newest by msgSeq that is not deleted is returned.
        String selection = "addresseeType=? and (addresseeID=? or addresserID=?) and (msgStatus=? or msgStatus=?) and ineffective=?";
        String[] selectionArgs = new String[] { addresseeType.name(), addresseeID, addresseeID,
                IMMessageStatus.UNREAD.name(), IMMessageStatus.SENT.name(), Integer.toString(0) };
        return (BDHiIMMessage) querySingle(selection, selectionArgs, "msgSeq desc", limit);
        
    }
    
    /**
     * Returns null for invalid arguments and otherwise a list in ascending msgSeq order, with ties
     * broken by ascending cmsgId. The iteration assumes queryList never returns null.
     */
    public List<BDHiIMMessage> getMessages(AddresseeType addresseeType, String addresseeID) {
        
        List<BDHiIMMessage> messages = null;
        
        if ((addresseeType != null) && (addresseeID != null) && (addresseeID.length() > 0)) {
            
            String selection = "addresseeType=? and (addresseeID=? or addresserID=?) and ineffective=?";
            String[] selectionArgs = new String[] { addresseeType.name(), addresseeID, addresseeID,
                    Integer.toString(0) };
            String order = "msgSeq, cmsgId asc";
            messages = queryList(selection, selectionArgs, order);
            
            Iterator<BDHiIMMessage> iterator = messages.iterator();
            
            while (iterator.hasNext()) {
                BDHiIMMessage message = iterator.next();
                
                // Only messages with a non-empty stored body are passed to OneMsgConverter, which
                // fills the typed message from those bytes. Messages with no body keep only the
                // column values read from the cursor.
                if (message != null && message.getBody() != null && message.getBody().length > 0) {
                    OneMsgConverter.convertServerMsgContent(message, message.getBody());
                }
            }
        }
        
        return messages;
    }
    
    /**
     * This is a soft delete: the row stays with ineffective=1, so the natural-key lookup in
     * saveMessage still finds it and keeps it hidden. The result is false for negative IDs or when
     * the update reports failure.
     */
    public boolean deleteMessage(long messageID) {
        boolean success = false;
        if (messageID > -1) {
            ContentValues updateValues = new ContentValues();
            updateValues.put("ineffective", 1);
            success = update(updateValues, "_id", messageID);
        }
        return success;
    }
    
    /**
     * Soft-deletes every row of the conversation in either direction, including rows already
     * deleted. Invalid arguments return false without touching the table.
     */
    public boolean deleteMessages(AddresseeType addresseeType, String addresseeID) {
        boolean success = false;
        if ((addresseeType != null) && (addresseeID != null) && (addresseeID.length() > 0)) {
            String whereClause = "addresseeType=? and (addresseeID=? or addresserID=?)";
            String[] whereArgs = new String[] { addresseeType.name(), addresseeID, addresseeID };
            
            ContentValues updateValues = new ContentValues();
            updateValues.put("ineffective", 1);
            
            success = update(updateValues, whereClause, whereArgs);
        }
        return success;
    }
    
    /**
     * Returns null for a null cursor. The cursor must already be positioned on a row that contains
     * every column read here.
     */
    protected BDHiIMMessage cursorToMessage(Cursor cursor) {
        BDHiIMMessage oneMessage = null;
        if (cursor != null) {
            
            int index = cursor.getColumnIndex("msgType");
            String value = cursor.getString(index);
            // valueOf throws IllegalArgumentException for a stored name that is not a constant of
            // BDHI_IMMESSAGE_TYPE, and NullPointerException if the column is NULL.
            BDHI_IMMESSAGE_TYPE type = BDHI_IMMESSAGE_TYPE.valueOf(value);
            
            switch (type) {
                case FILE:
                    oneMessage = new BDHiIMFileMessage();
                    break;
                case IMAGE:
                    oneMessage = new BDHiIMImageMessage();
                    break;
                case VOICE:
                    oneMessage = new BDHiIMVoiceMessage();
                    break;
                case TEXT:
                    oneMessage = new BDHiIMTextMessage();
                    break;
                // Any other valid type falls back to the custom message class.
                default:
                    oneMessage = new BDHiIMCustomMessage();
                    break;
            }
            
            index = cursor.getColumnIndex("_id");
            oneMessage.setMessageID(cursor.getLong(index));
            
            index = cursor.getColumnIndex("addresseeID");
            oneMessage.setAddresseeID(cursor.getString(index));
            
            index = cursor.getColumnIndex("addresseeName");
            oneMessage.setAddresseeName(cursor.getString(index));
            
            index = cursor.getColumnIndex("addresseeType");
            oneMessage.setAddresseeType(AddresseeType.valueOf(cursor.getString(index)));
            
            index = cursor.getColumnIndex("addresserID");
            oneMessage.setAddresserID(cursor.getString(index));
            
            index = cursor.getColumnIndex("addresserName");
            oneMessage.setAddresserName(cursor.getString(index));
            
            index = cursor.getColumnIndex("msgSeq");
            oneMessage.setMsgSeq(cursor.getLong(index));
            
            index = cursor.getColumnIndex("cmsgId");
            oneMessage.setClientMessageID(cursor.getLong(index));
            
            // The type parsed above is reused here instead of reading the column a second time.
            oneMessage.setMessageType(type);
            
            index = cursor.getColumnIndex("msgStatus");
            oneMessage.setStatus(IMMessageStatus.valueOf(cursor.getString(index)));
            
            index = cursor.getColumnIndex("msgSendTime");
            oneMessage.setSendTime(cursor.getLong(index));
            
            index = cursor.getColumnIndex("msgServerTime");
            oneMessage.setServerTime(cursor.getLong(index));
            
            index = cursor.getColumnIndex("compatibleText");
            oneMessage.setCompatibleText(cursor.getString(index));
            
            index = cursor.getColumnIndex("notificationText");
            oneMessage.setNotificationText(cursor.getString(index));
            
            index = cursor.getColumnIndex("msgExtra");
            oneMessage.setExtra(cursor.getString(index));
            
            index = cursor.getColumnIndex("msgBody");
            oneMessage.setBody(cursor.getBlob(index));
            
            index = cursor.getColumnIndex("msgView");
            oneMessage.setMsgView(cursor.getString(index));
            
            index = cursor.getColumnIndex("msgTemplate");
            oneMessage.setMsgTemplate(cursor.getString(index));
            
            index = cursor.getColumnIndex("prevMsgId");
            oneMessage.setPreviousMsgID(cursor.getLong(index));
            
            index = cursor.getColumnIndex("ineffective");
            int ineffective = cursor.getInt(index);
            // Only the stored value 1 counts as deleted; 0 and any other value map to false.
            oneMessage.setIneffective(ineffective == 1 ? true : false);
            
            index = cursor.getColumnIndex("ext0");
            oneMessage.setExt0(cursor.getString(index));
            
            index = cursor.getColumnIndex("ext1");
            oneMessage.setExt1(cursor.getString(index));
            
            index = cursor.getColumnIndex("ext2");
            oneMessage.setExt2(cursor.getString(index));
            
            index = cursor.getColumnIndex("ext3");
            oneMessage.setExt3(cursor.getString(index));
            
            index = cursor.getColumnIndex("ext4");
            oneMessage.setExt4(cursor.getString(index));
        }
        
        return oneMessage;
    }
    
}
