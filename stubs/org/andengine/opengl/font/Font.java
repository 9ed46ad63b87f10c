/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final FontManager mFontManager;
	private final ITexture mTexture;

	public Font(FontManager pFontManager, ITexture pTexture, Typeface pTypeface, float pSize,
			boolean pAntiAlias, int pColor) {
		mFontManager = pFontManager;
		mTexture = pTexture;
	}

	public void load() {
		mTexture.load();
		mFontManager.loadFont(this);
	}
}
