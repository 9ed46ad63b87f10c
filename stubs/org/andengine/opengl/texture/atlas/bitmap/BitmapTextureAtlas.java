/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/** A texture of the given size holding the asset images placed on it. */
public class BitmapTextureAtlas implements ITexture {
	private final List<String> mSources = new ArrayList<String>();

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight) {
		this(pTextureManager, pWidth, pHeight, TextureOptions.DEFAULT);
	}

	/**
	 * Size is ignored; AndEngine rejects sources beyond the atlas bounds.
	 */
	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
			TextureOptions pTextureOptions) {
	}

	void addSource(String pAssetPath) {
		mSources.add(pAssetPath);
	}

	/** Nothing is drawn, so nothing is uploaded. */
	public void load() {
	}

	@Override
	public String toString() {
		return "BitmapTextureAtlas" + mSources;
	}
}
