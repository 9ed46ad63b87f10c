/*
 * Tracks one contest session for a game activity and reports its result. init copies the launch
 * intent's extras into the shared static fields of PlayGameUtils. For a time contest, the
 * lifecycle callbacks record a start mark and add up each pause gap. submitContestTypeResult
 * either posts the result in the background when the network is up or stores it on the device when
 * it is not. Instances are cached per Activity through getContestAppInstance, and init has to run
 * first, since every other call branches on the fields it fills.
 */
package com.cyvitec.contest.app.sdk;

import static com.cyvitec.contest.app.sdk.PlayGameUtils.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.io.File;

import org.json.JSONObject;

public final class ContestAppMain extends BaseContestApp {
	/**
	 * Times are epoch milliseconds from System.currentTimeMillis, and -1 marks a mark not yet set.
	 * WASTED_TIME adds up every pause-to-resume gap so that totalPlayedTime can subtract it from
	 * the session length.
	 */
	private long APP_START_TIME = -1, WASTED_TIME = 0, onPausetimeInMills = -1, onResumetimeInMills = -1;
	private Activity activity;
	/**
	 * Static, so each new instance replaces the preferences that submitContestTypeResult writes
	 * to.
	 */
	private static SharedPreferences mSharedPreferences;
	private String device_Id = "";
	/**
	 * Set by init to "1" for a multishot contest and "0" otherwise, and sent with every submission
	 * or stored record.
	 */
	private static String paramIsMultiShot = "";
	private static ContestAppMain instance;

