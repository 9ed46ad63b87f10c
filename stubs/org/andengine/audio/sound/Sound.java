/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.audio.sound;

import android.util.Log;

/** No audio here: each play is logged with the sound's asset and volume. */
public class Sound {
	private final String mAssetPath;
	private float mVolume = 1;

	Sound(String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public void setVolume(float pVolume) {
		mVolume = pVolume;
	}

	public void play() {
		Log.i("AndEngine", "Sound play " + mAssetPath + " volume " + mVolume);
	}
}
