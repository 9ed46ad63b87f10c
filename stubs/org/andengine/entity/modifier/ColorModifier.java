/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.color.Color;

public class ColorModifier extends ValueSpanEntityModifier {
	private final Color mFrom;
	private final Color mTo;

	public ColorModifier(float pDuration, Color pFromColor, Color pToColor) {
		super(pDuration, 0, 0, 0, 0);
		// Colours are read each frame here, whereas AndEngine copies their components when
		// constructed.
		mFrom = pFromColor;
		mTo = pToColor;
	}

	@Override
	protected void onSetValues(IEntity pItem, float pPercent, float pValueA, float pValueB) {
		pItem.setColor(mFrom.getRed() + (mTo.getRed() - mFrom.getRed()) * pPercent,
				mFrom.getGreen() + (mTo.getGreen() - mFrom.getGreen()) * pPercent,
				mFrom.getBlue() + (mTo.getBlue() - mFrom.getBlue()) * pPercent);
	}
}
