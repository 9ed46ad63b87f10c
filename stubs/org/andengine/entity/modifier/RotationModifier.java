/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends ValueSpanEntityModifier {
	public RotationModifier(float pDuration, float pFrom, float pTo) {
		super(pDuration, pFrom, pTo, 0, 0);
	}

	@Override
	protected void onSetValues(IEntity pItem, float pPercent, float pValueA, float pValueB) {
		pItem.setRotation(pValueA);
	}
}
