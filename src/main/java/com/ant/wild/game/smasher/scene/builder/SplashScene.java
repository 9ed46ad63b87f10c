/*
 * Builds the splash screen scene: it records the splash tag in preferences, sets the splash
 * background, and hands the scene to a LoadingText placed at (150, 590) using the loader's font.
 */
package com.ant.wild.game.smasher.scene.builder;

import com.ant.wild.game.smasher.mode.LoadingText;
import com.ant.wild.game.smasher.resource.loader.SplashScreenResources;
import com.ant.wild.game.smasher.supports.classses.GamePrefrenceManager;
import com.ant.wild.game.smasher.supports.classses.TagManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.ui.activity.BaseGameActivity;

public class SplashScene {
	 private GamePrefrenceManager myGame;
	 private BaseGameActivity activity;
	 private SplashScreenResources loader;
	 public  SplashScene(BaseGameActivity activity, SplashScreenResources loader){
		 this.activity=activity;
		 this.loader=loader;
		 this.myGame=new GamePrefrenceManager(activity);
	 }
	 
	  /**
	   * Each call creates a new Scene. The LoadingText is constructed with that scene, and its
	   * reference is not kept here.
	   */
	  public Scene getSplashScene() {
		  // set Tag Name for current screen
			myGame.setTag(new TagManager().getSplashScreenTag());
			
			// Create New Scene for Play in the Game
			final Scene mScene = new Scene();
			// Create a Background
			final Sprite mBgSprite = new Sprite(0, 0, loader.getSplashBgRegion(),
					activity.getVertexBufferObjectManager());
			mScene.setBackground(new SpriteBackground(mBgSprite));

			// Start A Loading Text
	 		new LoadingText(150,590, loader.getLoadingFont(),activity.getVertexBufferObjectManager(),mScene);
			
		 
		return mScene;
	 }
}
