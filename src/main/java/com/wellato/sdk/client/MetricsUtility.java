/*
 * Static event lists and a stored-event count that any class in the package can read, fill and
 * reset.
 */
package com.wellato.sdk.client;

import java.util.Hashtable;
import java.util.Vector;

class MetricsUtility {

	public static Vector<Hashtable> eventBuffer = new Vector<Hashtable>();
	public static Vector<Hashtable> tempEvents = new Vector<Hashtable>();
	public static int eventsInStorage;
}
