/* Stand-in for the AppBrain ad SDK (not rebuilt): each call is logged so a run can see it. */
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class AdService {
	public boolean showInterstitial(Context pContext) {
		Log.i("AppBrain", "showInterstitial");
		return true;
	}
}
