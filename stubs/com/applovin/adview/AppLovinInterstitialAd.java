/* Stand-in for the AppLovin ad SDK (not rebuilt): each call is logged so a run can see it. */
package com.applovin.adview;

import android.app.Activity;
import android.util.Log;

public class AppLovinInterstitialAd {
	public static void show(Activity pActivity) {
		Log.i("AppLovin", "show interstitial");
	}
}
