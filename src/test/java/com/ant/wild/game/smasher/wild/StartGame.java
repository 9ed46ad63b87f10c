package com.ant.wild.game.smasher.wild;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The start command (see README): launches MenuScreen under Robolectric, runs the engine
 * through the splash and its loading and prints the screen reached and what it holds.
 */
@RunWith(GameTestRunner.class)
public class StartGame {
	@Test
	public void start() {
		GameDriver driver = GameDriver.start();
		Scene scene = driver.scene();
		// The label is fixed text; tag 1 is the main menu, as StartTest checks.
		System.out.println("Screen reached: tag " + driver.tag() + " (main menu)");
		System.out.println("Background: " + GameDriver.asset(scene.getBackground().getSprite()));
		for (int i = 0; i < scene.getChildCount(); i++) {
			IEntity child = scene.getChildByIndex(i);
			// A Text prints its string and a Sprite its asset; anything else is named by its
			// class.
			String what = child instanceof Text ? "Text \"" + ((Text) child).getText() + "\""
					: child instanceof Sprite ? GameDriver.asset(child) : child.getClass().getSimpleName();
			System.out.println("  at (" + child.getX() + ", " + child.getY() + "): " + what);
		}
	}
}
