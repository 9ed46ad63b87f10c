/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.audio.music;

/** No audio here; the game plays its music through MediaPlayer. */
public class Music {
	Music(String pAssetPath) {
	}
}
