/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
