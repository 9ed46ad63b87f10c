/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/** Reads the sound asset; a missing one fails with IOException. */
public class SoundFactory {
	private static String sAssetBasePath = "";

	/**
	 * Unchecked here; AndEngine requires a trailing '/'.
	 */
	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext,
			String pAssetPath) throws IOException {
		String path = sAssetBasePath + pAssetPath;
		pContext.getAssets().open(path).close();
		return new Sound(path);
	}
}
