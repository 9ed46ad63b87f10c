/*
 * Reports whether any network on the device is connected, using the context given at construction.
 */
package com.ant.wild.game.smasher.other;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckNetworkState {
	Context mContext = null;

	public CheckNetworkState(Context context) {
		mContext = context;
	}

	public boolean isNetworkAvailable() {

		// Stays false when no context was given or when no network reports a connected state; the
		// loop stops at the first connected network.
		boolean outcome = false;

		if (mContext != null) {
			ConnectivityManager cm = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo[] networkInfos = cm.getAllNetworkInfo();

			for (NetworkInfo tempNetworkInfo : networkInfos) {

				if (tempNetworkInfo.isConnected()) {

					outcome = true;
					break;
				}
			}
		}
		return outcome;
	}

}
