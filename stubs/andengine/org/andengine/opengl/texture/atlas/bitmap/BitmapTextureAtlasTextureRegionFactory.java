// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;

/** Places image assets, found under the asset base path, on atlases. */
public class BitmapTextureAtlasTextureRegionFactory {
	/**
	 * Fixed here, unlike AndEngine, where setAssetBasePath changes the prefix put before each
	 * asset path.
	 */
	private static final String ASSET_BASE_PATH = "";

	public static String getAssetBasePath() {
		return ASSET_BASE_PATH;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext,
			final String pAssetPath, final int pX, final int pY) {
		final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(pContext.getAssets(),
				ASSET_BASE_PATH + pAssetPath);
		pAtlas.addTextureAtlasSource(source, pX, pY);
		return new TextureRegion(pAtlas, pX, pY, source.getTextureWidth(), source.getTextureHeight(), false);
	}
}
