/*
 * Plays each difficulty and steers the creatures by placing them directly and tapping them.
 * Results are read back from the scene: the score text as "score missed", the tag preference as
 * the current screen, and the width of the life bar's progress rectangle. The tag is 1 on the
 * menu, 21 to 23 in the three modes and 4 at game over.
 */
package com.ant.wild.game.smasher.wild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameTestRunner.class)
public class GameModeTest {
	@Test
	public void eachModeStoresItsTagAndScoresATappedAntLeavingItsSmashedSprite() {
		GameDriver d = GameDriver.start();
		// Parallel arrays per mode: the button asset, the tag it stores and the points for one
		// ant.
		String[] levels = { "levels/easy.png", "levels/med.png", "levels/hard.png" };
		int[] tags = { 21, 22, 23 };
		int[] points = { 2, 2, 3 };
		for (int mode = 0; mode < 3; mode++) {
			d.play(levels[mode]);
			assertEquals(tags[mode], d.tag());
			Entity ant = d.antOnScreen();
			float x = ant.getX();
			float y = ant.getY();
			d.tap(ant);
			// The smashed sprite is tagged with the ant's tag plus 500, sits under the scene's
			// first child at the ant's old spot, and the ant itself moves off screen.
			Entity smashed = (Entity) ((Entity) d.scene().getChildByIndex(0)).getChildByTag(ant.getTag() + 500);
			assertEquals(x, smashed.getX(), 0.001);
			assertEquals(y, smashed.getY(), 0.001);
			assertTrue(ant.getY() < 0 || ant.getY() > 800 || ant.getX() < 0 || ant.getX() > 480);
			d.run(0.02);
			assertTrue(d.score().startsWith(points[mode] + " "));
			d.game.onBackPressed();
			// Stop in the pause dialog goes back to the menu, tag 1.
			d.tap(GameDriver.sprite(d.scene().getChildScene(), "dailog/stop_new.png"));
			d.run(0.5);
			assertEquals(1, d.tag());
		}
	}

	@Test
	public void missesEmptyTheLifeBarAndTwentyFiveEndTheGameWithItsScore() {
		GameDriver d = GameDriver.start();
		d.play("levels/hard.png");
		d.tap(d.antOnScreen());
		d.tap(d.antOnScreen());
		Scene game = d.scene();
		// Tag 154 holds the progress bar; child 2 is its progress rectangle, after the frame and
		// the back.
		Rectangle progress = (Rectangle) ((Entity) game.getChildByTag(154)).getChildByIndex(2);
		d.waitFor(() -> Integer.parseInt(d.score().split(" ")[1]) >= 10);
		int missed = Integer.parseInt(d.score().split(" ")[1]);
		// Each miss takes 4 percent of the 140-wide bar; at 10 misses that is 140 * (100 - 40) /
		// 100 = 84.
		assertEquals(140 * (100 - 4 * missed) / 100f, progress.getWidth(), 0.01);

		// At game over the two hard-mode ants, 3 points each, show as 6.
		d.waitFor(() -> d.tag() == 4);
		assertEquals("6", d.text("6"));
		assertEquals(1, GameDriver.logs("Heyzap", "submitScore 6 \"6 Points\" level ftU"));

		d.tap(GameDriver.sprite(d.scene(), "finish/playagain.png"));
		d.run(1.5);
		d.tap(GameDriver.sprite(d.scene(), "levels/hard.png"));
		d.run(0.5);
		// Playing again on hard starts from "0 0".
		assertEquals("0 0", d.score());
	}

	@Test
	public void sideAntsCountTheirEscapeAndTwoEscapesAtTwentyFourEndTheGame() {
		GameDriver d = GameDriver.start();
		d.tap(GameDriver.sprite(d.scene(), "menu/play.png"));
		d.run(0.5);
		for (String level : new String[] { "levels/med.png", "levels/hard.png" }) {
			d.tap(GameDriver.sprite(d.scene(), level));
			d.run(0.5);
			Scene game = d.scene();
			for (int tag = 1; tag <= 10; tag++) {
				// Parks ants 1 to 5 above the screen and 6 to 10 below it, so they stay away from
				// the edges.
				game.getChildByTag(tag).setPosition(tag * 40, tag <= 5 ? -300 : 2000);
			}
			int missed = 0;
			if (level.equals("levels/hard.png")) {
				// tag 4 walks right, past the right edge
				game.getChildByTag(4).setPosition(481, 300);
				d.run(0.05);
				// The ant wraps to the left side and counts as one miss.
				assertTrue(game.getChildByTag(4).getX() < 0);
				missed = 1;
			}
			assertEquals("0 " + missed, d.score());
			IEntity spider = game.getChildByTag(2000);
			// Five spider taps add 100 points and hold the misses at 24, both on med from 0 and on
			// hard from 1.
			for (int tap = 1; tap <= 5; tap++) {
				spider.setPosition(200, 300);
				d.tap((Entity) spider);
			}
			d.run(0.05);
			assertEquals("100 24", d.score());
			// two upward ants pass the top edge in the same frame
			game.getChildByTag(6).setPosition(100, -1);
			game.getChildByTag(7).setPosition(300, -1);
			d.run(0.05);
			// Two escapes in one frame take the misses from 24 past 25 and end the game.
			assertEquals(4, d.tag());
			d.tap(GameDriver.sprite(d.scene(), "finish/playagain.png"));
			d.run(1.5);
		}
	}

	@Test
	public void creatureTapsFollowTheirRulesAndThresholdRaisesSpeed() {
		GameDriver d = GameDriver.start();
		d.play("levels/easy.png");
		Scene game = d.scene();
		// Ants 1 to 7 are parked above the screen so they add no misses.
		for (int tag = 1; tag <= 7; tag++) {
			game.getChildByTag(tag).setPosition(200, -300);
		}
		IEntity spider = game.getChildByTag(2000);
		for (int tap = 1; tap <= 7; tap++) {
			spider.setPosition(200, 300);
			d.tap((Entity) spider);
			// Each tapped spider is sent to y -6000 or above.
			assertTrue(spider.getY() <= -6000);
		}
		d.run(0.02);
		// seven spider taps: +20 each and 5 misses each, held at 24; passing 120 raises the
		// speed level, which gives back one miss
		assertEquals("140 23", d.score());
		// The speed level shows in two separate texts.
		assertEquals("SPEED  1", d.text("SPEED"));
		assertEquals("Speed Level 1", d.text("Speed"));

		IEntity cockroach = game.getChildByTag(1000);
		cockroach.setPosition(200, 300);
		// The first cockroach tap changes nothing; the second adds 20 bonus points and takes 2
		// misses off.
		d.tap((Entity) cockroach);
		d.run(0.02);
		assertEquals("140 23", d.score());
		d.tap((Entity) cockroach);
		d.run(0.02);
		assertEquals("160 21", d.score());
		assertEquals("Bonus Points 20", d.text("Bonus"));

		IEntity scorpion = game.getChildByTag(3000);
		// Three scorpion taps, each with the seven ants placed on screen, add 14 points in all and
		// leave every ant above the top edge.
		for (int tap = 1; tap <= 3; tap++) {
			scorpion.setPosition(200, 300);
			for (int tag = 1; tag <= 7; tag++) {
				game.getChildByTag(tag).setPosition(30 + tag * 50, 500);
			}
			d.tap((Entity) scorpion);
		}
		d.run(0.02);
		assertEquals("174 21", d.score());
		for (int tag = 1; tag <= 7; tag++) {
			assertTrue(game.getChildByTag(tag).getY() < 0);
		}
	}
}
