/* Stand-in for the Heyzap leaderboard SDK (not rebuilt): each call is logged so a run can see it. */
package com.heyzap.sdk;

import android.content.Context;
import android.util.Log;

public class HeyzapLib {
	public static void showLeaderboards(Context pContext) {
		Log.i("Heyzap", "showLeaderboards");
	}

	public static void submitScore(Context pContext, String pScore, String pDisplayScore,
			String pLevelId) {
		Log.i("Heyzap", "submitScore " + pScore + " \"" + pDisplayScore + "\" level " + pLevelId);
	}
}
