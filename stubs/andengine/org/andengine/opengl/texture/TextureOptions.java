// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.opengl.texture;

/** How a texture is filtered; the stand-in draws nothing, so only the choice is kept. */
public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
}
