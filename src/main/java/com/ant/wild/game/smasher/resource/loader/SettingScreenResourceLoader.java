/*
 * Loads the settings screen's textures and tap sound through AndEngine and exposes them through
 * null-returning getters. The constructor loads the shared menu background, the two-frame mute
 * image and the sound. loadSecondaryResource then adds the four button regions and builds the
 * sound again, which replaces the earlier Sound object in mKillSound. Until that second call, the
 * button getters return null.
 */
package com.ant.wild.game.smasher.resource.loader;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class SettingScreenResourceLoader {

	public BaseGameActivity activity;
	private ITextureRegion mMenuBgRegion, mPlayButtonRegion,
			mChangeLocationButtonRegion, mMusicButtonRegion,
			mSoundButtonRegion;
	private TiledTextureRegion mMuteRegion;
	private Sound mKillSound;

	public SettingScreenResourceLoader(BaseGameActivity activity) {
		this.activity=activity;
		loadPrimaryResource();
	}

	private void loadPrimaryResource() {
		// The background comes from the menu folder, so the static base path is pointed there
		// before the first load and switched afterwards.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/");
		mMenuBgRegion = loadResource(480, 800, "menuscreen.jpg");
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("setting/");
		// The mute image needs a tiled region, so it gets its own 128 by 64 atlas here instead of
		// going through loadResource.
		final BitmapTextureAtlas mMuteBitmapTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 128, 64);
		// Cuts mute.png into 2 columns by 1 row; for an image 128 pixels wide, each of the two
		// frames is 64 pixels wide and they sit side by side.
		mMuteRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mMuteBitmapTextureAtlas, activity,
						"mute.png", 0, 0, 2, 1);
		// Upload happens after the tiled region is created, so both frames are in the atlas when
		// it is loaded.
		mMuteBitmapTextureAtlas.load();
		
		SoundFactory.setAssetBasePath("mfx/");
		// On an IOException the failure is ignored and mKillSound keeps its earlier value, which
		// is null on the first call.
		try {
			mKillSound = SoundFactory.createSoundFromAsset(activity
					.getEngine().getSoundManager(), activity,
					"antsmash.ogg");
		} catch (final IOException e) {
		}
	}

	public void loadSecondaryResource() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("setting/");
		mPlayButtonRegion = loadResource(76, 41, "play.png");
		mSoundButtonRegion = loadResource(100, 41, "sound.png");
		mMusicButtonRegion = loadResource(95, 40, "music.png");
		mChangeLocationButtonRegion = loadResource(312, 41, "changeBg.png");
		// The sound is built a second time here; the new object replaces the one made in the
		// constructor.
		SoundFactory.setAssetBasePath("mfx/");
		try {
			mKillSound = SoundFactory.createSoundFromAsset(activity
					.getEngine().getSoundManager(), activity,
					"antsmash.ogg");
		} catch (final IOException e) {
		}
	}

	 

	public TiledTextureRegion getMuteRegion() {
		// Both branches of the conditional yield the field itself, so a region that is not yet
		// loaded comes back as null.
		return (mMuteRegion != null) ? mMuteRegion : null;
	}

	public ITextureRegion getChangeLocationButtonRegion() {
		return (mChangeLocationButtonRegion != null) ? mChangeLocationButtonRegion
				: null;
	}

	public ITextureRegion getMusicButtonRegion() {
		return (mMusicButtonRegion != null) ? mMusicButtonRegion : null;
	}

	public ITextureRegion getSoundButtonRegion() {
		return (mSoundButtonRegion != null) ? mSoundButtonRegion : null;
	}

	public ITextureRegion getPlayButtonRegion() {
		return (mPlayButtonRegion != null) ? mPlayButtonRegion : null;
	}

	public ITextureRegion getSettingBgRegion() {
		return (mMenuBgRegion != null) ? mMenuBgRegion : null;
	}

	/**
	 * Gives each image a private atlas of exactly the given size, cuts the region at 0,0 and
	 * uploads it at once.
	 */
	private ITextureRegion loadResource(int img_width, int img_height,
			String img) {
		BitmapTextureAtlas bta = new BitmapTextureAtlas(
				activity.getTextureManager(), img_width, img_height);
		ITextureRegion itr = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bta, activity, img, 0, 0);
		bta.load();
		return itr;
	}

	public Sound getKilledSound() {
		return (mKillSound != null) ? mKillSound : null;
	}
}
