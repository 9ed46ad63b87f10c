/* Stand-in for AndEngine GLES2 (no registry serves it): only the members this game calls. */
package org.andengine.opengl.font;

/** Nothing is drawn, so no font is uploaded. */
public class FontManager {
}
