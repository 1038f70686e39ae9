/*
 * Finds the app's launcher activity through the package manager, starts it with its own launch
 * intent, and checks that OmniApp then returns that same instance as its activity context.
 */
package com.zaltelin.basseinbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OmniAppTest {

	@Test
	public void launcherStartsAndKeepsItsContext() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class name comes from the manifest's launcher entry, so the test follows whichever
		// activity the manifest marks as the launcher.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity started = Robolectric.buildActivity(launcher, launch).setup().get();
		assertSame(started, OmniApp.getActivityContext());
		// The started activity must report 2 as its app source location.
		assertEquals(2, OmniApp.getActivityContext().getAppSourceLocation());
	}
}
