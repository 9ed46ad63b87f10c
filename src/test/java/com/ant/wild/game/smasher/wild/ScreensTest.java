/*
 * Drives the game through GameDriver and checks how its screens hang together. Each test taps
 * sprites found by asset name, advances the game clock with run(seconds) and reads the screen
 * reached from tag(). Ad, leaderboard and sound calls are counted with GameDriver.logs, since the
 * ad and audio classes log each call. Preferences are written or read directly to check that the
 * settings screen and the game agree.
 */
package com.ant.wild.game.smasher.wild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import com.ant.wild.game.smasher.supports.classses.CustomDialogExit;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

@RunWith(GameTestRunner.class)
public class ScreensTest {
	@Test
	public void mainMenuButtonsLeadOnAndScoreAndMoreGamesSlideBack() {
		GameDriver d = GameDriver.start();
		// The sound count is taken before the tap, so plays made while the menu was loading are
		// not counted.
		Sprite score = GameDriver.sprite(d.scene(), "menu/score.png");
		int sounds = GameDriver.logs("AndEngine", "Sound play mfx/antsmash.ogg");
		// Vibration and the smash sound follow the tap at once, while the leaderboard and the
		// interstitial only appear once a second of game time has run.
		d.tap(score);
		assertTrue(shadowOf((Vibrator) d.game.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
		assertEquals(sounds + 1, GameDriver.logs("AndEngine", "Sound play mfx/antsmash.ogg"));
		d.run(1);
		assertEquals(1, GameDriver.logs("Heyzap", "showLeaderboards"));
		assertEquals(1, GameDriver.logs("OrangeApple", "show interstitial"));
		// After that second the score button stands at x 156 again.
		assertEquals(156, score.getX(), 0.01);

		Sprite more = GameDriver.sprite(d.scene(), "menu/moregames.png");
		d.tap(more);
		d.run(1);
		assertEquals(2, GameDriver.logs("OrangeApple", "show interstitial"));
		assertEquals(160, more.getX(), 0.01);

		// each tap on the free-apps corner shows one ad, whichever network it picks
		int freeApps = shownAds();
		for (int tap = 1; tap <= 10; tap++) {
			d.tap(GameDriver.sprite(d.scene(), "adds/freeappsR.png"));
		}
		// The count is taken before the taps, so the ten taps must add exactly ten, wherever
		// earlier taps in this test sent their ads.
		assertEquals(freeApps + 10, shownAds());

		// Sound is turned off before the settings button is tapped, so the sound count taken at
		// the settings screen must not grow through back and play.
		PreferenceManager.getDefaultSharedPreferences(d.game).edit().putBoolean("isSoundEnable", false).commit();
		d.tap(GameDriver.sprite(d.scene(), "menu/setting.png"));
		d.run(0.5);
		// Tag 3 is the screen the settings button leads to.
		assertEquals(3, d.tag());
		int silent = GameDriver.logs("AndEngine", "Sound play");
		d.game.onBackPressed();
		d.tap(GameDriver.sprite(d.scene(), "menu/play.png"));
		d.run(0.5);
		assertEquals(2, d.tag());
		assertEquals(silent, GameDriver.logs("AndEngine", "Sound play"));
	}

	/**
	 * Sums the interstitial logs of the three networks the free-apps corner can pick from, so a
	 * test can check one ad per tap without knowing which network was picked.
	 */
	private static int shownAds() {
		return GameDriver.logs("AppBrain", "showInterstitial") + GameDriver.logs("OrangeApple", "show interstitial")
				+ GameDriver.logs("AppLovin", "show interstitial");
	}

	@Test
	public void difficultyCornerAdShowsTheListAd() {
		GameDriver d = GameDriver.start();
		d.tap(GameDriver.sprite(d.scene(), "menu/play.png"));
		d.run(0.5);
		// On the tag-2 screen the corner ad shows the list ad and leaves the screen as it is.
		d.tap(GameDriver.sprite(d.scene(), "adds/moregames.png"));
		assertEquals(1, GameDriver.logs("OrangeApple", "show list ad"));
		assertEquals(2, d.tag());
	}

	@Test
	public void settingsToggleSoundAndMusicAfterTheWobbleAndOpenTheGallery() {
		GameDriver d = GameDriver.start();
		d.tap(GameDriver.sprite(d.scene(), "menu/setting.png"));
		d.run(0.5);
		Scene settings = d.scene();
		AnimatedSprite soundIcon = (AnimatedSprite) GameDriver.sprite(settings, "setting/mute.png");
		// The music icon is found by its place, second from the end of the settings screen's
		// children.
		AnimatedSprite musicIcon = (AnimatedSprite) settings.getChildByIndex(settings.getChildCount() - 2);
		assertEquals(1, soundIcon.getCurrentTileIndex());
		d.tap(GameDriver.sprite(settings, "setting/sound.png"));
		// At 0.3 s the preference is still on and by 0.8 s it is off, so the toggle lands between
		// those two times after the tap.
		d.run(0.3);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(d.game).getBoolean("isSoundEnable", true));
		d.run(0.5);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(d.game).getBoolean("isSoundEnable", true));
		assertEquals(0, soundIcon.getCurrentTileIndex());
		d.tap(GameDriver.sprite(settings, "setting/music.png"));
		d.run(0.8);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(d.game).getBoolean("isMusicEnable", true));
		assertEquals(0, musicIcon.getCurrentTileIndex());
		// A second tap on sound switches it back, and its icon returns to tile 1.
		d.tap(GameDriver.sprite(settings, "setting/sound.png"));
		d.run(0.8);
		assertEquals(1, soundIcon.getCurrentTileIndex());

