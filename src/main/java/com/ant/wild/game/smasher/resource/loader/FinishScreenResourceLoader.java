/*
 * Supplies the finish screen's background, buttons, game-over graphic, label font and smash sound
 * in two stages. The constructor runs loadPrimaryResource, which loads the background and the
 * font. The score, play-again and game-over regions and the sound exist only after
 * loadSecondaryResources has been called, and their getters return null until then. Each image
 * goes into its own atlas through loadResource, which resolves names against the static asset base
 * path set just before it.
 */
package com.ant.wild.game.smasher.resource.loader;

import android.graphics.Color;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class FinishScreenResourceLoader {

  public BaseGameActivity mContext;
  public Font mLoadFont;
  
  public ITextureRegion mFinishBgRegion;
  public BitmapTextureAtlas mFinishBgBitmapTextureAtlas;
  
  
  public ITextureRegion mScoreButtonRegion;
  public BitmapTextureAtlas mScoreButtonBitmapTextureAtlas;
  
  public ITextureRegion mPlayAgainButtonRegion;
  public BitmapTextureAtlas mPlayAgainButtonBitmapTextureAtlas;
  
  public ITextureRegion mGameOverRegion;
  public BitmapTextureAtlas mGameOverBitmapTextureAtlas;
  
  private Sound mKillSound;
  
  
  
  
  
  

  public FinishScreenResourceLoader(BaseGameActivity context) {
  
    mContext = context;
    
    loadPrimaryResource();
  }

  public void loadPrimaryResource() {
   
			// background of the finish screen
		    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/");
		    // The background comes from menu/ at the full 480x800 screen size.
		    mFinishBgRegion =loadResource(mFinishBgBitmapTextureAtlas, 480, 800, "menuscreen.jpg");
	

    // label font of the finish screen
    FontFactory.setAssetBasePath("fonts/");
    ITexture pFontTexture = new BitmapTextureAtlas(mContext.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    // The glyphs are size 30 and antialiased, in the color parsed from the hex string, and the
    // font keeps its own 1024x1024 bilinear texture.
    mLoadFont = FontFactory.createFromAsset(mContext.getFontManager(), pFontTexture, mContext.getAssets(), "CHLORINR.ttf", 30, true, Color.parseColor("#E28C30"));
    mLoadFont.load();

  }

  /**
   * @return label font for the finish screen
   */
  public Font getLoadingFont() {
    // Returns the font, which is set once the constructor has run loadPrimaryResource.
    return (mLoadFont != null) ? mLoadFont : null;
  }

  public Sound getKilledSound() {

    // Null until loadSecondaryResources has loaded the sound.
    return (mKillSound != null) ? mKillSound : null;
  }

  public void loadSecondaryResources() {

			
			// This switches the shared base path to finish/, which the three images below depend
			// on. It overwrites the menu/ path set during construction.
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("finish/");
	    mScoreButtonRegion =loadResource(mScoreButtonBitmapTextureAtlas, 122, 41, "score.png");
	    
	    mPlayAgainButtonRegion = loadResource(mPlayAgainButtonBitmapTextureAtlas,88,96, "playagain.png");

	    mGameOverRegion = loadResource(mGameOverBitmapTextureAtlas,276,133, "gameover.png");

		
			SoundFactory.setAssetBasePath("mfx/");
			try {
				
				// On IOException the error is printed and mKillSound stays null, so getKilledSound
				// returns null and callers must check for it.
				mKillSound = SoundFactory.createSoundFromAsset(
						mContext.getEngine().getSoundManager(), mContext,
						"antsmash.ogg");
			
			} catch (IOException e1) {
				System.err.println("Execption is:" + e1);
			}
		
	}

  public ITextureRegion getBackgroundRegion() {
    return (mFinishBgRegion != null) ? mFinishBgRegion : null;
  }
  
  public BitmapTextureAtlas getBackgroundBitmapAtlas() {
	    return (mFinishBgBitmapTextureAtlas != null) ? mFinishBgBitmapTextureAtlas : null;
	  }
  
  public ITextureRegion getScoreButtonRegion() {
	    return (mScoreButtonRegion != null) ? mScoreButtonRegion : null;
	  }

  public BitmapTextureAtlas getScoreBitmapBUttonAtlas() {
	    return (mScoreButtonBitmapTextureAtlas != null) ? mScoreButtonBitmapTextureAtlas : null;
	  }
  public ITextureRegion getPlayAgainButtonRegion() {
	    return (mPlayAgainButtonRegion != null) ? mPlayAgainButtonRegion : null;
	  }
  
  public BitmapTextureAtlas getPlayAgainButtonBitmapAtlas() {
	    return (mPlayAgainButtonBitmapTextureAtlas != null) ? mPlayAgainButtonBitmapTextureAtlas : null;
	  }

  public ITextureRegion getGameOverRegion() {
	    return (mGameOverRegion != null) ? mGameOverRegion : null;
	  }
  
  public BitmapTextureAtlas getGameOverBitmapAtlas() {
	    return (mGameOverBitmapTextureAtlas != null) ? mGameOverBitmapTextureAtlas : null;
	  }

	private ITextureRegion loadResource(BitmapTextureAtlas bta, int img_width,
			int img_height, String img) {
		// Builds a new atlas sized exactly to the image, places the image at 0,0 and loads the
		// atlas. Only the region is returned.
		bta = new BitmapTextureAtlas(mContext.getTextureManager(), img_width,
				img_height);
		ITextureRegion itr = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bta, mContext, img, 0, 0);
		bta.load();
		return itr;
	}
}
