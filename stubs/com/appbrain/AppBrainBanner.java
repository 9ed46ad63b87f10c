/* Stand-in for the AppBrain ad SDK (not rebuilt): a banner view that shows no ad. */
package com.appbrain;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AppBrainBanner extends FrameLayout {
	public AppBrainBanner(Context pContext) {
		super(pContext);
		Log.i("AppBrain", "banner");
	}
}
