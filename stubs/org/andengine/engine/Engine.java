/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Runs the frame loop on the main looper, about 60 frames a second of its clock: each frame
 * updates the engine's handlers, then the scene.
 */
public class Engine {
	private static final long FRAME_MILLIS = 16;

	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	/**
	 * Frames here are posts on the main looper, unlike AndEngine, which updates from its own
	 * update thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTick) / 1000f);
			mLastTick = now;
			if (mRunning) {
				mHandler.postDelayed(this, FRAME_MILLIS);
			}
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mFrame, FRAME_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	/**
	 * Takes seconds here, while AndEngine's engine update takes nanoseconds.
	 */
	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onTouch(TouchEvent pTouchEvent) {
		return mScene != null && mScene.onSceneTouchEvent(pTouchEvent);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}
}
