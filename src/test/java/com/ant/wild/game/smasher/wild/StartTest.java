/*
 * Launches the game, checks the splash screen, then waits until the main menu (tag 1) shows its
 * buttons and looping music.
 */
package com.ant.wild.game.smasher.wild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameTestRunner.class)
public class StartTest {
	@Test
	public void splashLoadsThenMainMenuShowsWithMusicPrepared() {
		// launch() returns while the splash is still showing; waitFor then runs the game until the
		// tag is 1.
		GameDriver driver = GameDriver.launch();
		Scene splash = driver.scene();
		assertTrue(GameDriver.asset(splash.getBackground().getSprite()).contains("gfx/splash.jpg"));
		assertEquals("L", ((Text) splash.getChildByIndex(0)).getText());
		// The splash holds seven children, with a Text as the first.
		assertEquals(7, splash.getChildCount());

		driver.waitFor(() -> driver.tag() == 1);
		Scene menu = driver.scene();
		assertEquals(1, driver.tag());
		for (String asset : new String[] { "adds/freeappsR.png", "menu/play.png", "menu/score.png",
				"menu/setting.png", "menu/moregames.png" }) {
			assertNotNull(asset, GameDriver.sprite(menu, asset));
		}
		assertTrue(driver.music().isLooping());
	}
}
