/*
 * Builds the settings screen as an AndEngine scene with a background, sound and music toggle
 * buttons and their state icons, a button that opens the gallery activity, and a play button that
 * switches the engine to the level scene. getSettingScene must be called to build anything. It
 * records the settings tag in preferences, then adds the sprites in a fixed order, because the
 * state icons are placed from button sprites created earlier. On touch-down each button plays a
 * short animation, plays a sound when sound is enabled, and vibrates. Its real effect runs only
 * when that animation finishes. The sound and music flags in preferences are shared with the
 * icons.
 */
package com.ant.wild.game.smasher.scene.builder;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.ant.wild.game.smasher.resource.loader.SettingScreenResourceLoader;
import com.ant.wild.game.smasher.supports.classses.GamePrefrenceManager;
import com.ant.wild.game.smasher.supports.classses.TagManager;
import com.ant.wild.game.smasher.wild.GallleryAssets;
import com.dordadex.adds.AddManager;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.BaseGameActivity;

public class SettingScreenScene {

	/**
	 * Layout coordinates below are derived from these two values, e.g. a quarter of the width is
	 * 120 and half the height is 400.
	 */
	public int mCAMERA_WIDTH = 480;
	public int mCAMERA_HEIGHT = 800;
	public SettingScreenResourceLoader setting_resorce;
	/**
	 * Shared list of scene builders, looked up by TagManager indexes; getSettingScene replaces it
	 * with its argument, and the play button later reads the level scene builder from it.
	 */
	private ArrayList<Object> objects = new ArrayList<Object>();
	private GamePrefrenceManager myGamePrefrence;

	public int score = 0;
	public int level = 1;
	public String mode = "";
	public BaseGameActivity activity;
    private AddManager addManager;
	// ============================================================
	// ADD All The Images HERE
	// ============================================================

	private Sprite mSoundButtonSprite;
	private Sprite mMusicButtonSprite;
	private AnimatedSprite mSoundMuteSprite;
	private AnimatedSprite mMusicMuteSprite;
	public Text mScore;

	/**
	 * Only stores collaborators and creates a preference manager; no sprites exist until
	 * getSettingScene runs.
	 */
	public SettingScreenScene(BaseGameActivity activity, SettingScreenResourceLoader res,AddManager addManager) {
		this.addManager=addManager;
		this.activity = activity;
		this.myGamePrefrence = new GamePrefrenceManager(activity);
		this.setting_resorce = res;
	}

	/**
	 * Builds a new Scene on every call and keeps the given list so the play button can pass the
	 * same list on to the level scene.
	 */
	public Scene getSettingScene(ArrayList<Object> object) {
		this.objects = object;
		// set Tag Name for current screen
		this.myGamePrefrence.setTag(new TagManager().getSettingScreenTag());
		// Create New Scene for Play in the Game
		final Scene mScene = new Scene();
		// Create a Background
		final Sprite mBgSprite = new Sprite(0, 0,
				setting_resorce.getSettingBgRegion(),
				activity.getVertexBufferObjectManager());
		mScene.setBackground(new SpriteBackground(mBgSprite));

		// Add All Sprites
		addAllScence(mScene);
		// register touch area for the top left corner ad
		Sprite mTopSceneAdd= addManager.getTopLeftCornerAdd();
		// The ad sprite is attached last, so it is drawn above the settings sprites; registering
		// it as a touch area is what lets it receive touches.
		mScene.registerTouchArea(mTopSceneAdd);
		mScene.attachChild(mTopSceneAdd);
		return mScene;
	}
	

	/**
	 * Order matters: both mute-icon methods read mSoundButtonSprite and mMusicButtonSprite, so the
	 * sound and music buttons must be created first or those fields are still null.
	 */
	private void addAllScence(Scene mScene) {
		// addSound Button
		addSoundButton(mScene);
		// addMusicButton
		addMusicButton(mScene);
		// addChangeLocationButton
		addChangeLocationButton(mScene);
		// addPlayButton
		addPlayButton(mScene);
		// AddSoundMuteSprite
		addSoundMuteSprite(mScene);
		// AddMusicMuteSprite
		addMusicMuteSprite(mScene);

	}

	/*--------> Button Section <------------- */

