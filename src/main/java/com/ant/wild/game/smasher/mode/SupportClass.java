/*
 * Helpers for game scenes: showing a smashed ant that fades out, a short vibration, creating extra
 * sprites far from the origin, and loading textures from assets. Only loadResource uses the stored
 * activity, so the no-argument constructor suits every other method.
 */
package com.ant.wild.game.smasher.mode;

import android.content.Context;
import android.os.Vibrator;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;

public class SupportClass {
	/**
	 * Null when the no-argument constructor is used.
	 */
	BaseGameActivity activity;

	public SupportClass(BaseGameActivity activity) {
		this.activity = activity;
	}

	public SupportClass() {
	};

	/**
	 * Places, scales and rotates the sprite, then fades its alpha from 1 to 0 over 5 seconds; when
	 * the fade ends the sprite is moved to (0, -500).
	 */
	public void addKilledAnt(final Sprite killedant, float pozX, float pozY,
			float mScaleX, float mScaleY, int index, float angle) {
		killedant.setPosition(pozX, pozY);
		killedant.setScaleY(mScaleY);
		killedant.setScaleX(mScaleX);
		killedant.setRotation(angle);
		final AlphaModifier fadeOut = new AlphaModifier(5, 1, 0) {

			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);

			}

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				killedant.setPosition(0, -500);
			}

		};

		killedant.registerEntityModifier(fadeOut);
	}

	/**
	 * Works like the Sprite overload but also picks the frame by tile index, and when the fade
	 * ends it resets the scale to 1 as well as moving the sprite to (0, -500).
	 */
	public void addKilledAnt(final AnimatedSprite killedant, float pozX,
			float pozY, float mScaleX, float mScaleY, int index, float angle) {
		killedant.setPosition(pozX, pozY);
		killedant.setCurrentTileIndex(index);
		killedant.setScaleY(mScaleY);
		killedant.setScaleX(mScaleX);
		killedant.setRotation(angle);
		final AlphaModifier fadeOut = new AlphaModifier(5, 1, 0) {

			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);

			}

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				killedant.setPosition(0, -500);
				killedant.setScale(1);
			}

		};

		killedant.registerEntityModifier(fadeOut);
		System.out.println("smashed added x=" + killedant.getX()
				+ "\nsmashed added Y=" + killedant.getY());
	}

	public void addVibrateor(Context mconContext) {
		Vibrator v = (Vibrator) mconContext
				.getSystemService(Context.VIBRATOR_SERVICE);
		// Delay 0, then vibrate for 50 ms; a repeat index of -1 plays the pattern once without
		// looping.
		long[] pattern = { 0, 50, 0 };
		v.vibrate(pattern, -1);

	}

	public void addKilledSprite(Entity en, ITextureRegion pTextureRegion,
			int pTag, VertexBufferObjectManager vr) {
		// Math.random() is in [0, 1), so poz lies in (-2200, -1200], and the same value is used
		// for both x and y.
		float poz = -(float) (1200 + Math.random() * 1000);
		Sprite sprt = new Sprite(poz, poz, pTextureRegion, vr);
		// Tags are offset by 1000, so pTag 5 becomes tag 1005.
		sprt.setTag(pTag + 1000);
		en.attachChild(sprt);

	}

	// loads a texture pack from the assets and returns its region library
	public TexturePackTextureRegionLibrary getRegionLib(Context mContext,
			TexturePackLoader loader, TexturePack texturePack, String resourceName) {
		// Stays null if the pack fails to parse, so callers must handle a null library.
		TexturePackTextureRegionLibrary regionLib = null;
		try {
			final TexturePack pack = loader.loadFromAsset(mContext.getAssets(),
					resourceName);
			regionLib = pack.getTexturePackTextureRegionLibrary();
			pack.loadTexture();

		} catch (TexturePackParseException e) {

			e.printStackTrace();
		}
		return regionLib;
	}

	public ITextureRegion loadResource(BitmapTextureAtlas bta, int img_width,
			int img_height, String img) {
		// Builds a new atlas sized to the image, creates the region at its top-left corner and
		// then loads the atlas. The texture manager and asset access come from the activity, so
		// this needs the activity constructor.
		final BitmapTextureAtlas textureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), img_width, img_height);
		final ITextureRegion itr = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(textureAtlas, activity, img, 0, 0);
		textureAtlas.load();
		return itr;
	}
}
