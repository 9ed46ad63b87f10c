/*
 * Loads the pause dialog graphics and a white label font as soon as it is constructed, then serves
 * them through plain getters. The graphics are the background and the stop, play and pause
 * buttons. Each image gets its own atlas sized to the image, with the image placed at 0,0. Every
 * texture and the font are loaded before the constructor returns, so the getters need no separate
 * load call.
 */
package com.ant.wild.game.smasher.resource.loader;

import android.graphics.Color;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class ChildScenePauseResource {
	
	private ITextureRegion mPauseButtonRegion;
	private ITextureRegion mPlayButtonRegion;

	private ITextureRegion mPauseBackgroundRegion;
	
	private BaseGameActivity activity;
	private ITextureRegion mStopButtonRegion;
	private Font mBonusFont;

	
	
	
	
	
	
	
	
	
    public ChildScenePauseResource(BaseGameActivity mContext)
    {
        this.activity = mContext;
        loadResources();
    }

    private void loadResources()
    {
        // The image names below are resolved against this shared static base path, so it must be
        // set before the loadResource calls.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("dailog/");
        mPauseBackgroundRegion = loadResource(400, 300, "dialogbg.png");
        mStopButtonRegion = loadResource(94, 94, "stop_new.png");
        mPlayButtonRegion = loadResource(94, 94, "play_new.png");
        mPauseButtonRegion =loadResource( 94, 94, "pause_new.png");
        
        FontFactory.setAssetBasePath("fonts/");
		// The font gets its own 1024x1024 bilinear texture, and its glyphs from CHLORINR.ttf under
		// fonts/ are size 30, antialiased and white.
		ITexture droidFontTexture = new BitmapTextureAtlas(  activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		mBonusFont = FontFactory.createFromAsset(  activity.getFontManager(), droidFontTexture,  activity.getAssets(), "CHLORINR.ttf", 30, true, Color.WHITE);
		mBonusFont.load();
    }
    
    public Font getFont()
    {
        return mBonusFont;
    }

    public ITextureRegion getPauseButtonRegion()
    {
        return mPauseButtonRegion;
    }

    public ITextureRegion getPlayButtonRegion()
    {
        return mPlayButtonRegion;
    }
    
    public ITextureRegion getPauseBackgroundRegion()
    {
        return mPauseBackgroundRegion;
    }
    
    public ITextureRegion getStopButtonRegion()
    {
        return mStopButtonRegion;
    }
    
    
    private ITextureRegion loadResource( int img_width, int img_height, String img) {
    // The atlas is exactly the given width and height and the image sits at its top-left, so the
    // image must fit within those bounds.
    BitmapTextureAtlas bta  = new BitmapTextureAtlas(activity.getTextureManager(), img_width, img_height);
    ITextureRegion itr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bta, activity, img, 0, 0);
    bta.load();
    return itr;
  }

}
