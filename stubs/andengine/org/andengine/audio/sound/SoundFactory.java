// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/** Makes sounds from assets under the base path. */
public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/** Throws IOException when the asset is missing. */
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext,
			final String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		// The manager is ignored here; AndEngine loads the sound through it.
		return new Sound(sAssetBasePath + pAssetPath);
	}
}
