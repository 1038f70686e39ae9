/*
 * Starts OmniApp, then MainActivity, and prints MainActivity's encrypted text to standard output.
 * It asserts nothing, so it passes unless startup throws.
 */
package com.zaltelin.basseinbank;

import android.widget.TextView;

import com.example.cryptography.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric: mvn test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		Robolectric.buildActivity(OmniApp.class).setup();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println(((TextView) main.findViewById(R.id.encrypted_text)).getText());
	}
}
