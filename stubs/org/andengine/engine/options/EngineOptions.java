/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
			RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
		// Fullscreen, orientation and policy are dropped.
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public AudioOptions getAudioOptions() {
		return mAudioOptions;
	}

	/** No audio is played here, so these choices change nothing. */
	public static class AudioOptions {
		public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
			return this;
		}

		public AudioOptions setNeedsSound(boolean pNeedsSound) {
			return this;
		}
	}
}
