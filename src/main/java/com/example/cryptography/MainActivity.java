/*
 * Shows one encrypted value on screen. On creation the activity loads its layout, encrypts a fixed
 * sample string through MasterEncrypt and puts the Base64 result in a text view.
 */
package com.example.cryptography;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;

import com.zaltelin.basseinbank.R;

public class MainActivity extends Activity {

	public static  String encrypted;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mapv2);
		
		TextView tv=findViewById(R.id.encrypted_text);
		String encryptedText = null;
		try {
			// MasterEncrypt.encrypt catches its own exceptions and returns its input unchanged, so
			// a failed encryption shows the plain string instead of reaching the catch below.
			encryptedText = MasterEncrypt.encrypt("1234");

			System.out.println(" "+MasterEncrypt.encrypt("1234"));
			tv.setText(encryptedText);
		} catch(Exception e) {
			e.printStackTrace();
		}
	
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
