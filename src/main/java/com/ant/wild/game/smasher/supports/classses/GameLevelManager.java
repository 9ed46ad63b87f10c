/*
 * Turns the stored current screen tag into a level number and a mode code once, at construction,
 * and also carries the score it was given.
 */
package com.ant.wild.game.smasher.supports.classses;

import org.andengine.ui.activity.BaseGameActivity;

public class GameLevelManager {

	private int level;
	private int score;
	private String mode;
	private GamePrefrenceManager myGame;

	public GameLevelManager(BaseGameActivity act,int score) {
	  myGame = new GamePrefrenceManager(act);
		this.score=score;
		gameLevel();
	}
	private void gameLevel() {
		TagManager tagManager= new TagManager();
		// Tags 21, 22 and 23 give levels 1, 2 and 3. Any other stored tag, including the default
		// 0, leaves level at 0 and mode at null. The mode strings are passed on unchanged.
		if (myGame.getCurrentTag() == tagManager.getEasyModeScreenTag()) {
			level = 1;
			mode= "fWG";
		} else if (myGame.getCurrentTag() == tagManager.getMediumModeScreenTag()) {
			level = 2;
			mode="ftz";
		} else if (myGame.getCurrentTag() == tagManager.getHardModeScreenTag()) {
			level = 3;
			mode= "ftU";
		}
	}
	public String getGameMode() {
		return mode;
	}

	public int getLevel() {
		return level;
	}

	public int getScore() {
		return score;
	}

}
