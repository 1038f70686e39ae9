/*
 * Holds one process-wide key-value store behind a static getter, so every caller that goes through
 * getStorageManager reads and writes the same items.
 */
package com.wellato.sdk.client;

import java.util.Hashtable;

class KonyClient {

	private static StorageManager storageManager = new StorageManager();

	/** Its a getter method for the storage that keeps items by key. */
	public static StorageManager getStorageManager() {
		return storageManager;
	}

	public static class StorageManager {
		/**
		 * Hashtable throws NullPointerException on a null key or value, so storeItem with a null
		 * value throws and does not clear the key.
		 */
		private Hashtable<String, Object> items = new Hashtable<String, Object>();

		public Object getItem(String key) {
			return items.get(key);
		}

		public void removeItem(String key) {
			items.remove(key);
		}

		public void storeItem(String key, Object value) {
			items.put(key, value);
		}
	}
}
