/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** A set of tiles; its size is the size of one tile. */
public class TiledTextureRegion implements ITextureRegion {
	private final ITexture mTexture;
	private final ITextureRegion[] mTiles;

	public TiledTextureRegion(ITexture pTexture, ITextureRegion... pTextureRegions) {
		mTexture = pTexture;
		mTiles = pTextureRegions;
	}

	public int getTileCount() {
		return mTiles.length;
	}

	public float getWidth() {
		return mTiles[0].getWidth();
	}

	public float getHeight() {
		return mTiles[0].getHeight();
	}

	public ITexture getTexture() {
		return mTexture;
	}
}
