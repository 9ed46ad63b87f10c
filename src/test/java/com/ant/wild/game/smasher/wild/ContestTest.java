/*
 * Runs the contest-result, resubmission and install-referrer paths end to end under Robolectric
 * against a local test server. The main checks are the server's post count per path and the fields
 * of its last post. Each test reads a count before acting and compares it afterwards, so posts
 * from earlier tests do not matter. Results come either from a full game started with contest
 * extras or straight from the SDK entry point that sdk builds. The offline cases are checked
 * through files in the app's private Local directory and the service intents that are started.
 */
package com.ant.wild.game.smasher.wild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.ant.wild.game.smasher.other.ContestApp;
import com.cyvitec.contest.app.sdk.BroadcastNetworkAvailable;
import com.cyvitec.contest.app.sdk.ContestAppMain;
import com.cyvitec.contest.app.sdk.ResubmitResultService;
import com.ralrorel.reward.HttpPostRequest;
import com.ralrorel.reward.InstallReferrer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import server.ServerStandIn;

@RunWith(GameTestRunner.class)
public class ContestTest {
	/**
	 * Server path that takes score and time results; the level path below takes level results.
	 */
	private static final String SCORE_PATH = "/external/game-score-submit";
	private static final String LEVEL_PATH = "/external/level-score-submit";
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Builds the launch intent with the contest extras the SDK reads. task_id is always T7, so the
	 * task id of every post can be checked against it.
	 */
	private static Intent contest(String type, boolean multiShot, String user, String value) {
		return new Intent(RuntimeEnvironment.getApplication(), MenuScreen.class)
				.putExtra("contest_type", type).putExtra("isAppRunningFromContest", true)
				.putExtra("isMultishoted", multiShot).putExtra("task_id", "T7")
				.putExtra("user_id", user).putExtra("contestValue", value);
	}

	/** The SDK as a contest app starts it: its entry point on an activity with the contest extras. */
	private static ContestAppMain sdk(Intent intent) {
		// The device is prepared first, so the device id, the permission and the test server are
		// in place before init.
		GameDriver.prepareDevice();
		Activity activity = Robolectric.buildActivity(Activity.class, intent).create().get();
		// The instance is bound to an activity whose intent carries the contest extras, and init
		// runs before any result is submitted.
		ContestAppMain main = ContestAppMain.getContestAppInstance(activity);
		main.init();
		return main;
	}

	/**
	 * Result files kept while offline live in the private Local directory, one name per contest
	 * type.
	 */
	private File stored(String name) {
		return new File(app.getDir("Local", Context.MODE_PRIVATE), name);
	}

	/**
	 * The contest type is kept in the default preferences; once a contest is finished it becomes
	 * the empty string.
	 */
	private String contestType() {
		return PreferenceManager.getDefaultSharedPreferences(app).getString("contest_type", null);
	}

	/**
	 * Makes the package manager report the contest app package as installed.
	 */
	private void installContestApp() {
		PackageInfo contestApp = new PackageInfo();
		contestApp.packageName = "com.play.win.contest.prize";
		shadowOf(app.getPackageManager()).installPackage(contestApp);
	}

