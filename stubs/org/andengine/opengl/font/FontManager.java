/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

/** Keeps the fonts that were loaded. */
public class FontManager {
	private final List<Font> mFontsLoaded = new ArrayList<Font>();

	public synchronized void loadFont(Font pFont) {
		mFontsLoaded.add(pFont);
	}
}
