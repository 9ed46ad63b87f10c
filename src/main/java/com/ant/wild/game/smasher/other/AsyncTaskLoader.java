package com.ant.wild.game.smasher.other;

import android.os.AsyncTask;

/**
 * Runs each callback's workToDo away from the UI thread, then each onComplete on the UI thread.
 */
public class AsyncTaskLoader extends AsyncTask<IAsyncCallback, Integer, Boolean> {

	private IAsyncCallback[] callbacks;

	@Override
	protected Boolean doInBackground(IAsyncCallback... params) {
		// Kept so onPostExecute, on the UI thread, runs onComplete for the same callbacks after
		// every workToDo has returned.
		callbacks = params;
		for (IAsyncCallback callback : params) {
			callback.workToDo();
		}
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		for (IAsyncCallback callback : callbacks) {
			callback.onComplete();
		}
	}
}
