/*
 * Tracks whether the application as a whole is in the foreground through one process-wide instance
 * that receives every activity's lifecycle calls. A pause schedules a check CHECK_DELAY ms later
 * and a resume cancels it. Moving between activities therefore never counts as leaving, and the
 * app flips to background only when nothing resumes in time. Whenever an activity stops or is
 * destroyed, buffered metrics events are merged into storage and the buffers are emptied.
 */
package com.wellato.sdk.client;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressLint("NewApi")
class ApplicationStatus implements Application.ActivityLifecycleCallbacks {

	public static final String TAG = ApplicationStatus.class.getName();
	private static ApplicationStatus instance;
	public static final long CHECK_DELAY = 500;
	/**
	 * foreground starts true, so the first resume after init logs still foreground and does not
	 * call onBecameForeground. paused tells the delayed check whether a resume arrived in the
	 * meantime.
	 */
	private boolean foreground = true, paused = true;
	private Handler handler = new Handler();

	private Runnable check;

	public  List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

	/** Its a convinient call to get imstance and initialize it. */
	public static ApplicationStatus init(Application app) {
		// The lifecycle callbacks are registered only when the instance is first created, so
		// repeated calls never register it twice.
		if (instance == null) {
			instance = new ApplicationStatus();
			app.registerActivityLifecycleCallbacks(instance);
		}
		return instance;
	}

	/**
	 * Its a Static method to get an instance of this class. If the instance
	 * object is not yet created then it creates new instance and returns it.
	 * 
	 */
	public static ApplicationStatus get(Application app) {
		if (instance == null) {
			init(app);
		}
		return instance;
	}

	/**
	 * Its a Static method to get an instance of this class. If the instance
	 * object is not yet created then it creates new instance and returns it.
	 * 
	 */
	public static ApplicationStatus get(Context ctx) {
		if (instance == null) {
			Context appCtx = ctx.getApplicationContext();
			if (appCtx instanceof Application) {
				init((Application) appCtx);
			} else {
				throw new IllegalStateException(
						"Foreground is not initialised and cannot obtain the Application object");
			}
		}
		return instance;
	}

	/**
	 * Its a Static method to get an instance of this class.
	 * 
	 */
	public static ApplicationStatus get() {
		if (instance == null) {
			throw new IllegalStateException(
					"Foreground is not initialised - invoke "
							+ "at least once with parameterised init/get");
		}
		return instance;
	}

	/** Its a getter method to know whether the app is in forground oe not */
	public boolean isForeground() {
		return foreground;
	}

	/**
	 * Its a getter method which indicates whether the app is running in
	 * background or not
	 */
	public boolean isBackground() {
		return !foreground;
	}

	/** Its a method to add a listener */
	public void addListener(Listener listener) {
		listeners.add(listener);
	}

	/** Its a method to remove the object of the Listener. */
	public void removeListener(Listener listener) {
		listeners.remove(listener);
	}

	/**
	 * Its a lifecycle method of activity, indicates activity is in forward mode
	 * after its created.
	 * 
	 */
	@Override
	public void onActivityResumed(Activity activity) {
		paused = false;
		// For example, after a background flip foreground is false, so wasBackground is true and
		// listeners are told. When switching activities the check has not run yet, so only "still
		// foreground" is logged.
		boolean wasBackground = !foreground;
		foreground = true;

		// Cancelling the pending check here is what stops a pause followed quickly by a resume
		// from counting as going to background.
		if (check != null)
			handler.removeCallbacks(check);

		if (wasBackground) {
			KonyLogger.i(TAG, "went foreground");
			for (Listener l : listeners) {
				try {
					l.onBecameForeground();
				} catch (Exception exc) {
					KonyLogger.e(TAG, "Listener threw exception!", exc);
				}
			}
		} else {
			KonyLogger.i(TAG, "still foreground");
		}
	}

	/**
	 * Its a lifecycle method of activity, indicates activity is in backward
	 * mode after the activity is paused.
	 * 
	 */
	@Override
	public void onActivityPaused(Activity activity) {
		paused = true;

		if (check != null)
			handler.removeCallbacks(check);

		// Replaces any earlier check with a new one. If no resume clears paused within CHECK_DELAY
		// (500 ms), the app is marked background.
		handler.postDelayed(check = new Runnable() {
			@Override
			public void run() {
				// Both flags are tested because a resume may have cleared paused, and foreground
				// may already be false from an earlier flip.
				if (foreground && paused) {
					foreground = false;
					KonyLogger.i(TAG, "went background");
					for (Listener l : listeners) {
						try {
							l.onBecameBackground();
						} catch (Exception exc) {
							KonyLogger.e(TAG, "Listener threw exception!", exc);
						}
					}
				} else {
					KonyLogger.i(TAG, "still foreground");
				}
			}
		}, CHECK_DELAY);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
		saveAllEventsInStorage();
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		 saveAllEventsInStorage();
	}

	@SuppressWarnings("unchecked")
	private void saveAllEventsInStorage(){
		// Starts from the events already stored under customevents, or from an empty list when
		// there are none, and appends every buffered event after them.
		Vector<Hashtable> eventsToStore = (Vector<Hashtable>) KonyClient
				.getStorageManager().getItem("customevents");
		if (eventsToStore == null) {
			eventsToStore = new Vector<Hashtable>();
		}
		for (int i = 0; i < MetricsUtility.eventBuffer.size(); i++) {
			Hashtable<String, Object> event = (Hashtable<String, Object>) MetricsUtility.eventBuffer
					.elementAt(i);
			eventsToStore.add(event);
		}
		// The old entries are removed first, and then the merged list and the count from
		// MetricsUtility.eventsInStorage are stored again under the same keys.
		KonyClient.getStorageManager().removeItem("customevents");
		KonyClient.getStorageManager().removeItem("customeventscount");
		KonyClient.getStorageManager().storeItem("customevents", eventsToStore);
		KonyClient.getStorageManager().storeItem("customeventscount",
				MetricsUtility.eventsInStorage);
		// Both buffers are cleared only after storing, so each buffered event is appended once. A
		// later call with empty buffers simply stores the same list again.
		MetricsUtility.tempEvents.clear();
		MetricsUtility.eventBuffer.clear();
	}

	/** Its an interface class which defines shared methods */
	public interface Listener {
		public void onBecameForeground();

		public void onBecameBackground();
	}
}
