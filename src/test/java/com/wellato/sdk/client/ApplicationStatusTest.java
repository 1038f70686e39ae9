/*
 * Checks ApplicationStatus under Robolectric. A throwing listener must not stop later listeners
 * from being told. Background is reported only after the main looper has idled 500 ms past a
 * pause. Stopping the activity appends the metrics buffers to the customevents item in
 * KonyClient's storage and empties both buffers.
 */
package com.wellato.sdk.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStatusTest {

	private ApplicationStatus status;
	private ActivityController<Activity> controller;

	@Before
	public void setUp() throws Exception {
		// ApplicationStatus keeps a static singleton in the field instance. Clearing it by
		// reflection before each test makes init build a fresh one, so listeners from an earlier
		// test don't carry over.
		Field instance = ApplicationStatus.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		status = ApplicationStatus.init(RuntimeEnvironment.getApplication());
		// setup() takes the activity through create, start and resume, so each test begins in the
		// foreground.
		controller = Robolectric.buildActivity(Activity.class).setup();
	}

	@Test
	public void listenersFollowBackgroundAndForegroundPastOneThatThrows() {
		final List<String> told = new ArrayList<String>();
		// This listener is registered first, so its exceptions must be caught for the second
		// listener to still hear each change.
		status.addListener(new ApplicationStatus.Listener() {
			public void onBecameForeground() { throw new IllegalStateException(); }
			public void onBecameBackground() { throw new IllegalStateException(); }
		});
		status.addListener(new ApplicationStatus.Listener() {
			public void onBecameForeground() { told.add("foreground"); }
			public void onBecameBackground() { told.add("background"); }
		});
		// Pause alone does not switch state. After 499 ms of idle looper time the status is still
		// foreground, and the extra millisecond that reaches 500 ms flips it to background.
		controller.pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
		assertTrue(status.isForeground());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertTrue(status.isBackground());
		// Resume reports foreground at once, with no idling needed.
		controller.resume();
		assertTrue(status.isForeground());
		// Each change is reported exactly once, in order, despite the throwing listener ahead of
		// it.
		assertEquals(Arrays.asList("background", "foreground"), told);
	}

	@Test
	public void stopAppendsBufferedEventsToStorage() {
		Hashtable<String, Object> stored = new Hashtable<String, Object>(), buffered = new Hashtable<String, Object>();
		stored.put("name", "stored");
		buffered.put("name", "buffered");
		// Storage already holds one event and the buffers hold one more, so the merged list should
		// be the stored event followed by the buffered one.
		KonyClient.getStorageManager().storeItem("customevents", new Vector<Hashtable>(Arrays.asList(stored)));
		MetricsUtility.eventBuffer.add(buffered);
		MetricsUtility.tempEvents.add(buffered);
		// After stop, customeventscount must equal this count: 1 stored plus 1 buffered gives 2.
		MetricsUtility.eventsInStorage = 2;
		controller.pause().stop();
		assertEquals(Arrays.asList(stored, buffered), KonyClient.getStorageManager().getItem("customevents"));
		assertEquals(2, KonyClient.getStorageManager().getItem("customeventscount"));
		assertTrue(MetricsUtility.eventBuffer.isEmpty());
		assertTrue(MetricsUtility.tempEvents.isEmpty());
	}
}
