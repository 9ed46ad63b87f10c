/*
 * Loads the splash background and the loading font as soon as the object is built. loadResource
 * makes a fresh atlas for the background, and a separate 1024 by 1024 bilinear atlas holds the
 * font glyphs. The getters return the loaded objects, or null for anything not set.
 */
package com.ant.wild.game.smasher.resource.loader;

import android.graphics.Color;

import org.andengine.audio.sound.Sound;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class SplashScreenResources {
	public BaseGameActivity mContext;
	public BitmapTextureAtlas mSplashBgBitmapTextureAtlas;
	public ITextureRegion mSplashBgRegion;
	public Font mLoadFont;
	private Sound mKillSound;

	public SplashScreenResources(BaseGameActivity context) {
		this.mContext = context;
		loadPrimaryResource();
	}

	/**
	 * This method is public as well as run by the constructor, so each extra call creates and
	 * uploads new textures and a new font.
	 */
	public void loadPrimaryResource() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The background gets a 480 by 800 atlas that matches the screen size used by the scene
		// builders.
		mSplashBgRegion = loadResource(mSplashBgBitmapTextureAtlas, 480, 800,
				"splash.jpg");
		FontFactory.setAssetBasePath("fonts/");
		// Bilinear filtering smooths the glyphs when text is scaled.
		ITexture droidFontTexture = new BitmapTextureAtlas(
				mContext.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		// Builds the font at size 30 with anti-aliasing on, in the colour that Color.parseColor
		// reads from the hex string.
		mLoadFont = FontFactory.createFromAsset(mContext.getFontManager(),
				droidFontTexture, mContext.getAssets(), "CHLORINR.ttf", 30,
				true, Color.parseColor("#E28C30"));
		// Loading the font registers it with the font manager so that Text entities can draw with
		// it.
		mLoadFont.load();
	}

	public Font getLoadingFont() {
		return (mLoadFont != null) ? mLoadFont : null;
	}

	public Sound getKilledSound() {
		return (mKillSound != null) ? mKillSound : null;
	}

	private ITextureRegion loadResource(BitmapTextureAtlas bta, int img_width,
			int img_height, String img) {
		// The region is cut from this newly built atlas, which is then loaded, so the atlas
		// argument plays no part in the result.
		BitmapTextureAtlas textureAtlas = new BitmapTextureAtlas(
				mContext.getTextureManager(), img_width, img_height);
		ITextureRegion itr = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(textureAtlas, mContext,
						img, 0, 0);
		textureAtlas.load();
		return itr;
	}

	public ITextureRegion getSplashBgRegion() {
		return (mSplashBgRegion != null) ? mSplashBgRegion : null;
	}
}
