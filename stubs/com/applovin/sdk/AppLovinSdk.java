/* Stand-in for the AppLovin ad SDK (not rebuilt): each call is logged so a run can see it. */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
	public static void initializeSdk(Context pContext) {
		Log.i("AppLovin", "initializeSdk");
	}
}
