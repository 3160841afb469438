// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** A rectangle of an atlas. */
public class TextureRegion implements ITextureRegion {
	private final float mWidth, mHeight;

	public TextureRegion(final BitmapTextureAtlas pTexture, final float pX, final float pY, final float pWidth,
			final float pHeight, final boolean pRotated) {
		// Ignores atlas, position and rotation; AndEngine's rotation swaps width and height.
		mWidth = pWidth;
		mHeight = pHeight;
		updateUV();
	}

	/** Would recompute the texture coordinates; nothing is drawn here. */
	public void updateUV() {
	}

	@Override
	public float getWidth() { return mWidth; }

	@Override
	public float getHeight() { return mHeight; }
}
