/*
 * Submits one game result to a contest server on a background thread and, when no result code
 * comes back, keeps the submission in local files so it can be sent again later. The constructor
 * captures the user, task, result, multishot flag and contest type, and derives a hashed device
 * id. doInBackground then builds form fields for the "score", "time" or "level" contest type,
 * posts them, and returns the "keyCode" string from the JSON reply. For "level" contests the
 * payload is a JSON list of level/time entries merged with any list already saved in
 * RomdataLevel.jpg. onPostExecute runs on the UI thread and acts on that code.
 */
package com.cyvitec.contest.app.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**Asynchronous task for send score to the server by the SDK user.*/

public final class AsynSubmitGameData extends  AsyncTask<Void, Void, String> {

private Context context;

/**
 * contest_type must be non-null, since both getResultForSubmitGameData and onPostExecute call
 * equals on it. A value other than the three handled types posts nothing, ends the task with null,
 * and matches no branch in onPostExecute either.
 */
private String user_id,task_id,resultData,paramIsMultiShot,deviceId="",contest_type="";
private SharedPreferences mSharedPreferences;
private ArrayList<ParceableJsonStorage> parceableData;
/**
 * Set to true when the saved level list already holds an entry whose level string equals
 * resultData. strGetJsonArray then resends that list without appending a new entry.
 */
private boolean isLevelAlreadyPlayed=false;
	
protected  AsynSubmitGameData(Context mContext,String user_id,String task_id,String resultData,
									String paramIsMultiShot,String contest_type){
this.context=mContext;
this.user_id=user_id;
this.task_id=task_id;
this.resultData=resultData;
this.paramIsMultiShot=paramIsMultiShot;
PlayGameDeviceIdReceiver  mPlayGameDeviceIdReceiver=new PlayGameDeviceIdReceiver();
// The hash is computed in the constructor, so it runs on the thread that creates the task, before
// execute.
this.deviceId=mPlayGameDeviceIdReceiver.getHashedDeivceId(mContext);
this.contest_type=contest_type;
mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
parceableData=new ArrayList<ParceableJsonStorage>();
}
/**Method for send score to the server by the SDK user.*/
private  String getResultForSubmitGameData(){
// Stays null when the post returns null, when the reply can't be parsed, or when it has no
// "keyCode". onPostExecute treats null as the signal to store the data locally.
String result=null;
String responseStr=null;
 ArrayList<NameValuePair> nameValuePairs=new ArrayList<NameValuePair>();

// The score and time branches send the same five fields to the same endpoint. Only level uses its
// own endpoint and a JSON-built result_data.
if(contest_type.equals("score")){
	System.out.println("contest value is score contest_type"+contest_type);
	 	nameValuePairs.add(new BasicNameValuePair("task_id",task_id));
 	nameValuePairs.add(new BasicNameValuePair("userid",user_id));
 	nameValuePairs.add(new BasicNameValuePair("result_data",resultData));
 	nameValuePairs.add(new BasicNameValuePair("isMultishot",paramIsMultiShot));
 	nameValuePairs.add(new BasicNameValuePair("device_id",deviceId));


PlayGameDataJsonParser    mParser = new PlayGameDataJsonParser();
	responseStr=mParser.postData("https://contest-api.example/external/game-score-submit", nameValuePairs);
 	System.out.println("Play Game Json Response is: "+responseStr);
 	
 	// The early return skips JSON parsing when the post gave no reply.
 	if(responseStr==null) {
 		return result;
 		}	
}
else if(contest_type.equals("level")){
	System.out.println("contest value is level contest_type"+contest_type);
	SaveAndReadJsonSdCard mSaveAndReadJsonSdCard=new SaveAndReadJsonSdCard(context);
	File dir = context.getDir("Local",Context.MODE_PRIVATE);
	File file=new File(dir,"RomdataLevel.jpg");
	// With a saved file, the entries are rebuilt from it and merged. Without one, a single-entry
	// list is built from resultData and the current time.
	if(file.exists()){
		String savedJson=mSaveAndReadJsonSdCard.readFileFromSDCard("RomdataLevel.jpg");

	JSONObject jObject;
	JSONArray result_data = new JSONArray();
	try {
		jObject = new JSONObject(savedJson);
		result_data=jObject.getJSONArray("result_data");
	} catch (Exception e2) {
		e2.printStackTrace();
	}
	parceableData=new ArrayList<ParceableJsonStorage>();
	// Example: with saved levels "3" and "5" and resultData "5", the flag is set and both entries
	// are resent unchanged. With resultData "7", a third entry for "7" is appended.
	for(int i=0;i<result_data.length();i++){
			try {
				JSONObject json = result_data.getJSONObject(i);
				ParceableJsonStorage parceableJsonStorage=new ParceableJsonStorage();
				parceableJsonStorage.setLevel(json.getString("level"));
				parceableJsonStorage.setTime(json.getString("time"));
				parceableData.add(parceableJsonStorage);
			} catch (Exception e) {
			}
				// The match is on exact strings, so "5" and "05" count as different levels.
				if(parceableData.get(i).getLevel().equals(resultData)){
				isLevelAlreadyPlayed=true;
				System.out.println("isLevelAlreadyPlayed");
			}
		}
		String strJason=strGetJsonArray(parceableData,isLevelAlreadyPlayed);
		nameValuePairs.add(new BasicNameValuePair("result_data",strJason));
	
	}
	else{
		JSONArray  jsonArrayScoreLevel;
		JSONObject userDetails=new JSONObject();
		// The timestamp uses a 24-hour clock in the device's default time zone.
		DateFormat outputFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date myDate = new Date();
		try {
			jsonArrayScoreLevel=new JSONArray();
			JSONObject jsonItem = new JSONObject();
			jsonItem.put("level", resultData);
			jsonItem.put("time",outputFormat.format(myDate));
			jsonArrayScoreLevel.put(jsonItem);
			userDetails.put("result_data",jsonArrayScoreLevel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	nameValuePairs.add(new BasicNameValuePair("result_data",userDetails.toString()));
	}
	
	// Both level cases send these four fields alongside result_data.
	nameValuePairs.add(new BasicNameValuePair("task_id",task_id));
 	nameValuePairs.add(new BasicNameValuePair("userid",user_id));
 	nameValuePairs.add(new BasicNameValuePair("isMultishot",paramIsMultiShot));
 	nameValuePairs.add(new BasicNameValuePair("device_id",deviceId));
	PlayGameDataJsonParser    mParser = new PlayGameDataJsonParser();
	responseStr=mParser.postData("https://contest-api.example/external/level-score-submit", nameValuePairs);	
	System.out.println("Play Game Json Response is: "+responseStr);
 	
 	if(responseStr==null) {
 		return result;
 		}	

}
else if(contest_type.equals("time")){
	System.out.println("contest time is level contest_type"+contest_type);
 	nameValuePairs.add(new BasicNameValuePair("task_id",task_id));
 	nameValuePairs.add(new BasicNameValuePair("userid",user_id));
 	nameValuePairs.add(new BasicNameValuePair("result_data",resultData));
 	nameValuePairs.add(new BasicNameValuePair("isMultishot",paramIsMultiShot));
 	nameValuePairs.add(new BasicNameValuePair("device_id",deviceId));

 	PlayGameDataJsonParser    mParser = new PlayGameDataJsonParser();
	responseStr=mParser.postData("https://contest-api.example/external/game-score-submit", nameValuePairs);	
 	System.out.println("Play Game Json Response is: "+responseStr);
 	
 	if(responseStr==null) {
 		return result;
 		}	

}


 	// For the three handled types responseStr is non-null here. A reply without "keyCode" throws
 	// JSONException, which is caught and leaves result null.
 	JSONObject jObject;
	try {
		jObject = new JSONObject(responseStr);
		result=jObject.getString("keyCode");
	} catch (Exception e) {
		e.printStackTrace();
	}
	return result;
}
/**Method for get JSON Array value.*/	
private String strGetJsonArray(ArrayList<ParceableJsonStorage> details,boolean isLevelAlreadyPlayed){
	
	JSONArray  jsonArrayScoreLevel;
	jsonArrayScoreLevel=new JSONArray();
	JSONObject userDetails=new JSONObject();
	if(isLevelAlreadyPlayed){
		for(int i=0;i<details.size();i++){
			try {
				JSONObject jsonItem = new JSONObject();
				jsonItem.put("level", details.get(i).getLevel());
				jsonItem.put("time",details.get(i).getTime());
				jsonArrayScoreLevel.put(jsonItem);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			userDetails.put("result_data",jsonArrayScoreLevel);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		System.out.println("Added json data is:"+userDetails.toString());	
		return userDetails.toString();	
	}else{
		for(int i=0;i<details.size();i++){
			try {
				JSONObject jsonItem = new JSONObject();
				jsonItem.put("level", details.get(i).getLevel());
				jsonItem.put("time",details.get(i).getTime());
				jsonArrayScoreLevel.put(jsonItem);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		DateFormat outputFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date myDate = new Date();
		try {
			JSONObject jsonItem = new JSONObject();
			jsonItem.put("level", resultData);
			jsonItem.put("time",outputFormat.format(myDate));
			jsonArrayScoreLevel.put(jsonItem);
			userDetails.put("result_data",jsonArrayScoreLevel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			userDetails.put("result_data",jsonArrayScoreLevel);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		System.out.println("Added json data is:"+userDetails.toString());	
		return userDetails.toString();		
	}
		
	}


	
@Override
protected void onPreExecute() {
	// Executed before a task begin.
	super.onPreExecute();
}

/**
 * Runs on a worker thread, which is where the network post happens.
 */
@Override
protected String doInBackground(Void... params) {
	return getResultForSubmitGameData();
}

@Override
protected void onPostExecute(final String result) {
	// Executed after the task has complete
	super.onPostExecute(result);

	// A null code means no key code came back. Score and time contests write their five fields as
	// JSON to RomdataScore.jpg or Romdatatime.jpg, while level contests hand off to
	// StoreLevelData. BroadcastNetworkAvailable reads these files when connectivity returns.
	if (result == null) {
		SaveAndReadJsonSdCard mSaveAndReadJsonSdCard = new SaveAndReadJsonSdCard(context);
		JSONObject userDetails = new JSONObject();
		try {
			if (contest_type.equals("score")) {
				userDetails.put("task_id", task_id);
				userDetails.put("userid", user_id);
				userDetails.put("result_data", resultData);
				userDetails.put("isMultishot", paramIsMultiShot);
				userDetails.put("device_id", deviceId);
				mSaveAndReadJsonSdCard.writeFileOnSDCard(
						userDetails.toString(), "RomdataScore.jpg",contest_type);
			} else if (contest_type.equals("level")) {
				StoreLevelData mStoreLevelData =new StoreLevelData(context,paramIsMultiShot,resultData,PlayGameUtils.CONTEST_TYPE);
				mStoreLevelData.storeLevelData();
			} else if (contest_type.equals("time")) {
				userDetails.put("task_id", task_id);
				userDetails.put("userid", user_id);
				userDetails.put("result_data", resultData);
				userDetails.put("isMultishot", paramIsMultiShot);
				userDetails.put("device_id", deviceId);
				mSaveAndReadJsonSdCard.writeFileOnSDCard(
						userDetails.toString(), "Romdatatime.jpg",contest_type);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	} else if (result.equals("101")) {
		SaveAndReadJsonSdCard mSaveAndReadJsonSdCard = new SaveAndReadJsonSdCard(context);
		System.out.println("value successfully inserted");
		if (mSaveAndReadJsonSdCard.isSdReadable()) {
			System.out.println("=================================");
			File dir = context.getDir("Local",Context.MODE_PRIVATE);
			File file=new File(dir,"RomdataLevel.jpg");
			if (file.exists()) {
				if(contest_type.equals("level")){
				file.delete();
			}
			}
		}
		mSharedPreferences.edit().putString("contest_type", "").commit();
	} else if (result.equals("102")) {
	System.out.println("value fail to insert");
	}
}




}
