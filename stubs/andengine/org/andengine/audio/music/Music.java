// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.audio.music;

import android.util.Log;

/** A music track: nothing is heard, starts and pauses are logged under the tag "AndEngine". */
public class Music {
	private final String mAssetPath;
	private boolean mPlaying, mLooping;

	Music(final String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public boolean isPlaying() { return mPlaying; }
	/**
	 * Looping is only stored here; unlike AndEngine, nothing replays the track when it ends.
	 */
	public void setLooping(final boolean pLooping) { mLooping = pLooping; }

	public void play() {
		mPlaying = true;
		Log.i("AndEngine", "music started: " + mAssetPath);
	}

	public void resume() {
		play();
	}

	public void pause() {
		mPlaying = false;
		Log.i("AndEngine", "music paused: " + mAssetPath);
	}
}
