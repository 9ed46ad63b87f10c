/*
 * Builds the transparent overlay scenes that sit on top of the running game scene as child scenes.
 * addChildDialogPause returns a centred panel with play, pause and stop buttons, each with a label
 * beneath it. The pause button swaps that dialog for the one-button scene from addChildByChild.
 * The shared object list is read by TagManager index to reach the three game modes and the menu
 * builder, so its layout must match those indices. The childSceneShowing preference is set true
 * when the dialog is built and set false by every button that closes an overlay.
 */
package com.ant.wild.game.smasher.scene.builder;

import com.ant.wild.game.smasher.mode.SupportClass;
import com.ant.wild.game.smasher.resource.loader.ChildScenePauseResource;
import com.ant.wild.game.smasher.supports.classses.GamePrefrenceManager;
import com.ant.wild.game.smasher.supports.classses.TagManager;
import com.cyvitec.contest.app.sdk.ContestAppMain;
import com.dordadex.adds.AddManager;
import com.dordadex.adds.GameUtilityClass;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.HorizontalAlign;

public class PauseScreenScene {
	/**
	 * Fixed 480x800 layout size used for all centring here; e.g. a 300-px-wide region is placed at
	 * x = 240 - 150 = 90.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 800;
	private BaseGameActivity activity;
	private GamePrefrenceManager myGame;

	private ChildScenePauseResource loader;
	private SupportClass sp;
	private AddManager addManager;

	public PauseScreenScene(BaseGameActivity activity,
			ChildScenePauseResource loader, AddManager addManager) {
		this.activity = activity;
		myGame = new GamePrefrenceManager(activity);
		this.loader = loader;
		sp = new SupportClass();
		this.addManager = addManager;
	}

	/**
	 * The list is captured final because it is only read later, inside the stop button's touch
	 * handler. It must hold a GameModeEasy, GameModeMedium, GameModeHard and
	 * SelectionMenuScreenScene at the TagManager indices, or the casts fail at touch time.
	 */
	public Scene addChildDialogPause(final ArrayList<Object> object) {
		// Set before the scene exists, so the flag is already true when the caller attaches the
		// returned scene as a child.
		myGame.setChildSceneShowing(true);
		Scene scene = new Scene();
		// With no background, the paused game scene stays visible around the panel.
		scene.setBackgroundEnabled(false);
		// Centres the panel on screen; e.g. a 400x300 region lands at (40, 250).
		final Sprite Back = new Sprite(CAMERA_WIDTH / 2
				- (loader.getPauseBackgroundRegion().getWidth() / 2),
				CAMERA_HEIGHT / 2
						- (loader.getPauseBackgroundRegion().getHeight() / 2),
				loader.getPauseBackgroundRegion(),
				activity.getVertexBufferObjectManager());
		scene.attachChild(Back);
		// The button row sits 1.5 button heights above the panel bottom, leaving half a height
		// below for the labels. E.g. panel y 250 and height 300 with 80-px buttons gives y = 550 -
		// 120 = 430.
		float y = Back.getY() + Back.getHeight()
				- (loader.getStopButtonRegion().getHeight() * 3 / 2);
		// Inset from the panel's left edge for play and from its right edge for stop.
		final float button_distance = 25;
		final Sprite stopButton = new Sprite(Back.getX()
				+ loader.getPauseBackgroundRegion().getWidth()
				- loader.getStopButtonRegion().getWidth() - button_distance, y,
				loader.getStopButtonRegion(),
				activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only ACTION_DOWN acts, but returning true for every phase consumes the whole
				// gesture.
				if (pSceneTouchEvent.isActionDown()) {
					
					GameModeEasy easyMode = (GameModeEasy) object
							.get(new TagManager().getModeEasyIndex());
					GameModeMedium mediumMode = (GameModeMedium) object
							.get(new TagManager().getModeMediumIndex());
					GameModeHard hardMode = (GameModeHard) object
							.get(new TagManager().getModeHardIndex());
					// All three modes are reset, whichever one was being played.
					easyMode.resetValues();
					mediumMode.resetValues();
					hardMode.resetValues();
					SelectionMenuScreenScene scene = (SelectionMenuScreenScene) object
							.get(new TagManager().getMenuScreenIndex());
					// The overlay is cleared from the game scene before the engine switches away,
					// so it does not remain attached to it.
					activity.getEngine().getScene().clearChildScene();
					// A fresh menu scene is built, and getMenuScene also stores this list for the
					// menu's own buttons.
					activity.getEngine().setScene(scene.getMenuScene(object));
					myGame.setChildSceneShowing(false);
					// Shrinks the touched button from 1.0 to 0.9 over one second; the modifier has
					// no finish action, so this is visual only.
					registerEntityModifier(getScaleModifier());
					ContestAppMain mContestAppMain = ContestAppMain.getContestAppInstance(activity);
            		// The static score is turned into a String by concatenating it with an empty
            		// literal.
            		mContestAppMain.submitContestTypeResult(GameUtilityClass.GAME_SCORE+"");
				}
				return true;
			}
		};
		final Sprite playButton = new Sprite(Back.getX() + button_distance, y,
				loader.getPlayButtonRegion(), activity
						.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					myGame.setChildSceneShowing(false);
					sp.addVibrateor(activity);
					registerEntityModifier(getScaleModifier());
					// Removing the child scene shows the game scene again with nothing replacing
					// the overlay.
					activity.getEngine().getScene().clearChildScene();
				}

