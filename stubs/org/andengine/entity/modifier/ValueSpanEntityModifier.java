/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Moves one or two values from their start to their end over the duration. */
public abstract class ValueSpanEntityModifier extends EntityModifier {
	private final float mDuration;
	private final float mFromA, mToA, mFromB, mToB;
	private float mElapsed;

	protected ValueSpanEntityModifier(float pDuration, float pFromA, float pToA, float pFromB,
			float pToB) {
		mDuration = pDuration;
		mFromA = pFromA;
		mToA = pToA;
		mFromB = pFromB;
		mToB = pToB;
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = Math.min(pSecondsElapsed, mDuration - mElapsed);
		mElapsed = (used == mDuration - mElapsed) ? mDuration : mElapsed + used;
		float percent = (mDuration == 0) ? 1 : mElapsed / mDuration;
		onSetValues(pItem, percent, mFromA + (mToA - mFromA) * percent,
				mFromB + (mToB - mFromB) * percent);
		return used;
	}

	@Override
	protected boolean isDone() {
		return mElapsed >= mDuration;
	}

	protected abstract void onSetValues(IEntity pItem, float pPercent, float pValueA,
			float pValueB);
}
