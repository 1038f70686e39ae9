/*
 * Runs MainActivity under Robolectric and checks three things: the text it shows in
 * encrypted_text, that its options menu holds the settings item, and that MasterEncrypt's shared
 * dcipher turns encrypt's output back into the plaintext.
 */
package com.example.cryptography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.widget.TextView;

import com.zaltelin.basseinbank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void showsEncryptionOf1234() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		TextView tv = activity.findViewById(R.id.encrypted_text);
		// The expected value is a fixed string, so encryption must give the same output on every
		// run for the same input.
		assertEquals("nBgXvZmNc8Ca9/G0tYlooA==", tv.getText().toString());
	}

	@Test
	public void optionsMenuHoldsItsItem() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		RoboMenu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.action_settings));
	}

	@Test
	public void dcipherReversesEncryptAndFailureReturnsInput() throws Exception {
		String encrypted = MasterEncrypt.encrypt("secret text");
		// The Base64 text is decoded back to cipher bytes so the static dcipher can be applied
		// directly and its result compared with the original.
		byte[] decrypted = MasterEncrypt.dcipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
		assertEquals("secret text", new String(decrypted, "UTF-8"));
		// encrypt(null) must return null rather than throw.
		assertNull(MasterEncrypt.encrypt(null));
	}
}
