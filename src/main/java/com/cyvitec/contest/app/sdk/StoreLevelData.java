/*
 * Builds the level contest result as JSON and saves it through SaveAndReadJsonSdCard, whose write
 * also starts ResubmitResultService to send it. When a saved level file already exists, CreateJson
 * supplies the JSON; otherwise a new object holding one result entry is built here.
 */
package com.cyvitec.contest.app.sdk;

import android.content.Context;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * It stores the level game result data in the app's private storage and starts
 * the service which tries to resend the results to the server.
 * 
 */
public final class StoreLevelData {
	String paramIsMultiShot;
	Context context;
	String result;
	String contestType="";

	public StoreLevelData(Context context, String paramIsMultiShot, String result , String contestType) {
		this.context=context;
		this.paramIsMultiShot = paramIsMultiShot;
		this.result = result;
		this. contestType= contestType;

	}

/**
 * Both branches overwrite the level file, then read it back only to print it.
 */
protected void storeLevelData() {

		String  hashedDeivceId=new PlayGameDeviceIdReceiver().getHashedDeivceId(context);
				
		SaveAndReadJsonSdCard saveAndReadJsonSdCard = new SaveAndReadJsonSdCard(
				context);
		String stored_sdCard_json_data = "";
		if (saveAndReadJsonSdCard.isSdReadable()) {
			File folder = context.getDir("Local", Context.MODE_PRIVATE);
			File file = new File(folder, "RomdataLevel.jpg");
			if (file.exists()) {
				String jsonObject = new CreateJson(context,
						PlayGameUtils.TASK_ID, PlayGameUtils.USER_ID,
						paramIsMultiShot, hashedDeivceId, result)
						.getStrJsonObj();
				saveAndReadJsonSdCard.writeFileOnSDCard(jsonObject,
						"RomdataLevel.jpg", contestType);
				stored_sdCard_json_data = saveAndReadJsonSdCard
						.readFileFromSDCard("RomdataLevel.jpg");
				System.out.println("stored_sdCard_json_data is:"
						+ stored_sdCard_json_data);
			} else {
				// Keys match those ResubmitResultService reads. result_data is an array with one
				// entry holding the level and a local timestamp in year/month/day, 24-hour form.
				JSONObject jsonObject = new JSONObject();
				JSONArray jsonArray = null;
				DateFormat dateFormat = new SimpleDateFormat(
						"yyyy/MM/dd HH:mm:ss");
				Date date = new Date();
				try {
					jsonArray = new JSONArray();
					JSONObject jsonItem = new JSONObject();
					jsonItem.put("level", result);
					jsonItem.put("time", dateFormat.format(date));
					jsonArray.put(jsonItem);

					jsonObject.put("task_id", PlayGameUtils.TASK_ID);
					jsonObject.put("userid", PlayGameUtils.USER_ID);
					jsonObject.put("result_data", jsonArray);
					jsonObject.put("isMultishot", paramIsMultiShot);
					jsonObject.put("device_id", hashedDeivceId);

					// Any JSON error above skips this write through the catch below, so nothing is
					// saved or sent in that case.
					saveAndReadJsonSdCard.writeFileOnSDCard(
							jsonObject.toString(), "RomdataLevel.jpg", contestType);
					stored_sdCard_json_data = saveAndReadJsonSdCard
							.readFileFromSDCard("RomdataLevel.jpg");
					System.out.println("else stored_sdCard_json_data is:"
							+ stored_sdCard_json_data);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
