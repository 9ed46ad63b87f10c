/*
 * Loads the selection menu's textures and tap sound through AndEngine and hands them out through
 * getters. The constructor loads only the background; the button regions and the sound stay null
 * until loadSecondaryResources is called. Every image gets its own atlas, sized to the width and
 * height passed in, which is uploaded as soon as its region is cut.
 */
package com.ant.wild.game.smasher.resource.loader;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class SelectionMenuScreenResourceLoader {

	private BaseGameActivity activity;
	private ITextureRegion mMenuBgRegion, mPlayButtonRegion,
			mMoreGamesButtRegion, mScoreButtonRegion, mSettingButtRegion;
	private Sound mKillSound;

	public SelectionMenuScreenResourceLoader(BaseGameActivity activity) {
		this.activity=activity;
		loadPrimaryResource();
	}

	private void loadPrimaryResource() {
		// The factory's asset base path is static and shared by every loader, so it is set again
		// here before any file name is resolved.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/");
		mMenuBgRegion = loadResource(480, 800, "menuscreen.jpg");

	}

	public void loadSecondaryResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/");
		mPlayButtonRegion = loadResource(145, 60, "play.png");
		mScoreButtonRegion = loadResource(168, 65, "score.png");
		mSettingButtRegion = loadResource(233, 65, "setting.png");
		mMoreGamesButtRegion = loadResource(160, 111, "moregames.png");
		// The sound factory has its own static base path, separate from the texture one.
		SoundFactory.setAssetBasePath("mfx/");
		// An IOException is swallowed, which leaves mKillSound null, so getKilledSound then
		// returns null.
		try {
			mKillSound = SoundFactory.createSoundFromAsset(activity
					.getEngine().getSoundManager(), activity,
					"antsmash.ogg");
		} catch (final IOException e) {
		}
	}

	public ITextureRegion getPlayButtonRegion() {
		return mPlayButtonRegion;
	}

	public ITextureRegion getMoreGamesButtonRegion() {
		return mMoreGamesButtRegion;
	}

	public ITextureRegion getScoreButtonRegion() {
		return mScoreButtonRegion;
	}

	public ITextureRegion getSettingButtonRegion() {
		return mSettingButtRegion;
	}
	

	public Sound getKilledSound() {
		return (mKillSound != null) ? mKillSound : null;
	}


	/**
	 * Builds an atlas exactly img_width by img_height, places the image at 0,0 and loads it; for
	 * example, the background uses a 480 by 800 atlas.
	 */
	private ITextureRegion loadResource(int img_width, int img_height,
			String img) {
		BitmapTextureAtlas bta = new BitmapTextureAtlas(
				activity.getTextureManager(), img_width, img_height);
		ITextureRegion itr = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bta, activity, img, 0, 0);
		// The atlas is loaded only after the region is created, so the image's pixels are in it
		// when it is uploaded.
		bta.load();
		return itr;
	}

	

	
	public ITextureRegion getMenuBg() {
		return mMenuBgRegion;
	}
}