		d.tap(GameDriver.sprite(settings, "setting/changeBg.png"));
		d.run(0.8);
		assertEquals(GallleryAssets.class.getName(),
				shadowOf(d.game).getNextStartedActivity().getComponent().getClassName());
		d.tap(GameDriver.sprite(settings, "setting/play.png"));
		d.run(0.5);
		assertEquals(2, d.tag());
	}

	@Test
	public void pauseOverlayPlayPauseAndStop() {
		GameDriver d = GameDriver.start();
		d.play("levels/easy.png");
		// The child tagged 1 in the game scene is the object whose Y is watched to tell paused
		// from running.
		d.tap(d.antOnScreen());
		Scene game = d.scene();
		assertTrue(d.music().isPlaying());
		d.game.onBackPressed();
		Scene pause = game.getChildScene();
		assertNotNull(pause);
		assertFalse(d.music().isPlaying());
		float y = game.getChildByTag(1).getY();
		d.run(1);
		// While the pause overlay is up, a second of game time leaves that Y unchanged; after play
		// it moves within half a second.
		assertEquals(y, game.getChildByTag(1).getY(), 0.001);

		d.tap(GameDriver.sprite(pause, "dailog/play_new.png"));
		assertNull(game.getChildScene());
		assertTrue(d.music().isPlaying());
		d.run(0.5);
		assertTrue(game.getChildByTag(1).getY() != y);

		d.game.onBackPressed();
		int interstitials = GameDriver.logs("OrangeApple", "show interstitial");
		// Tapping pause on the overlay replaces the child scene with a new one and shows one
		// interstitial.
		d.tap(GameDriver.sprite(game.getChildScene(), "dailog/pause_new.png"));
		Scene paused = game.getChildScene();
		assertTrue(paused != pause);
		assertEquals(interstitials + 1, GameDriver.logs("OrangeApple", "show interstitial"));
		d.tap(GameDriver.sprite(paused, "dailog/play_new.png"));
		assertNull(game.getChildScene());

		d.game.onBackPressed();
		// Stop returns to the main menu (tag 1) with no overlay left, and a new game starts from a
		// score of "0 0".
		d.tap(GameDriver.sprite(game.getChildScene(), "dailog/stop_new.png"));
		assertEquals(1, d.tag());
		assertNull(game.getChildScene());
		d.play("levels/easy.png");
		assertEquals("0 0", d.score());
	}

	@Test
	public void backKeyLeadsToTheMenuOrTheExitDialog() {
		GameDriver d = GameDriver.start();
		d.game.onBackPressed();
		// Back on the main menu opens the exit dialog; it is dismissed so the loop below starts
		// from the menu.
		assertTrue(ShadowDialog.getLatestDialog() instanceof CustomDialogExit);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();

		String[] buttons = { "menu/play.png", "menu/setting.png" };
		// From both the play and the settings screens, back returns to a main menu with its play
		// button and shows at least one interstitial.
		for (String button : buttons) {
			int interstitials = GameDriver.logs("OrangeApple", "show interstitial");
			d.tap(GameDriver.sprite(d.scene(), button));
			d.run(0.5);
			d.game.onBackPressed();
			assertEquals(1, d.tag());
			assertNotNull(GameDriver.sprite(d.scene(), "menu/play.png"));
			assertTrue(GameDriver.logs("OrangeApple", "show interstitial") > interstitials);
		}
	}

	@Test
	public void musicPlaysOnlyInGameAndFollowsTheSetting() {
		GameDriver d = GameDriver.start();
		// Music stays off on the menu, plays in a game, stops with stop, and does not start when
		// the preference is off.
		assertFalse(d.music().isPlaying());
		d.play("levels/med.png");
		assertTrue(d.music().isPlaying());
		d.game.onBackPressed();
		d.tap(GameDriver.sprite(d.scene().getChildScene(), "dailog/stop_new.png"));
		assertFalse(d.music().isPlaying());

		PreferenceManager.getDefaultSharedPreferences(d.game).edit().putBoolean("isMusicEnable", false).commit();
		d.play("levels/med.png");
		assertFalse(d.music().isPlaying());
	}
}