	private void addMusicButton(final Scene mScene) {
		// ADD Sprite
		mMusicButtonSprite = new Sprite(
				(mCAMERA_WIDTH / 4)
						- (setting_resorce.getSoundButtonRegion().getWidth() / 2),
				mCAMERA_HEIGHT / 2, setting_resorce.getMusicButtonRegion(),
				activity.getVertexBufferObjectManager()) {
			// Placed at x = a quarter of the width minus half the sound button region's width
			// (e.g. 120 - 50 = 70 for a 100-wide region) and y = 400.
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Only touch-down starts the action, but returning true for every event means all
				// touches on this sprite are consumed.
				if (pSceneTouchEvent.isActionDown()) {
					// rotate to certain angle
					final SequenceEntityModifier sequenceModifier = new SequenceEntityModifier(
							new RotationModifier(0.2f, 0, 15),
							new RotationModifier(0.2f, 15, -15),
							new RotationModifier(0.2f, -15, 0)) {
						@Override
						protected void onModifierStarted(final IEntity pItem) {
							super.onModifierStarted(pItem);
						}

						@Override
						protected void onModifierFinished(final IEntity pItem) {
							super.onModifierFinished(pItem);
							// The toggle runs after the 0.6 s wobble (three 0.2 s rotations, 0 to
							// 15 to -15 to 0); tile 1 shows enabled and tile 0 disabled, matching
							// addMusicMuteSprite.
							if (myGamePrefrence.isMusicEnabled() == true) {
								myGamePrefrence.setMusicEnabled(false);
								mMusicMuteSprite.setCurrentTileIndex(0);
							} else {
								myGamePrefrence.setMusicEnabled(true);
								mMusicMuteSprite.setCurrentTileIndex(1);
							}
						}
					};
					// Each touch-down registers a new modifier, so two taps in quick succession
					// each toggle when their animation ends, leaving the setting unchanged.
					this.registerEntityModifier(sequenceModifier);
					// sound
					if (myGamePrefrence.isSoundEnabled() == true) {
						setting_resorce.getKilledSound().play();
					}
					// vibrate
					addVibrateor();
				}
				return true;
			}
		};
		mScene.registerTouchArea(mMusicButtonSprite);
		mScene.attachChild(mMusicButtonSprite);
	}
	
	private void addChangeLocationButton(final Scene mScene) {

		// Shares the x of the sound and music buttons so the three sit in one column.
		float ChangeLocationButton_X = (mCAMERA_WIDTH / 4)
				- (setting_resorce.getSoundButtonRegion().getWidth() / 2);

		// Half the height plus twice the region height, e.g. 400 + 2 × 60 = 520 for a 60-high
		// region.
		float ChangeLocationButton_Y = (mCAMERA_HEIGHT - (mCAMERA_HEIGHT / 2))
				+ (setting_resorce.getChangeLocationButtonRegion().getHeight() * 2);

		Sprite mChangeLocationButtonSprite = new Sprite(ChangeLocationButton_X,
				ChangeLocationButton_Y,
				setting_resorce.getChangeLocationButtonRegion(),
				activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// rotate to certain angle
					final SequenceEntityModifier sequenceModifier = new SequenceEntityModifier(
							new RotationModifier(0.2f, 0, 15),
							new RotationModifier(0.2f, 15, -15),
							new RotationModifier(0.2f, -15, 0)) {
						@Override
						protected void onModifierStarted(final IEntity pItem) {
							super.onModifierStarted(pItem);
						}

						@Override
						protected void onModifierFinished(final IEntity pItem) {
							// Starts the gallery activity only after the wobble ends; this scene
							// is left as is.
							super.onModifierFinished(pItem);
							// start gallery
							activity.startActivity(new Intent(activity,GallleryAssets.class));
						}
					};
					this.registerEntityModifier(sequenceModifier);
					// sound
					if (myGamePrefrence.isSoundEnabled() == true) {
						setting_resorce.getKilledSound().play();
					}
					// vibrate
					addVibrateor();
				}
				return true;
			}
		};
		mScene.registerTouchArea(mChangeLocationButtonSprite);
		mScene.attachChild(mChangeLocationButtonSprite);
	}

	private void addPlayButton(final Scene mScene) {

		// Right-aligned at x = 480 minus the region width and y = 800 - 200 = 600.
		Sprite mPlayButtonSprite = new Sprite(mCAMERA_WIDTH
				- setting_resorce.getPlayButtonRegion().getWidth(),
				mCAMERA_HEIGHT - (mCAMERA_HEIGHT / 4),
				setting_resorce.getPlayButtonRegion(),
				activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// slide the button off to the right
					final MoveModifier moveModifier = new MoveModifier(0.2f,
							getX(), mCAMERA_WIDTH, getY(), getY()) {
						@Override
						protected void onModifierStarted(final IEntity pItem) {
							super.onModifierStarted(pItem);
						}

						@Override
						protected void onModifierFinished(final IEntity pItem) {
							super.onModifierFinished(pItem);
							// add another scene to screen
							LevelScreenScene levelScreenScene = (LevelScreenScene) objects
									.get(new TagManager().getLevelScreenIndex());
							// Builds a fresh level scene and passes the same shared list along.
							activity.getEngine().setScene(
									levelScreenScene.getLevelScene(objects));
						}
					};
					this.registerEntityModifier(moveModifier);
					// sound
					if (myGamePrefrence.isSoundEnabled() == true) {
						setting_resorce.getKilledSound().play();
					}
					// vibrate
					addVibrateor();
				}
				return true;
			}
		};
		mScene.registerTouchArea(mPlayButtonSprite);
		mScene.attachChild(mPlayButtonSprite);
	}

	private void addSoundButton(final Scene mScene) {
		// ADD Sprite
		mSoundButtonSprite = new Sprite(
				(mCAMERA_WIDTH / 4)
						- (setting_resorce.getSoundButtonRegion().getWidth() / 2),
				mCAMERA_HEIGHT / 2
						- (setting_resorce.getSoundButtonRegion().getWidth() / 2),
				setting_resorce.getSoundButtonRegion(),
				activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// rotate to certain angle
					final SequenceEntityModifier sequenceModifier = new SequenceEntityModifier(
							new RotationModifier(0.2f, 0, 15),
							new RotationModifier(0.2f, 15, -15),
							new RotationModifier(0.2f, -15, 0)) {
						@Override
						protected void onModifierStarted(final IEntity pItem) {
							super.onModifierStarted(pItem);
						}

						@Override
						protected void onModifierFinished(final IEntity pItem) {
							super.onModifierFinished(pItem);

							// Same toggle as the music button: tile 0 for disabled and tile 1 for
							// enabled.
							if (myGamePrefrence.isSoundEnabled() == true) {
								myGamePrefrence.setSoundEnabled(false);
								mSoundMuteSprite.setCurrentTileIndex(0);
							} else {
								myGamePrefrence.setSoundEnabled(true);
								mSoundMuteSprite.setCurrentTileIndex(1);
							}
						}
					};
					this.registerEntityModifier(sequenceModifier);

					// sound
					if (myGamePrefrence.isSoundEnabled() == true) {
						setting_resorce.getKilledSound().play();
					}
					// vibrate
					addVibrateor();
				}
				return true;
			}
		};
		mScene.registerTouchArea(mSoundButtonSprite);
		mScene.attachChild(mSoundButtonSprite);
	}

	private void addSoundMuteSprite(final Scene mScene) {
		// x = sound button x + sound region width + mute region width, leaving a gap one icon
		// wide; y lines the icon up with the sound button.
		mSoundMuteSprite = addMuteIcon(
				mScene,
				mSoundButtonSprite.getX()
						+ setting_resorce.getSoundButtonRegion().getWidth()
						+ setting_resorce.getMuteRegion().getWidth(),
				mSoundButtonSprite.getY());
		// addMuteIcon does not attach the sprite, so attaching here is required. The icon is not
		// registered as a touch area, so it only displays state.
		mScene.attachChild(mSoundMuteSprite);

		// show sound enable or not
		if (myGamePrefrence.isSoundEnabled() == true) {
			mSoundMuteSprite.setCurrentTileIndex(1);
		} else {
			mSoundMuteSprite.setCurrentTileIndex(0);
		}

	}

	private void addMusicMuteSprite(final Scene mScene) {
		// Uses the sound button's x even for the music icon, so both icons share one column; y
		// follows the music button.
		mMusicMuteSprite = addMuteIcon(
				mScene,
				mSoundButtonSprite.getX()
						+ setting_resorce.getSoundButtonRegion().getWidth()
						+ setting_resorce.getMuteRegion().getWidth(),
				mMusicButtonSprite.getY());
		mScene.attachChild(mMusicMuteSprite);

		// show music enable or not
		if (myGamePrefrence.isMusicEnabled() == true) {
			mMusicMuteSprite.setCurrentTileIndex(1);
		} else {
			mMusicMuteSprite.setCurrentTileIndex(0);
		}
	}

	/**
	 * Creates a tiled sprite from the mute region with culling on and tile 1 by default; both
	 * callers then overwrite the tile from preferences.
	 */
	private AnimatedSprite addMuteIcon(final Scene mScene, final float x,
			final float y) {

		AnimatedSprite mSprite = new AnimatedSprite(x, y,
				setting_resorce.getMuteRegion(),
				activity.getVertexBufferObjectManager());
		mSprite.setCullingEnabled(true);
		mSprite.setCurrentTileIndex(1);
		return mSprite;
	}

	/*--------> Extra <------------- */

	
	/* Vibrate */
	private void addVibrateor() {
		Vibrator v = (Vibrator) activity
				.getSystemService(Context.VIBRATOR_SERVICE);
		// Pattern: no delay, vibrate 100 ms, pause 0; a repeat index of -1 plays the pattern once.
		long[] pattern = { 0, 100, 0 };
		v.vibrate(pattern, -1);
	}

 
}
