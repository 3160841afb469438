// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.audio.sound;

import android.util.Log;

/** A sound effect: nothing is heard, each play is logged under the tag "AndEngine". */
public class Sound {
	private final String mAssetPath;
	private float mVolume = 1, mRate = 1;

	Sound(final String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public void play() {
		// Volume and rate are stored but ignored here, unlike AndEngine, which plays at both.
		Log.i("AndEngine", "sound played: " + mAssetPath);
	}

	public void setVolume(final float pVolume) { mVolume = pVolume; }
	public void setRate(final float pRate) { mRate = pRate; }
}
