/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	float getScaleX();

	float getScaleY();

	void setScale(float pScale);

	float getRotation();

	void setRotation(float pRotation);

	void setAlpha(float pAlpha);

	void setColor(Color pColor);

	void setColor(float pRed, float pGreen, float pBlue);

	void registerEntityModifier(IEntityModifier pEntityModifier);
}
