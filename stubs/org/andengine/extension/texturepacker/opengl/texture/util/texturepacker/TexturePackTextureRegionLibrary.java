/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;
import java.util.Map;

/** The frames of a texture pack by id. */
public class TexturePackTextureRegionLibrary {
	private final Map<Integer, TexturePackerTextureRegion> mIDMapping = new HashMap<Integer, TexturePackerTextureRegion>();

	void put(TexturePackerTextureRegion pTextureRegion) {
		mIDMapping.put(pTextureRegion.getID(), pTextureRegion);
	}

	public Map<Integer, TexturePackerTextureRegion> getIDMapping() {
		return mIDMapping;
	}

	public TexturePackerTextureRegion get(int pID) {
		return mIDMapping.get(pID);
	}
}
