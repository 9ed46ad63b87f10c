/*
 * Builds the game-over scene. getGameOverScene saves the finish tag to preferences, stores the
 * shared screen list and the level manager, submits the score online, and then lays out the
 * play-again button, the score display and the game-over picture on a sprite background. Tapping
 * play-again slides the button off to the right. When that slide ends, the engine switches to the
 * level screen taken from the shared list. The loader's regions must already be loaded, because
 * each layout step reads their sizes.
 */
package com.ant.wild.game.smasher.scene.builder;

import android.content.Context;
import android.os.Vibrator;

import com.ant.wild.game.smasher.other.CheckNetworkState;
import com.ant.wild.game.smasher.other.ContestApp;
import com.ant.wild.game.smasher.resource.loader.FinishScreenResourceLoader;
import com.ant.wild.game.smasher.supports.classses.GameLevelManager;
import com.ant.wild.game.smasher.supports.classses.GamePrefrenceManager;
import com.ant.wild.game.smasher.supports.classses.TagManager;
import com.heyzap.sdk.HeyzapLib;
import com.cyvitec.contest.app.sdk.ContestAppMain;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.BaseGameActivity;

public class FinishScreenScene {

	private BaseGameActivity activity;
	/**
	 * The 480 by 800 camera size is used only to position the sprites.
	 */
	private int mCAMERA_WIDTH = 480;
	private int mCAMERA_HEIGHT = 800;
	/**
	 * The shared list holds every screen builder, looked up by TagManager index; each
	 * getGameOverScene call replaces it.
	 */
	private ArrayList<Object> objects = new ArrayList<Object>();
	private FinishScreenResourceLoader loader;
	private GameLevelManager game;
	private Text mScore;
	private GamePrefrenceManager myGamePrefrence;

	public FinishScreenScene(BaseGameActivity activity,
			FinishScreenResourceLoader loader) {
		this.activity = activity;
		this.myGamePrefrence = new GamePrefrenceManager(activity);
		this.loader = loader;
	}

	public Scene getGameOverScene(GameLevelManager levelManager,
			ArrayList<Object> object) {
		myGamePrefrence.setTag(new TagManager().getFinishScreenTag());
		this.objects = object;
		// game must be assigned before setScore and addScoreButton run, because both read its
		// score.
		this.game = levelManager;
		setScore();
		Scene mScene = new Scene();
		Sprite mBgSprite = new Sprite(0, 0, loader.getBackgroundRegion(),
				activity.getVertexBufferObjectManager());
		mScene.setBackground(new SpriteBackground(mBgSprite));

		addAllScence(mScene);
		return mScene;
	}

	private void addScoreButton(Scene mScene) {
		// Centred horizontally at a quarter of the height: x = 240 - width/2 and y = 800/4 = 200.
		Sprite scoreButtonSprite = new Sprite(
				mCAMERA_WIDTH / 2.0f - loader.getScoreButtonRegion().getWidth()
						/ 2.0f, mCAMERA_HEIGHT / 4,
				loader.getScoreButtonRegion(),
				activity.getVertexBufferObjectManager());
		// The score text sits just below the score image and is shifted right by a quarter of its
		// width; the Text can hold up to 10000 characters.
		mScore = new Text(scoreButtonSprite.getX() + loader.getScoreButtonRegion().getWidth()/4.0f, scoreButtonSprite.getY()
				+ scoreButtonSprite.getHeight(), loader.getLoadingFont(),
				"" + game.getScore(), 10000,
				activity.getVertexBufferObjectManager());
		mScene.attachChild(mScore);

		mScene.attachChild(scoreButtonSprite);
		System.out.println("total score is :" + game.getScore());

		// The contest result is submitted on every build, whether or not the network check in
		// setScore passed.
		ContestAppMain mContestAppMain = ContestAppMain
				.getContestAppInstance(activity);
		mContestAppMain.submitContestTypeResult(""+game.getScore());
	}

	private void setScore() {
		// The score goes to both services only when the network is available and the score is
		// above zero, so a score of 0 is never sent.
		if (new CheckNetworkState(activity).isNetworkAvailable()) {
			if (game.getScore() > 0) {

				HeyzapLib.submitScore(activity,
						"" + game.getScore(), "" + game.getScore()
								+ " Points", game.getGameMode());

				new ContestApp(activity).setScore(
						game.getScore(), game.getLevel());
			}
		}
	}

	private void addPlayAgainButton(Scene mScene) {
		// Centred on screen: x = 240 - width/2 and y = 400 - height/2.
		Sprite mPlayButtonSprite = new Sprite(mCAMERA_WIDTH / 2.0f
				- loader.getPlayAgainButtonRegion().getWidth() / 2.0f,
				mCAMERA_HEIGHT / 2.0f
						- loader.getPlayAgainButtonRegion().getHeight() / 2.0f,
				loader.getPlayAgainButtonRegion(),
				activity.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					// Over 1 second the button moves from its x to 480 with y unchanged, which
					// takes it off the right edge.
					MoveModifier moveModifier = new MoveModifier(1.0f, getX(),
							mCAMERA_WIDTH, getY(), getY()) {
						@Override
						protected void onModifierStarted(
								IEntity pItem) {
							super.onModifierStarted(pItem);
						}

						@Override
						protected void onModifierFinished(
								IEntity pItem) {
							super.onModifierFinished(pItem);
							// The entry at the level-screen index must be a LevelScreenScene, or
							// the cast throws.
							LevelScreenScene mScene = (LevelScreenScene) objects
									.get(new TagManager().getLevelScreenIndex());
							activity.getEngine().setScene(
									mScene.getLevelScene(objects));
						}
					};
					this.registerEntityModifier(moveModifier);
					if (myGamePrefrence.isSoundEnabled())
						loader.getKilledSound().play();
					addVibrateor();
				}
				// The handler returns true for every touch event, so the scene treats each one as
				// handled.
				return true;
			}
		};

		mScene.registerTouchArea(mPlayButtonSprite);
		mScene.attachChild(mPlayButtonSprite);
	}

	private void addVibrateor() {
		Vibrator v = (Vibrator) activity
				.getSystemService(Context.VIBRATOR_SERVICE);

		// No delay, then 100 ms of vibration and no pause; the repeat index of -1 means the
		// pattern plays once.
		long[] pattern = { 0, 100, 0 };

		v.vibrate(pattern, -1);
	}

	private void addGameOVer(Scene mScene) {
		// Placed near the top: y = 800 - 100 - height = 700 - height.
		Sprite mSprite = new Sprite(mCAMERA_WIDTH / 2.0f
				- loader.getGameOverRegion().getWidth() / 2.0f,
				(mCAMERA_HEIGHT - (mCAMERA_HEIGHT / 8)
						- loader.getGameOverRegion().getHeight()),
				loader.getGameOverRegion(),
				activity.getVertexBufferObjectManager());
		mScene.attachChild(mSprite);

	}

	/**
	 * Children are attached in this order, so the game-over picture is drawn over anything
	 * attached earlier.
	 */
	private void addAllScence(Scene mScene) {
		addPlayAgainButton(mScene);
		addScoreButton(mScene);
		addGameOVer(mScene);
	}
}
