/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
	/** Runs the modifier for up to the given seconds and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, IEntity pItem);

	boolean isFinished();
}
