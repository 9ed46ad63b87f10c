/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

/** Keeps the textures that were loaded. */
public class TextureManager {
	private final List<ITexture> mTexturesLoaded = new ArrayList<ITexture>();

	public synchronized void loadTexture(ITexture pTexture) {
		mTexturesLoaded.add(pTexture);
	}
}
