/*
 * Sends the given name-value pairs in a POST to one fixed reward endpoint through
 * HttpPostRequest.post on a background thread.
 */
package com.ralrorel.reward;

import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import org.apache.http.NameValuePair;

/** Posts the given pairs to the reward server away from the UI thread. */
public class RequestAsync extends AsyncTask<Void, Void, String> {

	private static final String URL = "http://reward-api.example/referrer/install";

	private List<NameValuePair> values;

	public RequestAsync(List<NameValuePair> values) {
		this.values = values;
	}

	@Override
	protected String doInBackground(Void... params) {
		return HttpPostRequest.post(URL, values);
	}

	@Override
	protected void onPostExecute(String result) {
		// The server's reply is only logged on the UI thread; nothing is handed back to whoever
		// started the task.
		Log.i("Tracking Receiver", "Reward server answered: " + result);
	}
}
