// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.opengl.font;

/** A font of one size and colour. */
public class Font {
	private final float mSize;

	Font(final float pSize, final int pColor) {
		mSize = pSize;
	}

	public float getSize() { return mSize; }

	/** Would render the glyphs to the font's texture. */
	public void load() {
	}
}
