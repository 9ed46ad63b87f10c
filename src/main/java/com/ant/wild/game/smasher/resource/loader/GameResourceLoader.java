/*
 * Loads everything the play screen draws and plays: the selected background, a bonus font, texture
 * packs for ants, smashed ants, cockroaches and spiders, single images, a tiled sheet, two smash
 * sounds and music. Loading happens in two steps. The constructor reads the chosen background
 * number once and calls loadPrimaryResource. loadSecondaryResource loads the rest and must run
 * before the other getters return anything but null. Most images go through loadResource, which
 * depends on the static asset base path set on BitmapTextureAtlasTextureRegionFactory beforehand,
 * and each texture is loaded as soon as it is created.
 */
package com.ant.wild.game.smasher.resource.loader;

import android.graphics.Color;

import com.ant.wild.game.smasher.supports.classses.GamePrefrenceManager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class GameResourceLoader {

  private Font mBonusFont;
  
  public BaseGameActivity activity;


  private Sound mKillSound;
  private Sound mKillSoundSmooth;
  private Music mMusic;
  private ITextureRegion mBgITextureRegion;
  private ITextureRegion mSpiderITextureRegion;
  /**
   * The background number is read once in the constructor, so later preference changes do not
   * affect this instance.
   */
  private int selectedBg=0;
  private ITextureRegion mCockroachITextureRegion;
  private ITextureRegion mProBarITextureRegion;
  private ITextureRegion mPatchTextureRegion;
  

  
  /**
   * Each TexturePack is paired with its region library, and both are set together in
   * loadTexurePackerData.
   */
  private TexturePackTextureRegionLibrary mNewAntPackTextureRegionLibrary;
  private TexturePack mNewAntTexturePack;
  
  

  private TexturePackTextureRegionLibrary mAntPackTextureRegionLibrary;
  private TexturePack mAntTexturePack;
  private GamePrefrenceManager myGame;
  
  private TexturePackTextureRegionLibrary mSmashedAntPackTextureRegionLibrary;
  private TexturePack mSmashedAntPack;

  private TexturePackTextureRegionLibrary mNewSmashedAntPackTextureRegionLibrary;
  private TexturePack mNewSmashedAntPack;
  
  private TexturePackTextureRegionLibrary mCockroachPackTextureRegionLibrary;
  private TexturePack mCockroachPack;

  private TexturePackTextureRegionLibrary mSpiderPackTextureRegionLibrary;
  private TexturePack mSpiderPack;
  
  /**
   * Six-tile sheet built in addBichhuResource.
   */
  private TiledTextureRegion mBichhuRegion;
  
  private ITextureRegion mBichhuKlledITextureRegion;
  

  public GameResourceLoader(BaseGameActivity activity) {
    this.activity = activity;
     myGame=new GamePrefrenceManager(activity);
    // The value is captured here, before loadPrimaryResource uses it to pick the background file.
    selectedBg=myGame.getSelectedBackground();
    
		loadPrimaryResource();
  }

  private void loadPrimaryResource() {
   //gfx
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
    
    // A selectedBg of 3, for example, resolves to gfx/3.jpg, loaded into a 480x800 atlas.
    mBgITextureRegion= loadResource(480,800, selectedBg+".jpg");
    // bonus label font
    FontFactory.setAssetBasePath("fonts/");
    // The font gets its own 1024x1024 bilinear texture, and its glyphs are size 30, antialiased
    // and white.
    ITexture pFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    mBonusFont = FontFactory.createFromAsset(activity.getFontManager(), pFontTexture, activity.getAssets(), "CHLORINR.ttf", 30, true, Color.WHITE);
    mBonusFont.load();
  }

  public ITextureRegion getGameBg() {
    return mBgITextureRegion;
  }
  
  public void loadSecondaryResource() {
	
    // The base path is static and shared, so it is set again here instead of relying on the value
    // left by loadPrimaryResource. Other loaders may have changed it in between.
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
    // The packs are read before the single images. Their XML goes through TexturePackLoader, not
    // through the gfx/ base path set above.
    loadTexurePackerData();

    mPatchTextureRegion=loadResource(480, 80, "patch.png");
      
      
    
    
    
    mProBarITextureRegion = loadResource(185, 35, "probar.png");
    
 
    

	  mCockroachITextureRegion = loadResource(220, 300, "image.png");
	  
	 
	  
	  mSpiderITextureRegion = loadResource(90, 100, "spider_klled.png");
	  
	  
	  // Loads the tiled sheet and its killed image, using the gfx/ base path still in effect here.
	  addBichhuResource();
	  
	  
	  // Both smash sounds come from mfx/ inside one try. If the first file fails, the second is
	  // skipped and both stay null. If only the second fails, mKillSound is still set.
	  SoundFactory.setAssetBasePath("mfx/");

      
      
      try {
  
	        mKillSound= SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "antsmash.ogg");
	        mKillSoundSmooth= SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "antsmash1.ogg");
	        } catch (IOException e1) {
	        System.err.println("Execption is:"+e1);

	        }
	      
	      MusicFactory.setAssetBasePath("mfx/");

          try {
        	  // An IOException is swallowed and mMusic stays null, so getMusic can return null and
        	  // callers must check before playing.
        	  mMusic= MusicFactory.createMusicFromAsset(activity.getEngine().getMusicManager(), activity,"music.ogg");
	        
	        } catch (IOException e) {
	       
	        }
	      
		}
  
  public ITextureRegion getSpiderITextureRegion() {
	    
	    return mSpiderITextureRegion;
	  }
  public ITextureRegion getCockroachITextureRegion() {
	   

	    return mCockroachITextureRegion;
	  }
  
  public ITextureRegion getProgressBarTextureRegion() {

    return mProBarITextureRegion;
  }
  
  
  public ITextureRegion getPatchTextureRegion() {

    return mPatchTextureRegion;
  }
  

  
  private void addBichhuResource() {
	  // The 205x249 atlas holds the whole sheet at 0,0.
	  BitmapTextureAtlas mBichhuBitmapTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 205, 249);
	  // The sheet is cut into 3 columns and 2 rows, giving six equal tiles numbered row by row:
	  // 0-2 across the top and 3-5 across the bottom.
	  mBichhuRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBichhuBitmapTextureAtlas, activity, "bichhu.png", 0, 0, 3, 2);
	  mBichhuBitmapTextureAtlas.load();
	  mBichhuKlledITextureRegion = loadResource(56, 119, "bichhu_killed.png");
	}

  public TiledTextureRegion getBichhuRegio(){
		  return mBichhuRegion;
  }
  
  public ITextureRegion getBichhuKlledITextureRegion() {
	    return mBichhuKlledITextureRegion;
	  }
  
  
  public Music getMusic() {
	 

	    // Null when the music failed to load or loadSecondaryResource has not run.
	    return (mMusic != null) ? mMusic: null;
	  }
  
  public Sound getKilledSound() {

	    return (mKillSound != null) ? mKillSound : null;
	  }
  
  public Sound getKilledSoundSmooth() {

	    return (mKillSoundSmooth != null) ? mKillSoundSmooth : null;
	  }
  private void loadTexurePackerData() {
	  
	  
	  // One TexturePackLoader reads all six pack descriptions, and each loadFromAsset parses the
	  // XML and builds that pack's texture and region library.
	  TexturePackLoader texturePackLoader = new TexturePackLoader(
				activity.getTextureManager());

		// All six parses share one try. A parse error stops the remaining packs from being read
		// and leaves them null, with only a stack trace printed.
		try {
			mAntTexturePack = texturePackLoader.loadFromAsset(
					activity.getAssets(), "the_ant.xml");
			
			mNewAntTexturePack = texturePackLoader.loadFromAsset(
					activity.getAssets(), "ant_new.xml");

			mSmashedAntPack = texturePackLoader.loadFromAsset(activity.getAssets(),
					"smashedant.xml");
			
			mNewSmashedAntPack = texturePackLoader.loadFromAsset(activity.getAssets(),
					"new_ant_killed.xml");
			mCockroachPack = texturePackLoader.loadFromAsset(activity.getAssets(),
					"crc.xml");

			mSpiderPack = texturePackLoader.loadFromAsset(activity.getAssets(),
					"spider.xml");
			
		}

		// XML Error
		catch (final TexturePackParseException e) {
			e.printStackTrace();
		}

		// Each pack's region library is kept so callers can look up its individual frames.
		mAntPackTextureRegionLibrary = mAntTexturePack
				.getTexturePackTextureRegionLibrary();
		mNewAntPackTextureRegionLibrary=mNewAntTexturePack
				.getTexturePackTextureRegionLibrary();

		mSmashedAntPackTextureRegionLibrary = mSmashedAntPack
				.getTexturePackTextureRegionLibrary();
		mNewSmashedAntPackTextureRegionLibrary = mNewSmashedAntPack
				.getTexturePackTextureRegionLibrary();

		mCockroachPackTextureRegionLibrary = mCockroachPack
				.getTexturePackTextureRegionLibrary();
		
		mSpiderPackTextureRegionLibrary = mSpiderPack
				.getTexturePackTextureRegionLibrary();
		
		
		
    // loadTexture hands each pack's texture to the texture manager. Until then its regions exist,
    // but the texture is not loaded for drawing.
    mAntTexturePack.loadTexture();
    mSmashedAntPack.loadTexture();
    mNewAntTexturePack.loadTexture();
    mNewSmashedAntPack.loadTexture();
    mCockroachPack.loadTexture();
    mSpiderPack.loadTexture();
  }
  

  /**
   * @return spider region library
   */
  public TexturePackTextureRegionLibrary getSpiderPackTextureRegionLibrary() {
	  // Returns the spider library set by loadTexurePackerData, which is null until
	  // loadSecondaryResource has run.
	  TexturePackTextureRegionLibrary mSpiderPackTextureRegionLibrary = null;
	try {
		 mSpiderPackTextureRegionLibrary= this.mSpiderPackTextureRegionLibrary;
	} catch (Exception e) {
		activity.finish();
        
		
	}
    return mSpiderPackTextureRegionLibrary;
  }

  /**
   * @return cockroach region library
   */
  public TexturePackTextureRegionLibrary getCockroachPackTextureRegionLibrary() {

    return mCockroachPackTextureRegionLibrary;
  }

  /**
   * 
   * @return smashedAnt
   */
  public TexturePackTextureRegionLibrary getNewSmashedAntPackTextureRegionLibrary() {

    return mNewSmashedAntPackTextureRegionLibrary;
  }

  public TexturePackTextureRegionLibrary getSmashedAntPackTextureRegionLibrary() {

    return mSmashedAntPackTextureRegionLibrary;
  }
  
  public TexturePackTextureRegionLibrary getNewAntPackTextureRegionLibrary() {

	    return mNewAntPackTextureRegionLibrary;
	  }

  /**
   * 
   * @return AntRegionLibrary
   */
  public TexturePackTextureRegionLibrary getAntPackTextureRegionLibrary() {
    return mAntPackTextureRegionLibrary;
  }
  public TexturePack getSpiderPack() {

	    return mSpiderPack;
	  }
  
  public TexturePack getCockroachPack() {

	    return mCockroachPack;
	  }
  
  public TexturePack getNewSmashedAntPack() {

	    return mNewSmashedAntPack;
	  }
  
  public TexturePack getNewAntTexturePack() {

	    return mNewAntTexturePack;
	  }
  /**
   * @return SmashedAntpack
   */
  public TexturePack getSmashedAntPack() {
    return mSmashedAntPack;
  }

  /**
   * 
   * @return Antpack
   */
  public TexturePack getAntTexturePack() {
    return mAntTexturePack;
  }

  public Font getBonusFont() {
    return (mBonusFont != null) ? mBonusFont : null; 
	  
	  
  }
  
  private ITextureRegion loadResource( int img_width, int img_height, String img) {
    // Each call creates an atlas exactly width x height with the image at its top-left, resolved
    // against the current factory base path, and loads it at once.
    BitmapTextureAtlas bta  = new BitmapTextureAtlas(activity.getTextureManager(), img_width, img_height);
    ITextureRegion itr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bta, activity, img, 0, 0);
    bta.load();
    return itr;
  }
}