	private static void online() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Sets a connected Wi-Fi network as the active one, which undoes GameDriver.offline.
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, true));
	}

	@Test
	public void scoreContestResultIsPostedWhenTheGameStopsAndAccepted() {
		// Single-shot score contest with a target of 4: two smashed ants on easy give 4 points,
		// and stopping from the pause dialog sends them.
		GameDriver d = GameDriver.start(contest("score", false, "U1", "4"));
		int posts = ServerStandIn.count(SCORE_PATH);
		d.play("levels/easy.png");
		d.tap(d.antOnScreen());
		d.tap(d.antOnScreen());
		d.run(0.05);
		d.game.onBackPressed();
		d.tap(GameDriver.sprite(d.scene().getChildScene(), "dailog/stop_new.png"));
		// The post must land and the stored contest type must also be cleared to the empty string.
		d.waitFor(() -> ServerStandIn.count(SCORE_PATH) == posts + 1 && "".equals(contestType()));
		Map<String, String> post = ServerStandIn.last(SCORE_PATH);
		assertEquals("4", post.get("result_data"));
		assertEquals("true", post.get("https"));
		assertEquals("T7", post.get("task_id"));
		assertEquals("U1", post.get("userid"));
		// A false multiShot extra is posted as 0.
		assertEquals("0", post.get("isMultishot"));
		// The device id is sent as a 32-character lowercase hex string, not as the raw ANDROID_ID.
		assertTrue(post.get("device_id").matches("[0-9a-f]{32}"));
	}

	@Test
	public void levelResultStoredOfflineIsClearedWhenAcceptedAndLevelsPastTheTargetAreNotSent() throws IOException {
		ContestAppMain main = sdk(contest("level", false, "U1", "3"));
		// Offline, the level result is written to disk and handed to ResubmitResultService in its
		// savedJson extra.
		GameDriver.offline();
		main.submitContestTypeResult("2");
		assertTrue(stored("RomdataLevel.jpg").exists());
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(ResubmitResultService.class.getName(), service.getComponent().getClassName());
		assertTrue(service.getStringExtra("savedJson").contains("\"level\":\"2\""));

		// Back online, the same submission posts once and deletes the stored file.
		online();
		int posts = ServerStandIn.count(LEVEL_PATH);
		main.submitContestTypeResult("2");
		GameDriver.waitFor(() -> !stored("RomdataLevel.jpg").exists());
		assertEquals(posts + 1, ServerStandIn.count(LEVEL_PATH));
		assertTrue(ServerStandIn.last(LEVEL_PATH).get("result_data").contains("\"level\":\"2\""));

		// The target is 3, and level 5 goes past it on a single shot, so no post follows even
		// after a second of running.
		main.submitContestTypeResult("5");
		GameDriver.run(1);
		assertEquals(posts + 1, ServerStandIn.count(LEVEL_PATH));

		// an unreadable stored level file still keeps, and then sends, the level just played
		GameDriver.offline();
		// Overwrites the stored file with truncated JSON before each submission, offline and then
		// online; the level just played is still kept and then sent.
		unreadable(stored("RomdataLevel.jpg"));
		main.submitContestTypeResult("1");
		assertTrue(shadowOf(app).getNextStartedService().getStringExtra("savedJson").contains("\"level\":\"1\""));
		online();
		unreadable(stored("RomdataLevel.jpg"));
		main.submitContestTypeResult("1");
		GameDriver.waitFor(() -> ServerStandIn.count(LEVEL_PATH) == posts + 2);
		assertTrue(ServerStandIn.last(LEVEL_PATH).get("result_data").contains("\"level\":\"1\""));

		// With multishot on and the same target, level 4 is posted, which makes the third post.
		sdk(contest("level", true, "U1", "3")).submitContestTypeResult("4");
		GameDriver.waitFor(() -> ServerStandIn.count(LEVEL_PATH) == posts + 3);
	}

	private static void unreadable(File file) throws IOException {
		Files.write(file.toPath(), "{\"result_data\":".getBytes());
	}

	@Test
	public void refusedResultIsNotStoredAndUnansweredResultIsStoredForTheService() {
		// An empty user id: the server receives the post and refuses it, the contest type stays
		// score and no file is kept.
		ContestAppMain main = sdk(contest("score", true, "", "0"));
		int posts = ServerStandIn.count(SCORE_PATH);
		main.submitContestTypeResult("12");
		GameDriver.waitFor(() -> ServerStandIn.count(SCORE_PATH) == posts + 1);
		GameDriver.run(0.5);
		assertEquals("score", contestType());
		assertFalse(stored("RomdataScore.jpg").exists());

		main = sdk(contest("score", true, "U2", "0"));
		// While the server does not answer, the post goes unanswered, so the result is stored and
		// passed to the service. The finally block turns answering back on so later tests are not
		// affected.
		ServerStandIn.setAnswering(false);
		try {
			main.submitContestTypeResult("12");
			GameDriver.waitFor(() -> stored("RomdataScore.jpg").exists());
		} finally {
			ServerStandIn.setAnswering(true);
		}
		GameDriver.run(0.5);
		assertTrue(shadowOf(app).getNextStartedService().getStringExtra("savedJson").contains("\"userid\":\"U2\""));
	}

	@Test
	public void singleShotTargetsDecideWhatIsSentAndTimeIsTheMinutesPlayedLessThePausedTime() {
		// Target 50 on a single shot: 49 posts nothing and 50 posts once.
		ContestAppMain main = sdk(contest("score", false, "U3", "50"));
		int posts = ServerStandIn.count(SCORE_PATH);
		main.submitContestTypeResult("49");
		GameDriver.run(1);
		assertEquals(posts, ServerStandIn.count(SCORE_PATH));
		main.submitContestTypeResult("50");
		GameDriver.waitFor(() -> ServerStandIn.count(SCORE_PATH) == posts + 1);

		// Time contest: 150 seconds running, 600 paused, then about 40 of play. About 790 seconds
		// in all, less the 600 paused, leaves roughly 190, which is sent as 3 minutes.
		GameDriver d = GameDriver.start(contest("time", true, "U3", "0"));
		d.run(150);
		d.controller.pause();
		d.run(600);
		d.controller.resume();
		d.play("levels/easy.png");
		d.run(40);
		d.game.onBackPressed();
		d.tap(GameDriver.sprite(d.scene().getChildScene(), "dailog/stop_new.png"));
		d.waitFor(() -> ServerStandIn.count(SCORE_PATH) == posts + 2);
		assertEquals("3", ServerStandIn.last(SCORE_PATH).get("result_data"));
	}

	@Test
	public void offlineScoreIsResubmittedByTheServiceWhenTheNetworkReturns() {
		ContestAppMain main = sdk(contest("score", false, "U4", "0"));
		GameDriver.offline();
		// Offline, the score is stored, and it survives the SDK starting again before the network
		// returns.
		main.submitContestTypeResult("30");
		assertTrue(stored("RomdataScore.jpg").exists());
		// the game starts again before the network returns
		sdk(contest("score", false, "U4", "0"));
		// Started services are cleared, so the next one seen is the one the receiver starts.
		shadowOf(app).clearStartedServices();

		online();
		Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
		// The manifest registers BroadcastNetworkAvailable for connectivity changes; its onReceive
		// is then called directly.
		assertEquals(BroadcastNetworkAvailable.class.getName(), app.getPackageManager()
				.queryBroadcastReceivers(change, 0).get(0).activityInfo.name);
		new BroadcastNetworkAvailable().onReceive(app, change);
		Intent start = shadowOf(app).getNextStartedService();
		int posts = ServerStandIn.count(SCORE_PATH);
		// The service is run with the receiver's intent: it posts the stored 30, deletes the file
		// and stops itself.
		ServiceController<ResubmitResultService> service = Robolectric.buildService(ResubmitResultService.class, start);
		service.create().startCommand(0, 1);
		GameDriver.waitFor(() -> !stored("RomdataScore.jpg").exists());
		assertEquals(posts + 1, ServerStandIn.count(SCORE_PATH));
		assertEquals("30", ServerStandIn.last(SCORE_PATH).get("result_data"));
		assertTrue(shadowOf(service.get()).isStoppedBySelf());

		GameDriver.offline();
		sdk(contest("time", false, "U4", "0")).submitContestTypeResult("0");
		// Time results are stored under a lowercase-named file.
		assertTrue(stored("Romdatatime.jpg").exists());
	}

	@Test
	public void resubmitServiceStopsAfterEightRefusals() {
		GameDriver.prepareDevice();
		int posts = ServerStandIn.count(SCORE_PATH);
		// A result the server refuses: the service retries and stops itself after exactly eight
		// posts, and the extra second of running shows no ninth.
		Intent start = new Intent(app, ResubmitResultService.class).putExtra("savedJson",
				"{\"task_id\":\"T7\",\"userid\":\"U5\",\"result_data\":\"none\",\"isMultishot\":\"0\",\"device_id\":\"d\"}");
		ServiceController<ResubmitResultService> service = Robolectric.buildService(ResubmitResultService.class, start);
		service.create().startCommand(0, 1);
		GameDriver.waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
		GameDriver.run(1);
		assertEquals(posts + 8, ServerStandIn.count(SCORE_PATH));
	}

	@Test
	public void playNWinScoreIsPostedAtGameOverWhenTheContestAppIsInstalled() {
		ServerStandIn.setContestRunning(true);
		installContestApp();
		String path = "/service/webser/add_global_scores_ws.php";
		int posts = ServerStandIn.count(path);
		GameDriver d = GameDriver.start();
		// The contest details must reach the contest preferences before play starts.
		d.waitFor(() -> app.getSharedPreferences("contest", 0).contains("contestdeatail"));
		d.play("levels/easy.png");
		d.tap(d.antOnScreen());
		IEntity spider = d.scene().getChildByTag(2000);
		// One ant (2 points) and five spider taps (20 each) make the 102 posted at game over,
		// which is tag 4.
		for (int tap = 0; tap < 5; tap++) {
			spider.setPosition(200, 300);
			d.tap((Entity) spider);
		}
		d.waitFor(() -> ServerStandIn.count(path) == posts + 1);
		ServerStandIn.setContestRunning(false);
		assertEquals(4, d.tag());
		assertEquals("1", ServerStandIn.last(path).get("level"));
		assertEquals("102", ServerStandIn.last(path).get("score"));
		assertEquals("com.ant.wild.game.smasher.wild", ServerStandIn.last(path).get("p_name"));
	}

	@Test
	public void playNWinScoreKeptOfflineIsPostedLater() {
		GameDriver.prepareDevice();
		ServerStandIn.setContestRunning(true);
		installContestApp();
		String path = "/service/webser/add_global_scores_ws.php";
		int posts = ServerStandIn.count(path);
		ContestApp contest = new ContestApp(app);
		contest.checkNshowContestDialog();
		GameDriver.waitFor(() -> app.getSharedPreferences("contest", 0).contains("contestdeatail"));
		GameDriver.offline();
		// Offline, setScore keeps the score under lastscore plus the level number. The next online
		// call, with 0, posts the kept 50 and resets the key to 0.
		contest.setScore(50, 2);
		assertEquals(50, app.getSharedPreferences("contest", 0).getLong("lastscore2", 0));
		online();
		contest.setScore(0, 2);
		GameDriver.waitFor(() -> ServerStandIn.count(path) == posts + 1);
		ServerStandIn.setContestRunning(false);
		assertEquals("50", ServerStandIn.last(path).get("score"));
		assertEquals(0, app.getSharedPreferences("contest", 0).getLong("lastscore2", -1));
	}

	@Test
	public void installReferrerSendsTheDecodedReferrerAndNothingWhenEmpty() {
		GameDriver.prepareDevice();
		String path = "/referrer/install";
		int posts = ServerStandIn.count(path);
		Intent referral = new Intent("com.android.vending.INSTALL_REFERRER");
		assertEquals(InstallReferrer.class.getName(),
				app.getPackageManager().queryBroadcastReceivers(referral, 0).get(0).activityInfo.name);
		// Three broadcasts: no extra, an empty referrer and an encoded one. Only the last one
		// posts, URL-decoded, with the device id that prepareDevice wrote.
		new InstallReferrer().onReceive(app, referral);
		new InstallReferrer().onReceive(app, new Intent(referral).putExtra("referrer", ""));
		new InstallReferrer().onReceive(app, new Intent(referral).putExtra("referrer", "utm_source%3Dfriends"));
		GameDriver.waitFor(() -> ServerStandIn.count(path) >= posts + 1);
		// Half a second more after the first post shows that no second post follows.
		GameDriver.run(0.5);
		assertEquals(posts + 1, ServerStandIn.count(path));
		assertEquals("utm_source=friends", ServerStandIn.last(path).get("referrar"));
		assertEquals("9774d56d682e549c", ServerStandIn.last(path).get("device_id"));
		// A direct call of the post helper with a form-encoded body; the test server answers OK.
		assertEquals("OK", HttpPostRequest.post("http://reward-api.example" + path, "referrar=r&device_id=d"));
	}
}
