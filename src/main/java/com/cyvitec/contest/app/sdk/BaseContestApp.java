package com.cyvitec.contest.app.sdk;

/**
 * Base of the SDK's entry point: the lifecycle hooks and the result submission it answers, the
 * network check and the contest types.
 */
public abstract class BaseContestApp {
	/**
	 * Each instance gets its own network checker. The type fields repeat PlayGameUtils' contest
	 * type constants for subclasses.
	 */
	protected final CheckNetworkState check_nwt_state = new CheckNetworkState();
	protected final String app_contest_type_time = PlayGameUtils.CONTEST_TYPE_TIME;
	protected final String app_contest_type_score = PlayGameUtils.CONTEST_TYPE_SCORE;
	protected final String app_contest_type_level = PlayGameUtils.CONTEST_TYPE_LEVEL;

	public abstract void onStart();

	public abstract void onResume();

	public abstract void onPause();

	public abstract void onDistroy();

	public abstract void submitContestTypeResult(String resultData);
}
