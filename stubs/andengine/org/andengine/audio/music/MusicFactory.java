// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/** Makes music from assets under the base path. */
public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/** Throws IOException when the asset is missing. */
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext,
			final String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		// The manager is ignored here; AndEngine adds the new music to it.
		return new Music(sAssetBasePath + pAssetPath);
	}
}
