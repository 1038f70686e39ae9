/*
 * Logs the subclass's getAppSourceLocation value when the activity is created.
 */
package com.konylabs.android;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the app runtime's activity, which no registry serves: an
 * Activity that starts and reads where the app's sources are loaded from.
 * It runs no runtime, loader or script engine.
 */
public abstract class KonyMain extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("KonyMain", "app sources location " + getAppSourceLocation());
	}

	public abstract int getAppSourceLocation();
}
