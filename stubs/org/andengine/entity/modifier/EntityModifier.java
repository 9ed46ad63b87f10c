/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Calls onModifierStarted on its first update and onModifierFinished when its time is used. */
public abstract class EntityModifier implements IEntityModifier {
	private boolean mStarted;
	private boolean mFinished;

	public final float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(pItem);
		}
		float used = onManagedUpdate(pSecondsElapsed, pItem);
		if (isDone()) {
			mFinished = true;
			onModifierFinished(pItem);
		}
		return used;
	}

	public boolean isFinished() {
		return mFinished;
	}

	protected abstract float onManagedUpdate(float pSecondsElapsed, IEntity pItem);

	protected abstract boolean isDone();

	protected void onModifierStarted(IEntity pItem) {
	}

	protected void onModifierFinished(IEntity pItem) {
	}
}
