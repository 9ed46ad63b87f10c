/* Stand-in for the orange.apple interstitial SDK (not rebuilt): each call is logged so a run can see it. */
package com.orange.apple;

import android.app.Activity;
import android.util.Log;

public class OrangeInterstitial {
	public static OrangeInterstitial getAds(Activity pActivity) {
		Log.i("OrangeApple", "getAds");
		return new OrangeInterstitial();
	}

	public void show() {
		Log.i("OrangeApple", "show interstitial");
	}
}
