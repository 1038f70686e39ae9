/*
 * Encrypts a string with AES under a key built from a fixed string and returns the ciphertext as a
 * single Base64 line. The ciphers it creates are kept in static fields and replaced on every call.
 */
package com.example.cryptography;

import android.util.Base64;
import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class MasterEncrypt {

	public static Cipher ecipher;
	public static Cipher dcipher;
	


	 public static String   encrypt(String plainText) {
		
		String mykey = "1234567891234568";
		// SecretKeySpec uses the raw bytes as the key, so the 16-character string gives a 128-bit
		// AES key. getBytes() uses the platform default charset.
		SecretKey key = new SecretKeySpec(mykey.getBytes(), "AES");
		try {
			System.out.println("inside encrypt method");
			byte[] utf8, enc = null;
			String baseencode=null;
			ecipher = Cipher.getInstance("AES");
			 dcipher = Cipher.getInstance("AES");
			ecipher.init(Cipher.ENCRYPT_MODE, key);
			 dcipher.init(Cipher.DECRYPT_MODE, key);
			System.out.println("inside encrypt method test 0");
			utf8 = plainText.getBytes("UTF-8");
			enc = ecipher.doFinal(utf8);
			baseencode = Base64.encodeToString(enc, Base64.NO_WRAP);
			Log.e("Test 1 before return ",""+baseencode);
			System.out.println("Test 1 before return in sys "+baseencode);
			return baseencode;
		} catch (Exception e) {
			System.out.println("Failed in Encryption");
			// On any failure the input comes back as it was, so a caller cannot tell a failed call
			// from a result by its type.
			return plainText;
		}
	}
	
}
