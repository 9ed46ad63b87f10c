/*
 * Produces a per-device identifier. It uses the telephony device id when that parses as a non-zero
 * number and the ANDROID_ID setting otherwise, and returns the MD5 hash as 32 lowercase hex
 * characters.
 */
package com.cyvitec.contest.app.sdk;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PlayGameDeviceIdReceiver {

	/**
	 * Two hex digits per byte, high nibble first; e.g. byte 0x3A becomes "3a".
	 */
	private String asHex(byte[] buf) {
		char[] chars = "0123456789abcdef".toCharArray();
		char[] output = new char[buf.length * 2];
		for (int i = 0; i < buf.length; i++) {
			output[i * 2] = chars[(buf[i] & 0xF0) >>> 4];
			output[i * 2 + 1] = chars[buf[i] & 0x0F];
		}
		return new String(output);
	}

	/**
	 * Accepts only strings that parse as a non-zero long. Null, empty text, letters and all zeros
	 * fail, so "000000" is rejected.
	 */
	private boolean isValidIMEI(final String imei) {
		boolean valid;
		try {
			valid = Long.valueOf(imei) != 0;
		} catch (NumberFormatException e) {
			valid = false;
		}
		return valid;
	}

	String getHashedDeivceId(Context context) {
		final TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String device_Id = tm.getDeviceId();
		if (!isValidIMEI(device_Id)) {
			device_Id = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}

		final MessageDigest mdNewMd5;
		String newMd5 = null;
		try {
			mdNewMd5 = MessageDigest.getInstance("MD5");
			// Hashes the id's bytes in the platform default encoding. The method returns null only
			// when MD5 is unavailable.
			mdNewMd5.update(device_Id.getBytes(), 0, device_Id.length());
			final byte[] md5Barray = mdNewMd5.digest();
			newMd5 = asHex(md5Barray);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return newMd5;
	}

}
