/*
 * Shared constants and mutable state for the contest code: intent extra keys, JSON field names,
 * file names, contest type names and submission endpoints. It also holds static fields that
 * ContestAppMain.init fills and that other classes read through a static import.
 */
package com.cyvitec.contest.app.sdk;

public class PlayGameUtils {
	/** final String KeyWords */
	static final String FILE_NAME_FOR_SCORE = "RomdataScore.jpg";
	static final String FILE_NAME_FOR_LEVEL = "RomdataLevel.jpg";
	static final String FILE_NAME_FOR_TIME = "Romdatatime.jpg";
	static final String CONTEST_TYPE_TIME = "time";
	static final String CONTEST_TYPE_SCORE = "score";
	static final String CONTEST_TYPE_LEVEL = "level";
	/**
	 * Extra keys that init reads from the launching intent. KEY_TASK_ID has the same text as
	 * PARAM_TASK_ID but names the intent extra, not the JSON field.
	 */
	static final String KEY_CONTEST_TYPE = "contest_type";
	static final String KEY_IS_APP_RUNNING_FRM_CONTEST = "isAppRunningFromContest";
	static final String KEY_TASK_ID = "task_id";
	static final String KEY_IS_MULTISORTED = "isMultishoted";
	static final String KEY_USER_ID = "user_id";
	static final String KEY_CONTEST_VALUE = "contestValue";
	static final String KEY_SAVED_JSON = "savedJson";
	static final String INTERNAL_STORAGE_DIR_NAME = "Local";
	/**
	 * Field names used in submitted and stored JSON records.
	 */
	static final String PARAM_TASK_ID = "task_id";
	static final String PARAM_USER_ID = "userid";
	static final String PARAM_RESULT_DATA = "result_data";
	static final String PARAM_DEVICE_ID = "device_id";
	static final String URL_SEND_RESULT = "http://scoreboard.example/external/game-score-submit";
	static final String URL_FOR_LEVEL_DEND_RESULT = "http://scoreboard.example/external/level-score-submit";
	static final String IS_MULTISHOT = "isMultishot";
	static final String NET_NOT_AVAI_MSG = "No network available.";

	/** Global Variables */
	static String CONTEST_TYPE = "";
	/**
	 * Process-wide contest state, set by init or reset and read by the lifecycle callbacks and
	 * submitContestTypeResult. Every ContestAppMain instance sees the same values.
	 */
	static String TASK_ID = "";
	static String USER_ID = "";
	static String CONTEST_VALUE = "";
	static boolean IS_APP_RUNNING_FRM_CONTEST = false;
	static boolean IS_MULTISORTED = false;
	static final boolean IS_DEBUG = true;
}
