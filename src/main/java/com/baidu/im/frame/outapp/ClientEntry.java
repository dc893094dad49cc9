/*
 * Holds a client's integer id and the Messenger used to reach it; the constructor fills both
 * through the package-private setters.
 */
package com.baidu.im.frame.outapp;

import android.os.Messenger;

public class ClientEntry {

	private Messenger messenger;
	private String name;
	private int id;
	
	public ClientEntry(int id, Messenger messenger) {		
		this.setMessenger(messenger);
		this.setId(id);
	}
	
	int getId() {
		return id;
	}
	
	String getName() {
		return name;
	}
	
	Messenger getMessenger() {
		return messenger;
	}
	
	void setMessenger(Messenger messenger) {
		this.messenger = messenger;
	}
	
	void setId(int clientId) {
		this.id = clientId;
	}
}
