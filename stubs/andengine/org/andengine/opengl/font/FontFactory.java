// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {
	public static Font create(final FontManager pFontManager, final TextureManager pTextureManager,
			final int pTextureWidth, final int pTextureHeight, final Typeface pTypeface, final float pSize,
			final boolean pAntiAlias, final int pColor) {
		// Only the size is kept here, while AndEngine also renders glyphs with the typeface and
		// texture.
		return new Font(pSize, pColor);
	}
}
