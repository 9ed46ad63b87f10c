/*
 * Static helpers for the reward code: a network check built on the game's CheckNetworkState, and
 * the device's ANDROID_ID read from Settings.Secure.
 */
package com.ralrorel.reward;

import android.content.Context;
import android.provider.Settings;

import com.ant.wild.game.smasher.other.CheckNetworkState;

public class CommonUtils {

	public static boolean checkInternetConnection(Context context) {
		return new CheckNetworkState(context).isNetworkAvailable();
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}
}
