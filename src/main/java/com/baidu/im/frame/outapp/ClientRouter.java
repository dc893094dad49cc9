/*
 * Tracks connected clients as ClientEntry objects keyed by integer id in synchronized maps.
 * register creates an entry only for a new id with a non-null Messenger, getMessenger and
 * getClient look entries up by id, and unregister removes the id entry along with its name entry
 * when that entry has a name.
 */
package com.baidu.im.frame.outapp;

import android.annotation.SuppressLint;
import android.os.Messenger;
import android.text.TextUtils;

import com.baidu.im.frame.utils.Logger;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ClientRouter  {
	
	@SuppressLint("UseSparseArrays") 
	private Map<Integer, ClientEntry> clientsById = Collections.synchronizedMap(new HashMap<Integer, ClientEntry>());
	private Map<String, ClientEntry> clientsByName = Collections.synchronizedMap(new HashMap<String, ClientEntry>());
	
	/**
	 * This is a live view of a synchronized map, so iterating it requires synchronizing on the
	 * map, per the Collections.synchronizedMap contract.
	 */
	public final Collection<ClientEntry> getClients() {
		return clientsById.values();
	}

	public void register(int clientId, Messenger clientMessenger) {
		if(clientMessenger != null) {
			// An existing entry for this id is kept, so a second register with the same id leaves
			// the first Messenger in place.
			ClientEntry newClient = clientsById.get(clientId);
			if(newClient == null) {
				newClient = new ClientEntry(clientId, clientMessenger);
				clientsById.put(clientId, newClient);
				Logger.log("Router", "register on remote service success. clientId=" + clientId + ", clientMessenger=" + clientMessenger.hashCode());
			}
		}
	}
	
	public void destroy() {
		clientsById.clear();
	}
	
	public Messenger getMessenger(int clientId) {		
		ClientEntry createdEntry = getClient(clientId);
		// Unknown ids yield null instead of throwing.
		return (createdEntry == null ? null : createdEntry.getMessenger());
	}

	public void unregister(int clientId) {
		ClientEntry removed = clientsById.remove(clientId);
		if(removed != null && !TextUtils.isEmpty(removed.getName())) {
			clientsByName.remove(removed.getName());
		}
	}


	public ClientEntry getClient(int clientId) {
		return clientsById.get(clientId);
	}
}
