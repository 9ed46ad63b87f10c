/*
 * Builds a horizontal progress bar from three rectangles under one entity: a frame slightly larger
 * than the bar, then a back and a progress rectangle of the bar's size. They are attached in that
 * order, so each later one draws over the earlier. The color setters only tint one rectangle each.
 * setProgress turns a percentage into a width through a factor fixed in the constructor.
 */
package com.ant.wild.game.smasher.other;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A bar at the given bounds: a frame, the back and the progress drawn over it. setProgress takes
 * 0 to 100 and fills that part of the width.
 */
public class CustomProgressBar extends Entity {

	/**
	 * Frame overhang on each side, in the same units as pWidth and pHeight.
	 */
	private static final float FRAME_LINE_WIDTH = 2f;

	private final Rectangle mFrameRectangle;
	private final Rectangle mBackRectangle;
	private final Rectangle mProgressRectangle;
	private final float mPixelsPerPercent;

	public CustomProgressBar(final Camera pCamera, final float pX,
			final float pY, final float pWidth, final float pHeight,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		setPosition(pX, pY);
		// The frame is shifted back by the line width and grown by twice it, so a border of that
		// width shows all round; a 140 by 20 bar gets a 144 by 24 frame at (-2, -2).
		mFrameRectangle = new Rectangle(-FRAME_LINE_WIDTH, -FRAME_LINE_WIDTH,
				pWidth + 2 * FRAME_LINE_WIDTH, pHeight + 2 * FRAME_LINE_WIDTH,
				pVertexBufferObjectManager);
		mBackRectangle = new Rectangle(0, 0, pWidth, pHeight,
				pVertexBufferObjectManager);
		mProgressRectangle = new Rectangle(0, 0, pWidth, pHeight,
				pVertexBufferObjectManager);
		// Attach order is draw order, so progress ends on top of the back and the frame sits
		// underneath both.
		attachChild(mFrameRectangle);
		attachChild(mBackRectangle);
		attachChild(mProgressRectangle);
		// Width per percent, taken from the full width; a 140-wide bar gives 1.4, so
		// setProgress(60) makes the progress 84 wide.
		mPixelsPerPercent = pWidth / 100;
	}

	public void setBackColor(final float pRed, final float pGreen,
			final float pBlue, final float pAlpha) {
		mBackRectangle.setColor(pRed, pGreen, pBlue, pAlpha);
	}

	public void setFrameColor(final float pRed, final float pGreen,
			final float pBlue, final float pAlpha) {
		mFrameRectangle.setColor(pRed, pGreen, pBlue, pAlpha);
	}

	public void setProgressColor(final float pRed, final float pGreen,
			final float pBlue, final float pAlpha) {
		mProgressRectangle.setColor(pRed, pGreen, pBlue, pAlpha);
	}

	/**
	 * The value is used as given, so the caller keeps it between 0 and 100. Only the width
	 * changes, so the fill grows from the left edge at x 0.
	 */
	public void setProgress(final float pProgress) {
		mProgressRectangle.setWidth(mPixelsPerPercent * pProgress);
	}
}
