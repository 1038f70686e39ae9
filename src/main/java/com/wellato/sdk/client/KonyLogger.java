/*
 * Passes info and error messages on to Android's Log under the caller's tag.
 */
package com.wellato.sdk.client;

import android.util.Log;

class KonyLogger {

	public static void i(String tag, String message) {
		Log.i(tag, message);
	}

	public static void e(String tag, String message, Exception exc) {
		Log.e(tag, message, exc);
	}
}
