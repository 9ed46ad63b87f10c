/*
 * Builds the saved history of levels played in a level contest. getStrJsonObj reads the level file
 * written earlier and rebuilds its entries as ParceableJsonStorage objects. It then appends the
 * current result with a timestamp, unless that level is already listed, and hands everything to
 * getJsonArray. getJsonArray serialises the ids plus a result_data array of level/time objects.
 */
package com.cyvitec.contest.app.sdk;

import static com.cyvitec.contest.app.sdk.PlayGameUtils.*;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//all data is stored in parcelable class
//final json object is create by using the parcelable class data
public final class CreateJson {
	/**
	 * Level/time entries in file order; replaced as a whole once the saved array is reached while
	 * parsing.
	 */
	private ArrayList<ParceableJsonStorage> parceableData;
	private String task_id, user_id, isMultiShot, deviceId, resultData;
	private Context context;
	/**
	 * Set when the saved history already holds resultData. Nothing clears it, so it stays true for
	 * later calls on the same instance.
	 */
	private boolean isLevelAlreadyPlayed = false;

	protected CreateJson(Context context, String task_id, String user_id,
			String isMultiShot, String deviceId, String resultData) {
		this.task_id = task_id;
		this.user_id = user_id;
		this.isMultiShot = isMultiShot;
		this.deviceId = deviceId;
		this.resultData = resultData;
		this.context = context;
		parceableData = new ArrayList<ParceableJsonStorage>();
	}

	@SuppressWarnings("deprecation")
	public String getJsonArray(List<ParceableJsonStorage> parceableData,
			String task_id, String deviceId, String isMultiShot, String user_id) {
		JSONArray array_of_values = new JSONArray();
		JSONObject jsonObj = new JSONObject();
		try {

			jsonObj.put(PARAM_TASK_ID, task_id);
			jsonObj.put(PARAM_USER_ID, this.user_id);
			jsonObj.put(IS_MULTISHOT, isMultiShot);
			jsonObj.put(PARAM_DEVICE_ID, this.deviceId);

			for (int i = 0; i < parceableData.size(); i++) {

				JSONObject object = new JSONObject();
				object.put("level", parceableData.get(i).getLevel());
				object.put("time", parceableData.get(i).getTime());
				array_of_values.put(object);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// result_data is added after the loop, so an exception while building entries still yields
		// the ids set so far and whatever entries were put.
		try {
			jsonObj.put(PARAM_RESULT_DATA, array_of_values);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		System.out.println("Added json data is:" + jsonObj.toString());

		return jsonObj.toString();
	}

	public String getStrJsonObj() {

		SaveAndReadJsonSdCard saveAndReadJsonSdCard = new SaveAndReadJsonSdCard(
				context);
		String prev_saved_data = saveAndReadJsonSdCard
				.readFileFromSDCard(FILE_NAME_FOR_LEVEL);

		// A read or parse failure is only printed. If it happens before the saved array is
		// reached, the ids stay as given to the constructor and the list keeps its earlier
		// contents, which are empty on a first call.
		try {
			JSONObject jsonObject;
			jsonObject = new JSONObject(prev_saved_data);
			task_id = jsonObject.getString(PARAM_TASK_ID);
			deviceId = jsonObject.getString(PARAM_DEVICE_ID);
			isMultiShot = jsonObject.getString(IS_MULTISHOT);
			user_id = jsonObject.getString(PARAM_USER_ID);

			JSONArray jsonArray = jsonObject.getJSONArray(PARAM_RESULT_DATA);

			parceableData = new ArrayList<ParceableJsonStorage>();
			for (int i = 0; i < jsonArray.length(); i++) {

				JSONObject jsonObj = jsonArray.getJSONObject(i);
				ParceableJsonStorage parceableJsonStorage = new ParceableJsonStorage();
				parceableJsonStorage.setLevel(jsonObj.getString("level"));
				parceableJsonStorage.setTime(jsonObj.getString("time"));
				parceableData.add(parceableJsonStorage);

				// Levels are compared as strings, so "3" and "03" count as different levels.
				if (parceableData.get(i).getLevel().equals(resultData)) {
					isLevelAlreadyPlayed = true;
					System.out.println("isLevelAlreadyPlayed");
				}
			}
			System.out.println("file exits");

		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!isLevelAlreadyPlayed) {
			// Timestamp pattern yyyy/MM/dd HH:mm:ss, using the device's default time zone.
			DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			Date date = new Date();
			ParceableJsonStorage parceableJsonStorage = new ParceableJsonStorage();
			parceableJsonStorage.setLevel(resultData);
			parceableJsonStorage.setTime(df.format(date));
			parceableData.add(parceableJsonStorage);
		}
		return getJsonArray(parceableData, task_id, deviceId, isMultiShot,
				user_id);
	}
}
