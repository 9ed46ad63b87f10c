/*
 * Loads three corner images from the adds/ asset folder, each into its own atlas sized to that
 * image, and exposes the resulting texture regions for AddManager's corner sprites.
 */
package com.dordadex.adds;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class CornerAdds {

	private ITextureRegion mLeftTopCorner;
	private ITextureRegion mRightBottomCorner;
	private ITextureRegion mRightTopCorner;
	private BaseGameActivity activity;
	
	public CornerAdds(BaseGameActivity activity) {
		this.activity = activity;
		// The asset base path is a static setting of the factory, so it stays in effect for later
		// createFromAsset calls elsewhere.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("adds/");
		mLeftTopCorner = getRegion(135,118,"moregames.png");
		mRightBottomCorner = getRegion(117,139,"freeapps.png");
		mRightTopCorner = getRegion(116,140, "freeappsR.png");
		
	}

	private ITextureRegion getRegion(int img_width,int img_height,String img)
	{
		// The atlas must be at least as wide and tall as the image placed at its top-left corner;
		// load hands the atlas to the texture manager.
		final BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), img_width, img_height);
		ITextureRegion iTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, activity, img, 0, 0);
		mBitmapTextureAtlas.load();
		return iTextureRegion;
	}
	public ITextureRegion getLeftTopCornerRegion() {
		return mLeftTopCorner;
	}
	
	public ITextureRegion getRightBottomCornerRegion() {
		return mRightBottomCorner;
	}
	public ITextureRegion getRightTopCornerRegion() {
		return mRightTopCorner;
	}
}
