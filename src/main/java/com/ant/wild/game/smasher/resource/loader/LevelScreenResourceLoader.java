/*
 * Supplies the difficulty-selection screen. A full-screen background is loaded at construction,
 * and three difficulty buttons plus a smash sound are loaded by loadSecondaryResource. Until that
 * second call the button and sound getters return null. Every image gets its own atlas sized to
 * it, and names are resolved against the static base path of
 * BitmapTextureAtlasTextureRegionFactory, which each loading method sets before loading.
 */
package com.ant.wild.game.smasher.resource.loader;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class LevelScreenResourceLoader {
	// ===========================================================
	// Fields
	// ===========================================================

	public BaseGameActivity activity;
	private ITextureRegion mEasyPlayButtonRegion;
	private ITextureRegion mMediumPlayButtonRegion;
	private ITextureRegion mHardPlayButtRegion;
	private ITextureRegion mMenuBgRegion;
	private Sound mKillSound;
	/**
	 * Screen size used for the background atlas, so the background image must fit within 480x800
	 * from 0,0.
	 */
	private int mCAMERA_WIDTH = 480;
	private int mCAMERA_HEIGHT = 800;

	// ===========================================================
	// Constructors
	// ===========================================================

	public LevelScreenResourceLoader(BaseGameActivity activity) {
		this.activity = activity;
		loadPrimaryResource();

	}

	// ===========================================================
	// Loading, Getter & Setter
	// ===========================================================

	private void loadPrimaryResource() {
		// The same menu/ background file the finish screen uses, loaded at the camera size.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/");
		mMenuBgRegion = loadResource(mCAMERA_WIDTH, mCAMERA_HEIGHT,"menuscreen.jpg");
	}
	
	public void loadSecondaryResource() {


		// The base path is switched to levels/ here. Because it is static, this also changes it
		// for any later loader that does not set its own.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("levels/");
		mEasyPlayButtonRegion = loadResource(134, 62,  "easy.png");
		mMediumPlayButtonRegion = loadResource(216, 62,  "med.png");
		mHardPlayButtRegion = loadResource(159, 61,  "hard.png");
		
		
		SoundFactory.setAssetBasePath("mfx/");
		try {

			// An IOException is swallowed, so mKillSound stays null and getKilledSound returns
			// null.
			mKillSound = SoundFactory
					.createSoundFromAsset(activity.getEngine().getSoundManager(),
							activity, "antsmash.ogg");

		} catch (IOException e) {

		}

	}
	
	

	public ITextureRegion getPlayEasyButtonRegion() {
		return (mEasyPlayButtonRegion != null) ? mEasyPlayButtonRegion : null;
	}
	public ITextureRegion getPlayMediumButtonRegion() {
		return (mMediumPlayButtonRegion != null) ? mMediumPlayButtonRegion : null;
	}
	public ITextureRegion getPlayHardButtonRegion() {
		return (mHardPlayButtRegion != null) ? mHardPlayButtRegion : null;
	}

	public Sound getKilledSound() {
		return (mKillSound != null) ? mKillSound : null;
	}
	
	public ITextureRegion getLevelScreenBgRegion() {
		return (mMenuBgRegion!= null) ? mMenuBgRegion : null;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	private ITextureRegion loadResource(int img_width,
			int img_height, String img) {
		// Creates an atlas exactly the given size, places the image at 0,0 and loads it before
		// returning the region.
		BitmapTextureAtlas bta = new BitmapTextureAtlas(
				activity.getTextureManager(), img_width, img_height);
		ITextureRegion itr = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bta, activity, img, 0, 0);
		bta.load();
		return itr;
	}

}
