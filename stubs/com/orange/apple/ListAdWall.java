/* Stand-in for the orange.apple ad wall SDK (not rebuilt): each call is logged so a run can see it. */
package com.orange.apple;

import android.app.Activity;
import android.util.Log;

public class ListAdWall {
	public static ListAdWall loadListAds(Activity pActivity) {
		Log.i("OrangeApple", "loadListAds");
		return new ListAdWall();
	}

	public void show() {
		Log.i("OrangeApple", "show list ad");
	}
}
