/*
 * Launcher activity built on KonyMain. It stores itself in a static field so other code can reach
 * the live activity, and it reports 2 as its app source location.
 */
package com.zaltelin.basseinbank;

import android.os.Bundle;

import com.konylabs.android.KonyMain;

/**
 * @class OmniApp
 *        This class is a subclass of KonyMain activity
 * 
 */
public class OmniApp extends KonyMain {
	private static OmniApp context;

	/**
	 * Override super method to store reference to Activity
	 * 
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Each new instance overwrites the reference, so getActivityContext returns the most
		// recently created one, or null before any has been created.
		context = this;
		super.onCreate(savedInstanceState);
	}

	/**
	 * Return the stored Activity reference
	 * 
	 * @return OmniApp instance
	 */
	public static OmniApp getActivityContext() {
		return context;
	}

	@Override
	public int getAppSourceLocation() {
		// app sources are loaded from resources
		return 2;
	}

}
