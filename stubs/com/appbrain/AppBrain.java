/* Stand-in for the AppBrain ad SDK (not rebuilt): each call is logged so a run can see it. */
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class AppBrain {
	private static final AdService ADS = new AdService();

	public static void initApp(Context pContext) {
		Log.i("AppBrain", "initApp");
	}

	public static AdService getAds() {
		Log.i("AppBrain", "getAds");
		return ADS;
	}
}
