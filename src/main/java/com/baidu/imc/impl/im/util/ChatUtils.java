/*
 * Builds a conversation ID from a chat type and two party IDs, and does the reverse for an inbox
 * entry: from the conversation ID and the local user's ID it works out who the other side is. For
 * one-to-one user and service chats the two IDs are sorted and joined with a colon, so both
 * parties get the same ID. A group's ID is the source ID alone. fillInboxEntry relies on that
 * "left:right" form to pick the side that is not the local user.
 */
package com.baidu.imc.impl.im.util;

import android.text.TextUtils;

import com.baidu.im.frame.pb.EnumChatType;
import com.baidu.imc.impl.im.message.IMInboxEntryImpl;
import com.baidu.imc.type.AddresseeType;

/**
 * 帮助方法
 */
public class ChatUtils {
    public static String buildConversationId(AddresseeType type, String src, String dest) {
        if (type == null || TextUtils.isEmpty(src) || TextUtils.isEmpty(dest)) {
            return null;
        }
        switch (type) {
            case USER:
                // Sorting the pair makes the result independent of direction: (USER, "bob",
                // "alice") and (USER, "alice", "bob") both give "alice:bob".
                if (src.compareTo(dest) <= 0) {
                    return src + ":" + dest;
                }
                return dest + ":" + src;
            case SERVICE:
                if (src.compareTo(dest) <= 0) {
                    return src + ":" + dest;
                }
                return dest + ":" + src;
            case GROUP:
                return src;
        }
        return null;
    }

    public static boolean fillInboxEntry(IMInboxEntryImpl entry, EnumChatType.EChatType chatType, String my, String conversationId) {
        if (entry == null || TextUtils.isEmpty(conversationId)) {
            return false;
        }
        switch (chatType) {
            case CHAT_P2P:
                entry.setAddresseeType(AddresseeType.USER);
                // An ID whose parts themselves hold a colon splits into more than two pieces and
                // is rejected with false, after the addressee type has already been set on the
                // entry.
                String[] chatId = conversationId.split(":");
                if (chatId == null || chatId.length != 2){
                    return false;
                }
                String left = chatId[0];
                String right = chatId[1];
                // With my = "alice" and "alice:bob" the addressee is "bob"; if my matches neither
                // side, the left part is used.
                if (my.equals(left)) {
                    entry.setAddresseeID(right);
                    entry.setAddresseeName(right);
                } else {
                    entry.setAddresseeID(left);
                    entry.setAddresseeName(left);
                }
                break;
            case CHAT_P2G:
                entry.setAddresseeType(AddresseeType.GROUP);
                entry.setAddresseeID(conversationId);
                entry.setAddresseeName(conversationId);
                break;
            case CHAT_PA:
                entry.setAddresseeType(AddresseeType.SERVICE);
                String[] chatId2 = conversationId.split(":");
                if (chatId2 == null || chatId2.length != 2){
                    return false;
                }
                String left2 = chatId2[0];
                String right2 = chatId2[1];
                if (my.equals(left2)) {
                    entry.setAddresseeID(right2);
                    entry.setAddresseeName(right2);
                } else {
                    entry.setAddresseeID(left2);
                    entry.setAddresseeName(left2);
                }
                break;
            default:
                return false;
        }
        return true;
    }
}