	private ContestAppMain(Activity activity) {
		this.activity = activity;
		PlayGameDeviceIdReceiver receiver = new PlayGameDeviceIdReceiver();
		// Hashed once per instance; offline score and time records carry this value.
		device_Id = receiver.getHashedDeivceId(activity);
		mSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this.activity);

	}

	/**
	 * Renders a duration as HH:mm:ss with two-digit fields, taking hours modulo 24, so only the
	 * part under one day shows. Example: 5,430,000 ms is 1 hour, 30 minutes and 30 seconds, giving
	 * "01:30:30".
	 */
	private String formatTime(long mill_seconds) {
		long seconds = (mill_seconds / 1000) % 60;
		long minutes = (mill_seconds / (60 * 1000)) % 60;
		long hours = (mill_seconds / (60 * 60 * 1000)) % 24;
		String diff = "";
		diff += String.format("%02d:%02d:%02d", hours, minutes, seconds);
		return diff;
	}

	public static ContestAppMain getContestAppInstance(Activity activity) {
		// The cached instance is kept only while the same Activity asks for it. A different
		// Activity gets a fresh instance, which starts with unset timing marks.
		if (instance == null || instance.activity != activity) {
			instance = new ContestAppMain(activity);
		}
		return instance;
	}

	/**
	 * Clears the shared contest fields so that a launch without extras is not treated as a
	 * contest.
	 */
	private static void reset() {
		CONTEST_TYPE = "";
		IS_APP_RUNNING_FRM_CONTEST = false;
		IS_MULTISORTED = false;
		TASK_ID = "";
		USER_ID = "";
		CONTEST_VALUE = "";
	}

	public void init() {
		Intent get_save_data_intent = activity.getIntent();
		if (null == get_save_data_intent
				|| null == get_save_data_intent.getExtras()) {
			reset();
		} else {
			Bundle bundle = get_save_data_intent.getExtras();
			if (null != bundle) {
				// Bundle gives null for a missing string key, and later calls invoke equals on
				// CONTEST_TYPE, so a contest launch needs the contest type present.
				CONTEST_TYPE = bundle.getString(KEY_CONTEST_TYPE);
				IS_APP_RUNNING_FRM_CONTEST = bundle
						.getBoolean(KEY_IS_APP_RUNNING_FRM_CONTEST);
				IS_MULTISORTED = bundle.getBoolean(KEY_IS_MULTISORTED);
				TASK_ID = bundle.getString(KEY_TASK_ID);
				USER_ID = bundle.getString(KEY_USER_ID);
				CONTEST_VALUE = bundle.getString(KEY_CONTEST_VALUE);

				System.out.println("Bundle values are: " + CONTEST_TYPE + " "
						+ IS_APP_RUNNING_FRM_CONTEST + " " + IS_MULTISORTED
						+ " " + TASK_ID + " " + USER_ID + " " + CONTEST_VALUE);
				if (IS_MULTISORTED) {
					paramIsMultiShot = "1";
				} else {
					paramIsMultiShot = "0";
				}
				File contestFileLevel = new File(activity.getDir(
						INTERNAL_STORAGE_DIR_NAME, Context.MODE_PRIVATE),
						FILE_NAME_FOR_LEVEL);
				// For a level contest, any level file left in the app's private Local directory is
				// deleted before play begins.
				if (contestFileLevel.exists()
						&& CONTEST_TYPE_LEVEL.equals(CONTEST_TYPE)) {
					contestFileLevel.delete();

				}

			} else {
				reset();
			}
		}
	}

	@Override
	public void onDistroy() {
		// Only a time contest keeps timing state. Zeroing the pause mark makes the next onResume
		// treat it as unset (<= 0).
		if (IS_APP_RUNNING_FRM_CONTEST) {
			if (CONTEST_TYPE.equals(CONTEST_TYPE_TIME)) {
				APP_START_TIME = 0;
				onResumetimeInMills = 0;
				onPausetimeInMills = 0;
			}
		}
	}

	@Override
	public void onPause() {
		if (IS_APP_RUNNING_FRM_CONTEST) {
			if (CONTEST_TYPE.equals(CONTEST_TYPE_TIME)) {
				// The next onResume reads this mark to measure how long the game was in the
				// background.
				onPausetimeInMills = System.currentTimeMillis();
				System.out.println("onPause" + formatTime(onPausetimeInMills));
			}
		}
	}

	@Override
	public void onResume() {
		if (IS_APP_RUNNING_FRM_CONTEST) {
			if (CONTEST_TYPE.equals(CONTEST_TYPE_TIME)) {
				onResumetimeInMills = System.currentTimeMillis();
				// A pause mark of -1 or 0 means no pause was recorded, either on the first resume
				// or after onDistroy. It is then set to now, so this resume adds nothing to
				// WASTED_TIME.
				if (onPausetimeInMills <= 0) {
					onPausetimeInMills = System.currentTimeMillis();
				}
				// Example: a pause at t=100,000 and a resume at t=160,000 add 60,000 ms of wasted
				// time.
				WASTED_TIME = WASTED_TIME
						+ (onResumetimeInMills - onPausetimeInMills);

				System.out.println("onResume onResumetimeInMills"
						+ formatTime(onResumetimeInMills));
				System.out.println("onResume onPausetimeInMills"
						+ formatTime(onPausetimeInMills));
				System.out.println("onResume wastedTime"
						+ formatTime(WASTED_TIME));
			}
		}
	}

	@Override
	public void onStart() {
		if (IS_APP_RUNNING_FRM_CONTEST) {
			if (CONTEST_TYPE.equals(CONTEST_TYPE_TIME)) {
				// totalPlayedTime measures from this start mark, and each later onStart overwrites
				// it.
				APP_START_TIME = System.currentTimeMillis();
				System.out.println("onStart " + formatTime(APP_START_TIME));
			}
		}
	}

	/**
	 * Returns whole minutes played: now minus the start mark minus paused time, passed through
	 * formatTime and read back as hours*60 + minutes + seconds/60, then truncated. Example:
	 * 5,430,000 ms gives "01:30:30", so 60 + 30 + 0.5 = 90.5, returned as "90".
	 */
	private String totalPlayedTime() {
		long scoreSubmittedTime = System.currentTimeMillis();
		System.out.println("totalPlayedTime score submitted time: "
				+ formatTime(scoreSubmittedTime));

		String total_time = formatTime(scoreSubmittedTime - APP_START_TIME
				- WASTED_TIME);
		String times[] = total_time.split(":");
		double toatalTime = 0;
		toatalTime += Double.parseDouble(times[0]) * 60;
		toatalTime += Double.parseDouble(times[1]);
		toatalTime += Double.parseDouble(times[2]) / 60;

		System.out.println("total played time in contest App: " + (int) toatalTime);

		return (int) toatalTime + "";
	}

	@Override
	public void submitContestTypeResult(String resultData) {
		System.out.println("Result value is:" + resultData);
		System.out.println("submitContestTypeResult is called");
		// Nothing is sent or stored unless the app was launched from a contest.
		if (IS_APP_RUNNING_FRM_CONTEST) {

			// commit writes the contest type to the default preferences synchronously, before any
			// branch runs.
			mSharedPreferences.edit().putString(KEY_CONTEST_TYPE, CONTEST_TYPE)
					.commit();
			System.out.println("isAppRunningFromContest is true");
			if (check_nwt_state.isNetworkAvailable(activity)) {

				// Multishot contests submit every result without comparing it with CONTEST_VALUE.
				// A time contest sends played minutes instead of resultData.
				if (IS_MULTISORTED) {
					System.out.println("contest is multishot");
					if (CONTEST_TYPE.equals(app_contest_type_time)) {

						AsynSubmitGameData asynSubmitGameData = new AsynSubmitGameData(
								activity, USER_ID, TASK_ID, totalPlayedTime(),
								paramIsMultiShot, CONTEST_TYPE);
						asynSubmitGameData.execute();
						System.out.println("contest type is time");
					} else if (CONTEST_TYPE.equals(app_contest_type_score)
							|| CONTEST_TYPE.equals(app_contest_type_level)) {

						AsynSubmitGameData asynSubmitGameData = new AsynSubmitGameData(
								activity, USER_ID, TASK_ID, resultData,
								paramIsMultiShot, CONTEST_TYPE);
						asynSubmitGameData.execute();
						System.out.println("contest type is level or score");
					}
				} else {

					// Single-shot contests submit only when the target in CONTEST_VALUE is met.
					// Both sides are parsed as integers, so non-numeric text throws
					// NumberFormatException out of this method.
					System.out.println("Contest type value is "+CONTEST_TYPE);
					System.out.println("Contest value is "+CONTEST_VALUE);
					System.out.println("contest is singleshot");
					if (CONTEST_TYPE.equals(app_contest_type_time)) {
						
						// Time target: played minutes must reach the value, e.g. 90 minutes
						// against "60" submits. totalPlayedTime is computed again for the value
						// that is sent.
						if(Integer.parseInt(totalPlayedTime())>=Integer.parseInt((CONTEST_VALUE).trim()))
						{
							AsynSubmitGameData asynSubmitGameData = new AsynSubmitGameData(
									activity, USER_ID, TASK_ID, totalPlayedTime(),
									paramIsMultiShot, CONTEST_TYPE);
							asynSubmitGameData.execute();	
						}else
						{
							System.out.println("app_contest_type_time Not Achiveddddddddddddddd");
							System.out.println(CONTEST_TYPE);
						}
						System.out.println("contest type is time");
					} else if (CONTEST_TYPE.equals(app_contest_type_score)) {
						
						// Score target: the result must be at or above the value, e.g. "120"
						// against "100" submits.
						if(Integer.parseInt(resultData.trim())>=Integer.parseInt((CONTEST_VALUE).trim()))
						{
							AsynSubmitGameData asynSubmitGameData = new AsynSubmitGameData(
									activity, USER_ID, TASK_ID, resultData,
									paramIsMultiShot, CONTEST_TYPE);
							asynSubmitGameData.execute();
						}else
						{
							System.out.println("app_contest_type_score Not Achiveddddddddddddddd");
							System.out.println(CONTEST_TYPE);
						}
						
					} else if (CONTEST_TYPE.equals(app_contest_type_level)) {
						System.out.println("app_contest_type_level PlayGameUtils.CONTEST_TYPE");
						
						// Level target runs the other way: the result must be at or below the
						// value, e.g. "7" against "10" submits and "12" does not.
						if(Integer.parseInt(resultData.trim())<=Integer.parseInt((CONTEST_VALUE).trim()))
						{
							AsynSubmitGameData asynSubmitGameData = new AsynSubmitGameData(
									activity, USER_ID, TASK_ID, resultData,
									paramIsMultiShot, CONTEST_TYPE);
							asynSubmitGameData.execute();	
						}else
						{
							System.out.println("app_contest_type_level Not Achiveddddddddddddddd");
							System.out.println(CONTEST_TYPE);
						}
						
					}
				}
			} else {
				// With no network the result is kept on the device. Only the level branch checks
				// the target; score and time records are written whatever their value, for
				// multishot and single-shot alike.
				System.out.println("else part is called");

				if (CONTEST_TYPE.equals(CONTEST_TYPE_LEVEL)) {
					System.out.println("else part level is called");

					if(Integer.parseInt(resultData.trim())<=Integer.parseInt((CONTEST_VALUE).trim()))
					{
						StoreLevelData levelData = new StoreLevelData(activity,
								paramIsMultiShot, resultData, CONTEST_TYPE);
						levelData.storeLevelData();
					}
					

				} else if (CONTEST_TYPE.equals(CONTEST_TYPE_SCORE)) {
					System.out.println("else part score is called");

					SaveAndReadJsonSdCard saveAndReadJsonSdCard = new SaveAndReadJsonSdCard(
							activity);
					// Record layout: task id, user id, result, multishot flag and hashed device
					// id, written to the score file for this contest type.
					JSONObject jsonObj = new JSONObject();

					try {

						jsonObj.put(PARAM_TASK_ID, TASK_ID);
						jsonObj.put(PARAM_USER_ID, USER_ID);
						jsonObj.put(PARAM_RESULT_DATA, resultData);
						jsonObj.put(IS_MULTISHOT, paramIsMultiShot);
						jsonObj.put(PARAM_DEVICE_ID, device_Id);

						saveAndReadJsonSdCard.writeFileOnSDCard(
								(jsonObj).toString(), FILE_NAME_FOR_SCORE,
								CONTEST_TYPE);

					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (CONTEST_TYPE.equals(CONTEST_TYPE_TIME)) {
					System.out.println("else part time is called");

					SaveAndReadJsonSdCard saveAndReadJsonSdCard = new SaveAndReadJsonSdCard(
							activity);
					JSONObject jsonObj = new JSONObject();

					try {

						jsonObj.put(PARAM_TASK_ID, TASK_ID);
						jsonObj.put(PARAM_USER_ID, USER_ID);
						// Stores the played minutes from totalPlayedTime rather than resultData.
						jsonObj.put(PARAM_RESULT_DATA, totalPlayedTime());
						jsonObj.put(IS_MULTISHOT, paramIsMultiShot);
						jsonObj.put(PARAM_DEVICE_ID, device_Id);

						saveAndReadJsonSdCard.writeFileOnSDCard(
								(jsonObj).toString(), FILE_NAME_FOR_TIME,
								CONTEST_TYPE);

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
