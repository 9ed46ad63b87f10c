/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.opengl.texture;

/** Nothing is drawn, so no texture is uploaded. */
public class TextureManager {
}
