/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.input.touch.TouchEvent;

/**
 * The view the engine would draw into. Its first attachment tells the listener the surface
 * exists; touches are mapped from view pixels to camera units and sent to the engine.
 */
public class RenderSurfaceView extends View {
	private Engine mEngine;
	private IRendererListener mRendererListener;
	private boolean mSurfaceCreated;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	public void setRenderer(Engine pEngine, IRendererListener pRendererListener) {
		mEngine = pEngine;
		mRendererListener = pRendererListener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Fires once per view; AndEngine's fires again whenever the GL surface is recreated.
		if (!mSurfaceCreated && mRendererListener != null) {
			mSurfaceCreated = true;
			mRendererListener.onSurfaceCreated();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		if (mEngine == null) {
			return false;
		}
		float scaleX = getWidth() > 0 ? mEngine.getCamera().getWidth() / getWidth() : 1;
		float scaleY = getHeight() > 0 ? mEngine.getCamera().getHeight() / getHeight() : 1;
		return mEngine.onTouch(new TouchEvent(pEvent.getX() * scaleX, pEvent.getY() * scaleY,
				pEvent.getActionMasked()));
	}
}