				return true;
			}
		};
		final Sprite pauseButton = new Sprite(CAMERA_WIDTH / 2
				- loader.getPauseButtonRegion().getWidth() / 2, y,
				loader.getPauseButtonRegion(),
				activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					addManager.showOrangeAppleInterstitialAdd();
					sp.addVibrateor(activity);
					
					registerEntityModifier(getScaleModifier());
					// The flags make drawing non-modal, so the game stays drawn, but updates and
					// touches modal, so the game is frozen and gets no input. childSceneShowing
					// stays true here.
					activity.getEngine().getScene()
							.setChildScene(addChildByChild(), false, true, true);
				}

				return true;
			}
		};
		// Each label is placed at its button's x, directly under the button's bottom edge.
		float x = pauseButton.getX();
		float y1 = pauseButton.getY() + pauseButton.getHeight();
		Text mPlay = new Text(x, y1, loader.getFont(), "Pause",
				new TextOptions(HorizontalAlign.LEFT),
				activity.getVertexBufferObjectManager());
		mPlay.setText(" Pause");
		scene.attachChild(mPlay);

		x = playButton.getX();
		y1 = playButton.getY() + playButton.getHeight();
		Text mPlayText = new Text(x, y1, loader.getFont(), " Play",
				new TextOptions(HorizontalAlign.LEFT),
				activity.getVertexBufferObjectManager());
		mPlayText.setText(" Play");
		scene.attachChild(mPlayText);
		x = stopButton.getX();
		y1 = stopButton.getY() + stopButton.getHeight();
		Text mStop = new Text(x, y1, loader.getFont(), " Stop",
				new TextOptions(HorizontalAlign.LEFT),
				activity.getVertexBufferObjectManager());
		mStop.setText(" Stop");
		scene.attachChild(mStop);

		// Buttons are attached after the labels, so they draw on top. Registering them as touch
		// areas is what makes onAreaTouched fire.
		scene.attachChild(playButton);
		scene.registerTouchArea(playButton);
		scene.attachChild(pauseButton);
		scene.registerTouchArea(pauseButton);
		scene.attachChild(stopButton);
		scene.registerTouchArea(stopButton);

		return scene;

	}

	/**
	 * A new instance is returned on each call, so every touch registers its own 1 s shrink from
	 * 1.0 to 0.9. The overrides only call super and add no behaviour.
	 */
	private ScaleModifier getScaleModifier() {
		ScaleModifier scale = new ScaleModifier(1, 1, 0.9f) {
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
			};

			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);

			};
		};
		return scale;
	}

	/**
	 * Second-level overlay: one centred play button with its label. Touching it closes the overlay
	 * entirely instead of returning to the pause dialog.
	 */
	private Scene addChildByChild() {
		Scene scene = new Scene();

		scene.setBackgroundEnabled(false);
		// Centred on both axes; e.g. a 100x100 region lands at (190, 350).
		final Sprite playButton = new Sprite(CAMERA_WIDTH / 2
				- loader.getPlayButtonRegion().getWidth() / 2, CAMERA_HEIGHT
				/ 2 - loader.getPlayButtonRegion().getHeight() / 2, loader
				.getPlayButtonRegion(), activity
				.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					activity.getEngine().getScene().clearChildScene();
					sp.addVibrateor(activity);
					// Reset here because this overlay replaced the dialog without clearing the
					// flag.
					myGame.setChildSceneShowing(false);
					registerEntityModifier(getScaleModifier());

				}
				return true;
			}
		};
		float x = playButton.getX();
		float y = playButton.getY() + playButton.getHeight();
		Text mPlayText = new Text(x, y, loader.getFont(), " Play",
				new TextOptions(HorizontalAlign.LEFT),
				activity.getVertexBufferObjectManager());
		mPlayText.setText(" Play");
		scene.attachChild(mPlayText);

		scene.attachChild(playButton);
		scene.registerTouchArea(playButton);
		return scene;
	}
}
