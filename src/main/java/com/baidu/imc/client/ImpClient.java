package com.baidu.imc.client;

import com.baidu.imc.message.IMInboxEntry;
import com.baidu.imc.type.UserStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM client of the signed-in user. For now it keeps the session in memory: login stores the
 * user and marks it online, logout clears it, and the inbox holds no conversations until the IM
 * channel is connected.
 */
public class ImpClient {

    private String currentUserID;
    private String token;
    private UserStatus currentUserStatus = UserStatus.OFFLINE;
    private final List<IMInboxEntry> inboxEntries = new ArrayList<IMInboxEntry>();

    private final IMInbox inbox = new IMInbox() {
        @Override
        public List<IMInboxEntry> getIMInboxEntryList() {
            return inboxEntries;
        }
    };

    /**
     * The signed-in user's IM id, or null when no one is signed in.
     */
    public String getCurrentUserID() {
        return currentUserID;
    }

    public UserStatus getCurrentUserStatus() {
        return currentUserStatus;
    }

    /**
     * Opens the channel to the IM service. The session itself starts with login.
     */
    public void connect() {
    }

    public void login(String userId, String token) {
        this.currentUserID = userId;
        this.token = token;
        currentUserStatus = UserStatus.ONLINE;
    }

    public void logout() {
        currentUserID = null;
        token = null;
        currentUserStatus = UserStatus.OFFLINE;
        inboxEntries.clear();
    }

    public IMInbox getIMInbox() {
        return inbox;
    }
}
