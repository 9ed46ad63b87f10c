/*
 * Loads the game background image chosen in the saved preferences into its own texture atlas and
 * returns the region. The constructor only stores the activity and creates a GamePrefrenceManager.
 * Nothing is loaded until getGameBg is called. Each call then builds and loads a fresh atlas for
 * whatever background is selected at that moment.
 */
package com.ant.wild.game.smasher.resource.loader;

import com.ant.wild.game.smasher.supports.classses.GamePrefrenceManager;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class BGResource {
	// ===========================================================
	  // Fields
	  // ===========================================================

	  private BaseGameActivity activity;
	  private GamePrefrenceManager myGame;
	  private BitmapTextureAtlas mBgBitmapTextureAtlas;

	  // ===========================================================
	  // Constructors
	  // ===========================================================

	  public BGResource(BaseGameActivity activity) {
	    this.activity = activity;
	    myGame=new GamePrefrenceManager(activity);
	  }

	  // ===========================================================
	  // Getter & Setter
	  // ===========================================================

	  public ITextureRegion getGameBg() {
	    // The factory's asset base path is static and shared with the other loaders, so it is set
	    // on every call before the file name is resolved.
	    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	    // The selected background number plus .jpg names the file, so a selection of 2 loads
	    // gfx/2.jpg into a 480x800 atlas.
	    ITextureRegion mBgITextureRegion = loadResource(mBgBitmapTextureAtlas, 480, 800, myGame.getSelectedBackground() + ".jpg");
		return mBgITextureRegion;
	  }

	  // ===========================================================
	  // Methods
	  // ===========================================================

	  private ITextureRegion loadResource(BitmapTextureAtlas bta, int img_width, int img_height, String img) {
	    bta = new BitmapTextureAtlas(activity.getTextureManager(), img_width, img_height);
	    ITextureRegion itr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bta, activity, img, 0, 0);
	    bta.load();
	    return itr;
	  }
}
