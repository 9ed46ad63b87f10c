/*
 * Checks the exit dialog, the background gallery and the contest-app promotion dialog through the
 * UI, using Robolectric's records of the latest dialog and the next started activity. Each
 * exit-dialog button is pressed after a fresh back press, since any press closes the dialog. Ad
 * calls are counted from log lines. Whether the promotion shows depends on the test server's
 * contest flag and on whether the contest app package is installed.
 */
package com.ant.wild.game.smasher.wild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import server.ServerStandIn;

@RunWith(GameTestRunner.class)
public class DialogsTest {
	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void exitDialogNoRateAndYes() {
		GameDriver d = GameDriver.start();
		d.game.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Do you want to leave Ant Smasher ..?", text(dialog, R.id.dialogMessage));
		assertEquals("Rate Ant Smasher", text(dialog, R.id.rateButton));
		assertNotNull(((TextView) dialog.findViewById(R.id.yesButton)).getTypeface());
		assertEquals(R.style.Animations_SmileWindow, dialog.getWindow().getAttributes().windowAnimations);

		// Interstitial log lines are counted first, so the No button can be shown to add exactly
		// one.
		int interstitials = GameDriver.logs("OrangeApple", "show interstitial");
		dialog.findViewById(R.id.noButton).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(interstitials + 1, GameDriver.logs("OrangeApple", "show interstitial"));

		d.game.onBackPressed();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.rateButton).performClick();
		assertFalse(dialog.isShowing());
		// Rate closes the dialog and opens the store page for the game's own package.
		assertEquals("market://details?id=com.ant.wild.game.smasher.wild",
				shadowOf(d.game).getNextStartedActivity().getDataString());

		d.game.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
		// Yes shows the list ad once and finishes the activity.
		assertEquals(1, GameDriver.logs("OrangeApple", "show list ad"));
		assertTrue(d.game.isFinishing());
	}

	@Test
	public void exitDialogOfflineSkipsListAdAndStorePage() {
		GameDriver d = GameDriver.start();
		// Offline, Rate starts no activity, and Yes skips the list ad but still finishes the
		// activity.
		GameDriver.offline();
		d.game.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.rateButton).performClick();
		assertNull(shadowOf(d.game).getNextStartedActivity());
		d.game.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
		assertEquals(0, GameDriver.logs("OrangeApple", "show list ad"));
		assertTrue(d.game.isFinishing());
	}

	@Test
	public void galleryStoresTheChosenBackgroundForTheNextGameAndCancelLeavesIt() {
		GameDriver d = GameDriver.start();
		d.tap(GameDriver.sprite(d.scene(), "menu/setting.png"));
		d.run(0.5);
		d.tap(GameDriver.sprite(d.scene(), "setting/changeBg.png"));
		d.run(0.8);
		// The change-background button starts the gallery; its intent is reused to build the
		// gallery activity three times.
		Intent intent = shadowOf(d.game).getNextStartedActivity();
		GallleryAssets gallery = Robolectric.buildActivity(GallleryAssets.class, intent).setup().get();
		Gallery images = gallery.findViewById(R.id.Gallery01);
		// Six backgrounds are offered. Picking index 3 and setting it saves pic_id 3 and closes
		// the gallery.
		assertEquals(6, images.getAdapter().getCount());
		images.setSelection(3);
		gallery.findViewById(R.id.btn_setBackground).performClick();
		assertTrue(gallery.isFinishing());
		assertEquals(3, PreferenceManager.getDefaultSharedPreferences(gallery).getInt("pic_id", 0));

		d.tap(GameDriver.sprite(d.scene(), "setting/play.png"));
		d.run(0.5);
		d.tap(GameDriver.sprite(d.scene(), "levels/easy.png"));
		d.run(0.5);
		// A new game then draws its background from gfx/3.jpg.
		assertTrue(GameDriver.asset(d.scene().getBackground().getSprite()).contains("gfx/3.jpg"));

		// Cancel, and then the back key, each close the gallery and leave pic_id at 3, even after
		// a different image was selected.
		gallery = Robolectric.buildActivity(GallleryAssets.class, intent).setup().get();
		((Gallery) gallery.findViewById(R.id.Gallery01)).setSelection(5);
		gallery.findViewById(R.id.btn_cancel).performClick();
		assertTrue(gallery.isFinishing());
		gallery = Robolectric.buildActivity(GallleryAssets.class, intent).setup().get();
		((Gallery) gallery.findViewById(R.id.Gallery01)).setSelection(4);
		gallery.onBackPressed();
		assertTrue(gallery.isFinishing());
		assertEquals(3, PreferenceManager.getDefaultSharedPreferences(gallery).getInt("pic_id", 0));
	}

	@Test
	public void playNWinPromoShowsWhileAContestRunsAndTheContestAppIsMissing() {
		// A contest is running and the contest app is missing, so the promotion dialog appears;
		// the flag is reset at once so other tests start without a contest.
		ServerStandIn.setContestRunning(true);
		GameDriver d = GameDriver.start();
		d.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		ServerStandIn.setContestRunning(false);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Ant Smasher", text(dialog, R.id.dialogTitle));
		assertTrue(text(dialog, R.id.dialogMessage).contains("Ant Smasher then try it with Play N Win"));
		// Install closes the dialog and opens the store page of the contest app package.
		dialog.findViewById(R.id.btn_install).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("market://details?id=com.play.win.contest.prize",
				shadowOf(d.game).getNextStartedActivity().getDataString());
	}

	@Test
	public void playNWinPromoStaysAwayWithTheContestAppOrWithoutAContest() {
		GameDriver.prepareDevice();
		ServerStandIn.setContestRunning(false);
		int checks = ServerStandIn.count("/service/webser/user_check_ws.php");
		GameDriver d = GameDriver.start();
		// The test waits on the user-check request instead of a dialog, since an absent dialog has
		// no event to wait for; a further second of running confirms none appeared.
		d.waitFor(() -> ServerStandIn.count("/service/webser/user_check_ws.php") == checks + 1);
		d.run(1);
		assertNull(ShadowDialog.getLatestDialog());

		// Second launch: a contest is running but the contest app is installed, and still no
		// dialog shows.
		ServerStandIn.setContestRunning(true);
		PackageInfo contestApp = new PackageInfo();
		contestApp.packageName = "com.play.win.contest.prize";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(contestApp);
		d = GameDriver.start();
		d.waitFor(() -> ServerStandIn.count("/service/webser/user_check_ws.php") == checks + 2);
		d.run(1);
		ServerStandIn.setContestRunning(false);
		assertNull(ShadowDialog.getLatestDialog());
	}
}
