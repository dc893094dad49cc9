/*
 * Holds the process-wide local and remote resource managers, built once by initialize from a
 * ResourceConfig; getInstance returns null before that. The setters replace what
 * getLocalResourceManager and getRemoteManager return, while getDefaultLocalManager and
 * getRemoteImpl keep returning the originals built here.
 */
package com.baidu.imc.impl.im.sync;

import com.baidu.imc.client.LocalResourceManager;
import com.baidu.imc.client.RemoteResourceManager;

/**
 * 
 * 资源管理器入口
 *
 */
public class ResourceManagerHolder {
	
	private static volatile ResourceManagerHolder instance;
	
	private LocalResourceManagerImpl defaultLocalManager;
	private LocalResourceManager localManager;
	private RemoteResourceManagerImpl remoteImpl;
	private RemoteResourceManager remoteManager;

	private ResourceManagerHolder(ResourceConfig config) {
		defaultLocalManager = new LocalResourceManagerImpl();
		localManager = defaultLocalManager;
		// The remote implementation is handed the default local manager now, so a later
		// setLocalResourceManager call does not reach it.
		remoteImpl = new RemoteResourceManagerImpl(localManager, config);
		remoteManager = remoteImpl;
	}

	public static void initialize(ResourceConfig config) {
		// Double-checked locking on a volatile field; a second call with a different config is
		// ignored.
		if (instance == null) {
			synchronized (ResourceManagerHolder.class) {
				if (instance == null) {
					instance = new ResourceManagerHolder(config);
				}
			}
		}
	}

	public static ResourceManagerHolder getInstance() {
		return instance;
	}

	public RemoteResourceManager getRemoteManager() {
		return remoteManager;
	}

	public LocalResourceManager getDefaultLocalManager() {
		return defaultLocalManager;
	}

	public RemoteResourceManager getRemoteImpl() {
		return remoteImpl;
	}

	public LocalResourceManager getLocalResourceManager() {
		return localManager;
	}

	public void setLocalResourceManager(LocalResourceManager localManager) {
		this.localManager = localManager;
	}

	public void setRemoteResourceManager(RemoteResourceManager remoteManager) {
		this.remoteManager = remoteManager;
	}
}
