/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

/**
 * A node of the scene tree: position, size, scale about its centre, rotation, colour, tag,
 * children, update handlers and entity modifiers, all run each frame by onManagedUpdate.
 */
public class Entity implements IEntity {
	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mRotation;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;
	private int mTag = -1;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public float getScaleY() {
		return mScaleY;
	}

	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setScaleX(float pScaleX) {
		mScaleX = pScaleX;
	}

	public void setScaleY(float pScaleY) {
		mScaleY = pScaleY;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public void setColor(Color pColor) {
		setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue());
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		setColor(pRed, pGreen, pBlue);
		mAlpha = pAlpha;
	}

	public int getTag() {
		return mTag;
	}

	public void setTag(int pTag) {
		mTag = pTag;
	}

	public void attachChild(IEntity pEntity) {
		// Adds with no parent check, unlike AndEngine, which throws IllegalStateException when the
		// entity already has a parent.
		mChildren.add(pEntity);
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public IEntity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public IEntity getChildByTag(int pTag) {
		for (IEntity child : mChildren) {
			if (((Entity) child).getTag() == pTag) {
				return child;
			}
		}
		return null;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	/** Box overlap of the two entities' scaled bounds. */
	public boolean collidesWith(Entity pOther) {
		// Rotation is ignored here, unlike AndEngine, whose collision check works on the shapes'
		// transformed corners.
		return left() < pOther.left() + pOther.scaledWidth()
				&& pOther.left() < left() + scaledWidth()
				&& top() < pOther.top() + pOther.scaledHeight()
				&& pOther.top() < top() + scaledHeight();
	}

	/** Whether the scene point lies in the scaled bounds. */
	public boolean contains(float pX, float pY) {
		// Rotation is ignored here as well; AndEngine tests the point against the transformed
		// shape.
		return pX >= left() && pX <= left() + scaledWidth() && pY >= top()
				&& pY <= top() + scaledHeight();
	}

	private float scaledWidth() {
		return mWidth * Math.abs(mScaleX);
	}

	private float scaledHeight() {
		return mHeight * Math.abs(mScaleY);
	}

	private float left() {
		return mX + (mWidth - scaledWidth()) / 2;
	}

	private float top() {
		return mY + (mHeight - scaledHeight()) / 2;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		return false;
	}

	public void onUpdate(float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				mEntityModifiers.remove(modifier);
			}
		}
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (IEntity child : new ArrayList<IEntity>(mChildren)) {
			((Entity) child).onUpdate(pSecondsElapsed);
		}
	}
}
