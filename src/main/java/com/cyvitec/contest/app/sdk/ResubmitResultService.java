/*
 * Resends one stored contest result to the server and, once the server accepts it, deletes the
 * stored file. onStartCommand copies five values from the JSON in the intent into fields and
 * starts an AsyncTask. The task's background step, sendResult, posts them and returns the reply's
 * keyCode. Its completion handler then retries with a new task or stops the service. The
 * contest_type value in default SharedPreferences picks both the endpoint and the file to delete.
 */
package com.cyvitec.contest.app.sdk;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.IBinder;
import android.preference.PreferenceManager;

import java.io.File;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public final class ResubmitResultService extends Service {
	private String task_id = "";
	private String user_id = "";
	private String resultData = "";
	private String isMultiShot = "";
	private String deviceId = "";
	private int counterForResentResult = 0;
	/**
	 * Caps sends at eight because the counter rises before the check: failures one to seven each
	 * start a retry, and the eighth stops the service. The counter is never reset while one
	 * instance is running.
	 */
	private int tot_resubmit= 8;
	private SharedPreferences mSharedPreferences;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		System.out.println("Setvice Started dddddddddddddddddddddddddddddddddddddddddddd");
		try {
			//getting the data from intent
			String savedJson = intent.getStringExtra("savedJson");

			// A missing or malformed savedJson throws here and is caught below, where the service
			// stops.
			JSONObject jsonObject = new JSONObject(savedJson);
			// Keys match those StoreLevelData writes. getString coerces non-string values, so the
			// result_data array arrives as its JSON text, and a missing key stops the service
			// through the catch below.
			task_id=jsonObject.getString("task_id");
			user_id=jsonObject.getString("userid");
			resultData=jsonObject.getString("result_data");
			isMultiShot=jsonObject.getString("isMultishot");
			deviceId=jsonObject.getString("device_id");
			
			System.out.println("values in service is :"+task_id+" "+user_id+" "+resultData+
					" "+isMultiShot+" "+deviceId);

			
		try
		{
		// The fields above are read by sendResult on the background thread, so they are all set
		// before execute.
		new AsynResentResult().execute();
		}catch (Exception e) {
			e.printStackTrace();
		}
		}catch (Exception e) {
			e.printStackTrace();
			stopSelf();
		}
		return super.onStartCommand(intent, flags, startId);
	}
	class AsynResentResult extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			return sendResult();
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Null covers no reply, an unparsable reply and a reply without keyCode; each is
			// retried at once, with no delay between attempts.
			if (result == null) {
				counterForResentResult = counterForResentResult + 1;
				if (counterForResentResult < tot_resubmit)
					new AsynResentResult().execute();
				else
				{
					System.out.println("Service is Stopped");
					stopSelf(); // Stop the service
				}
			} else if (result.equals("101")) {
			    //Result accepted: delete the stored game data file
				if(mSharedPreferences.getString("contest_type", "").equals("level"))
				{
				String fileName = "RomdataLevel.jpg";
				File file = new File(getDir("Local", MODE_PRIVATE), fileName);
				if(file.exists())
					file.delete();	
				}
				else if (mSharedPreferences.getString("contest_type", "").equals("score")) 
				{
					String fileName = "RomdataScore.jpg";
					File file = new File(getDir("Local", MODE_PRIVATE), fileName);
					if(file.exists())
						file.delete();	
				}
				else if (mSharedPreferences.getString("contest_type", "").equals("time")) 
				{
					String fileName = "Romdatatime.jpg";
					File file = new File(getDir("Local", MODE_PRIVATE), fileName);
					if(file.exists())
						file.delete();	
				}
				// commit writes synchronously before the service stops. With contest_type cleared,
				// a later success deletes no file and sendResult uses the game endpoint until the
				// type is set again.
				mSharedPreferences.edit().putString("contest_type", "").commit();
				stopSelf(); // Stop the service
			} else {
				// Any code other than 101 is a failure and follows the same retry rule as a
				// missing reply.
				counterForResentResult=counterForResentResult+1;
				if(counterForResentResult<tot_resubmit)
					new AsynResentResult().execute();	
				else
				{
					System.out.println("Service is Stopped");
					stopSelf(); // Stop the service
				}
			}
		}
	}
	/**
	 * Runs on the background thread. Posts the five fields as form pairs named as in the stored
	 * JSON and returns the reply's keyCode, or null when there is no reply or no readable code.
	 */
	private String sendResult() {

		//the list of data needs to be submit to server
		ArrayList<NameValuePair> resultParam = new ArrayList<NameValuePair>();
		resultParam.add(new BasicNameValuePair("task_id", task_id));
		resultParam.add(new BasicNameValuePair("userid", user_id));
		resultParam.add(new BasicNameValuePair("result_data", resultData));
		resultParam.add(new BasicNameValuePair("isMultishot", isMultiShot));
		resultParam.add(new BasicNameValuePair("device_id", deviceId));
		
		//for post data using post request
		PlayGameDataJsonParser playGameDataJsonParser = new PlayGameDataJsonParser();
		String json;
		// Only level uses the level endpoint; score, time, an empty value and any other type post
		// to the game endpoint.
		if(mSharedPreferences.getString("contest_type", "").equals("level"))
		{
			json = playGameDataJsonParser.postData("https://rewards.example/external/level-score-submit"
					, resultParam);
			System.out.println("Json Result in service:" + json);
			if (json == null)
			{
				//no response from the server
			 	return null;
			}
		}
		else
		{
			json = playGameDataJsonParser.postData("https://rewards.example/external/game-score-submit"
					, resultParam);
			System.out.println("Json Result in service:" + json);

			if (json == null)
			{
				//no response from the server
				return null;
			}
		}
		
		//makes response from json for obtaining the data from json 
		JSONObject jsonObjectData = null;
		try {
			jsonObjectData = new JSONObject(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String keycode = null;
		// If parsing failed, jsonObjectData is still null and getString throws, which the catch
		// below swallows, so keycode stays null and the send is retried.
		try {
			keycode = jsonObjectData.getString("keyCode");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return keycode;
	}
}
