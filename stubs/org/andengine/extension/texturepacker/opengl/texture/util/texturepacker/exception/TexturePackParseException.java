/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception;

public class TexturePackParseException extends Exception {
	public TexturePackParseException(Throwable pThrowable) {
		super(pThrowable);
	}
}
