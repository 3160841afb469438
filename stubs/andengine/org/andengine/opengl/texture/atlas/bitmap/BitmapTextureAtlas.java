// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** A texture that images are placed on; each must fit inside it. */
public class BitmapTextureAtlas {
	private final int mWidth, mHeight;
	private boolean mLoaded;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
			final TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }

	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final int pX, final int pY) {
		if (pX < 0 || pY < 0 || pX + pSource.getTextureWidth() > mWidth || pY + pSource.getTextureHeight() > mHeight) {
			throw new IllegalArgumentException("The image does not fit in the atlas.");
		}
	}

	/**
	 * Only a flag changes here, while AndEngine's load and unload go through the texture manager.
	 */
	public void load() { mLoaded = true; }
	public void unload() { mLoaded = false; }
	public boolean isLoadedToHardware() { return mLoaded; }
}
