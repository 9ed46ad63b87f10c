/*
 * Builds AndEngine options for a fixed-portrait game with both music and sound turned on. The
 * camera uses the logical width and height passed to the constructor, while the resolution policy
 * uses the device display's pixel size. The display is read again on each call to getEngineOption.
 */
package com.ant.wild.game.smasher.supports.classses;

import android.view.Display;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.ui.activity.BaseGameActivity;

public class EngineProvider {

	BaseGameActivity activity;
	float width;
	float height;

	public EngineProvider(BaseGameActivity activity,int width,int height) {
		this.activity = activity;
		this.width=width;
		this.height=height;
	}

	public EngineOptions getEngineOption() {
		Display display = activity.getWindowManager().getDefaultDisplay();
		float ratioX=display.getWidth();
		float ratioY=display.getHeight();
		Camera mCamera = new Camera(0f, 0f, width, height);
		// The first argument turns on fullscreen. RatioResolutionPolicy keeps the screen's aspect
		// ratio, so the camera's fixed width and height are scaled to fit it.
		EngineOptions engOpt = new EngineOptions(true,	ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(ratioX, ratioY),mCamera);
		engOpt.getAudioOptions().setNeedsMusic(true);
		engOpt.getAudioOptions().setNeedsSound(true);
		return engOpt;
	}

}
