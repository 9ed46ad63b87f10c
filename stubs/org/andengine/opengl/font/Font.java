/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {
	public Font(FontManager pFontManager, ITexture pTexture, Typeface pTypeface, float pSize,
			boolean pAntiAlias, int pColor) {
	}

	/** Nothing is drawn, so nothing is uploaded. */
	public void load() {
	}
}
