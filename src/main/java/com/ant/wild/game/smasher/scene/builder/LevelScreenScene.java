/*
 * Builds the difficulty selection scene: a sprite background, an easy, a medium and a hard button,
 * plus a top-left ad sprite supplied by AddManager. On a press, each button slides right to x =
 * 480 and, when the slide ends, sets the engine's scene to the matching game mode. That game mode
 * object is looked up in the shared screen list by its TagManager index. The sound and vibration
 * in each handler sit outside the press check, so they run for every touch event the button
 * receives, not only for presses. getLevelScene saves the level-screen tag and replaces the shared
 * list on each call.
 */
package com.ant.wild.game.smasher.scene.builder;

import android.content.Context;
import android.os.Vibrator;

import com.ant.wild.game.smasher.resource.loader.LevelScreenResourceLoader;
import com.ant.wild.game.smasher.supports.classses.GamePrefrenceManager;
import com.ant.wild.game.smasher.supports.classses.TagManager;
import com.dordadex.adds.AddManager;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.BaseGameActivity;

public class LevelScreenScene {

	public BaseGameActivity activity;
	public int mCAMERA_WIDTH = 480;
	public int mCAMERA_HEIGHT = 800;
	private ArrayList<Object> objects = new ArrayList<Object>();
	public LevelScreenResourceLoader loader;
	public Text mScore;
	public int score = 0;
	public int level = 1;
	public String mode = "";
	private GamePrefrenceManager myGamePrefrence;
	private AddManager addManager;

	public LevelScreenScene(BaseGameActivity activity,
			LevelScreenResourceLoader loader, AddManager addManager) {
		this.activity = activity;
		this.addManager=addManager;
		myGamePrefrence = new GamePrefrenceManager(activity);
		this.loader = loader;
	}

	/**
	 * The finish screen calls this with the same shared list when Play Again is tapped.
	 */
	public Scene getLevelScene(ArrayList<Object> object) {
		myGamePrefrence.setTag(new TagManager().getLevelScreenTag());
		this.objects = object;
		Scene mScene = new Scene();
		Sprite mBgSprite = new Sprite(0, 0, loader.getLevelScreenBgRegion(),
				activity.getVertexBufferObjectManager());
		mScene.setBackground(new SpriteBackground(mBgSprite));
		addAllScence(mScene);

		// The ad sprite is registered as a touch area as well as attached, so it can receive taps.
		Sprite leftAdd=addManager.getTopLeftCornerAdd();
		mScene.registerTouchArea(leftAdd);
		mScene.attachChild(leftAdd);
		return mScene;
	}

	private void addAllScence(Scene mScene) {
		addEasyPlayButton(mScene);
		addMediumPlayButton(mScene);
		addHardPlayButton(mScene);
	}

	private void addEasyPlayButton(Scene mScene) {
		// Horizontally centred: x = 240 - width/2.
		float nX = mCAMERA_WIDTH / 2.0f - loader.getPlayEasyButtonRegion()
				.getWidth() / 2.0f;
		// nY = 800 / 4 = 200, and the button sits two button heights below it; for example, a
		// height of 60 gives y = 320.
		float nY = (mCAMERA_HEIGHT / 4.0f);
		float nYY = nY + loader.getPlayEasyButtonRegion().getHeight() * 2;
		Sprite mPlayButtonSprite = new Sprite(nX, nYY,
				loader.getPlayEasyButtonRegion(),
				activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					// A 0.2 second slide that keeps y fixed, twice as long as the medium and hard
					// slides.
					MoveModifier moveModifier = new MoveModifier(.2f, getX(),
							mCAMERA_WIDTH, getY(), getY()) {
						@Override
						protected void onModifierStarted(IEntity pItem) {
							super.onModifierStarted(pItem);
						}

						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);
							// The shared list must hold a GameModeEasy at the easy-mode index, or
							// the cast throws.
							GameModeEasy mScene = (GameModeEasy) objects
									.get(new TagManager().getModeEasyIndex());
							activity.getEngine().setScene(
									mScene.getGameScene(objects));
						}
					};
					this.registerEntityModifier(moveModifier);
				}
				// Because this runs outside the isActionDown check, a press and its release each
				// play the sound and vibrate.
				if (myGamePrefrence.isSoundEnabled())
					loader.getKilledSound().play();
				addVibrateor();
				return true;
			}
		};
		mScene.registerTouchArea(mPlayButtonSprite);
		mScene.attachChild(mPlayButtonSprite);
	}

	private void addVibrateor() {
		Vibrator v = (Vibrator) activity
				.getSystemService(Context.VIBRATOR_SERVICE);

		// No delay, then a 100 ms buzz; the repeat value of -1 plays the pattern once.
		long[] pattern = { 0, 100, 0 };

		v.vibrate(pattern, -1);
	}

	private void addMediumPlayButton(Scene mScene) {
		// Centred horizontally with its top edge at y = 400, the middle of the screen.
		Sprite mMediumPlayButtonSprite = new Sprite(mCAMERA_WIDTH / 2.0f
				- loader.getPlayMediumButtonRegion().getWidth() / 2.0f,
				mCAMERA_HEIGHT / 2.0f, loader.getPlayMediumButtonRegion(),
				activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					// A 0.1 second slide to the right edge; when it finishes, the medium game
					// scene is shown.
					MoveModifier moveModifier = new MoveModifier(.1f, getX(),
							mCAMERA_WIDTH, getY(), getY()) {
						@Override
						protected void onModifierStarted(IEntity pItem) {
							super.onModifierStarted(pItem);
						}

						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);
							// The entry at the medium-mode index must be a GameModeMedium.
							GameModeMedium mScene = (GameModeMedium) objects
									.get(new TagManager().getModeMediumIndex());
							activity.getEngine().setScene(
									mScene.getGameScene(objects));
						}
					};
					this.registerEntityModifier(moveModifier);
				}
				if (myGamePrefrence.isSoundEnabled())
					loader.getKilledSound().play();
				addVibrateor();
				return true;
			}
		};
		mScene.registerTouchArea(mMediumPlayButtonSprite);
		mScene.attachChild(mMediumPlayButtonSprite);

	}

	private void addHardPlayButton(Scene mScene) {
		// y = 800 - 200 - 2 * height = 600 - 2 * height, so the hard button mirrors the easy
		// button's offset from the bottom quarter line.
		Sprite mHardPlayButtonSprite = new Sprite(mCAMERA_WIDTH / 2.0f
				- loader.getPlayHardButtonRegion().getWidth() / 2.0f,
				(mCAMERA_HEIGHT - (mCAMERA_HEIGHT / 4.0f) - loader
						.getPlayHardButtonRegion().getHeight() * 2),
				loader.getPlayHardButtonRegion(),
				activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					MoveModifier moveModifier = new MoveModifier(.1f, getX(),
							mCAMERA_WIDTH, getY(), getY()) {
						@Override
						protected void onModifierStarted(IEntity pItem) {
							super.onModifierStarted(pItem);
						}

						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);
							// The entry at the hard-mode index must be a GameModeHard, or the cast
							// throws.
							GameModeHard mScene = (GameModeHard) objects
									.get(new TagManager().getModeHardIndex());
							activity.getEngine().setScene(
									mScene.getGameScene(objects));
						}
					};
					this.registerEntityModifier(moveModifier);
				}
				if (myGamePrefrence.isSoundEnabled())
					loader.getKilledSound().play();
				addVibrateor();
				return true;
			}
		};
		mScene.registerTouchArea(mHardPlayButtonSprite);
		mScene.attachChild(mHardPlayButtonSprite);
	}

}
