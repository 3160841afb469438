// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** Tiles of one atlas, indexed row by row. */
public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITextureRegion[] mTextureRegions;

	public TiledTextureRegion(final BitmapTextureAtlas pTexture, final boolean pPerformSameTextureSanityCheck,
			final ITextureRegion... pTextureRegions) {
		mTextureRegions = pTextureRegions;
	}

	@Override
	public int getTileCount() { return mTextureRegions.length; }

	/**
	 * Always tile 0; AndEngine gives the current tile's width and height.
	 */
	@Override
	public float getWidth() { return mTextureRegions[0].getWidth(); }

	@Override
	public float getHeight() { return mTextureRegions[0].getHeight(); }
}
