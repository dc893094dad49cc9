/*
 * Keeps per-process bookkeeping of client Messengers and name mappings. A bare Messenger enters
 * the unnamed set via addMessenger, registerPending moves it into the pending maps under an old
 * name with a type, and confirmName later promotes that pending entry into the two lookup maps.
 * Every method locks on the class object, so all instances share one lock. The getters hand out
 * copies, so callers can iterate them outside the lock.
 */
package com.baidu.im.frame.outapp;

import android.content.Context;
import android.os.Messenger;

import com.baidu.im.frame.utils.PrefsStore;
import com.baidu.im.frame.utils.StringUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ClientRegistry {

	/**
	 * Kept as mirror maps: registerId writes name to uid string here and the reverse in idToName,
	 * while confirmName writes type to new name here and new name to type there.
	 */
	private Map<String, String> nameToId = new HashMap<String, String>();
	private Map<String, String> idToName = new HashMap<String, String>();
	
	/**
	 * Old name to type, held until confirmName promotes it; nameMessengers uses the same keys.
	 */
	private Map<String, String> pendingNames = new HashMap<String, String>();
	private Map<String, Messenger> nameMessengers = new HashMap<String, Messenger>();
	private Map<String, PrefsStore> nameRecords = new HashMap<String, PrefsStore>();
	/**
	 * Messengers not yet tied to a name; registerPending takes a Messenger out of this set.
	 */
	private HashSet<Messenger> messengers = new HashSet<Messenger>();
	private Context mContext = null;
	
	public ClientRegistry(Context context) {
		mContext = context;
	}
	
	public void addMessenger(Messenger m) {
		// Locking on ClientRegistry.class rather than this serializes every instance on one shared
		// lock.
		synchronized (ClientRegistry.class) {		
			messengers.add(m);
		}
	}
	
	public void registerId(String name, int uid) {
		
		if (StringUtil.isNullOrEmpty(name)) {
			return;
		}
		
		synchronized (ClientRegistry.class) {
			
			// Names waiting for confirmation are skipped. For example, registerId("a", 7) stores
			// "a"->"7" and "7"->"a", but does nothing if "a" is pending.
			if (!pendingNames.containsKey(name)) {
				
				nameToId.put(name, String.valueOf(uid));
				idToName.put(String.valueOf(uid), name);
			}
		}
	}
	
	public void confirmName(String oldName, String newName) {
		
		if (StringUtil.isNullOrEmpty(oldName) || StringUtil.isNullOrEmpty(newName)) {
			return;
		}
		
		synchronized (ClientRegistry.class) {
			
			if (this.pendingNames.containsKey(oldName)) {
				
				String type = this.pendingNames.get(oldName);
				
				// For pending "old"->"chat", confirmName("old", "new") gives nameToId
				// "chat"->"new" and idToName "new"->"chat", then drops both pending entries for
				// "old".
				this.nameToId.put(type, newName);
				this.idToName.put(newName, type);
				this.pendingNames.remove(oldName);
				this.nameMessengers.remove(oldName);
			}
		}
	}
	
	public void registerPending(String oldName, String type, Messenger messager) {
		
		if (StringUtil.isNullOrEmpty(oldName) || StringUtil.isNullOrEmpty(type) || messager == null) {
			return;
		}
		
		synchronized (ClientRegistry.class) {
			
			// Keeps a Messenger from sitting in both the unnamed set and the named map at once.
			if (this.messengers.contains(messager)) {
				this.messengers.remove(messager);
			}
			
			this.pendingNames.put(oldName, type);
			this.nameMessengers.put(oldName, messager);
		}
	}
	
	public Collection<Messenger> getNamedMessengers() {
		
		synchronized (ClientRegistry.class) {
			
			// Returns null, not an empty collection, when nothing is pending, so callers must
			// null-check.
			if (this.nameMessengers.size() > 0) {
				
				Map<String, Messenger> cloned = new HashMap<String, Messenger>();
				cloned.putAll(this.nameMessengers);
				return cloned.values();
			}
		}
		
		return null;
	}
	
	public Collection<Messenger> getMessengerSet() {
		
		synchronized (ClientRegistry.class) {			
			return new HashSet<Messenger>(this.messengers);
		}
	}
	
	public void removeMessenger(Messenger messager) {
		
		synchronized (ClientRegistry.class) {
			
			if (this.messengers.contains(messager)) {
				this.messengers.remove(messager);
			}
		}
	}
	
	public Messenger getMessenger(String oldName) {		
		
		if (StringUtil.isNullOrEmpty(oldName)) {
			return null;
		}
		
		Messenger ret = null;
		
		synchronized (ClientRegistry.class) {
			
			if (this.nameMessengers.containsKey(oldName)) {
				ret = this.nameMessengers.get(oldName);
			}
		}
		
		return ret;
	}
}
