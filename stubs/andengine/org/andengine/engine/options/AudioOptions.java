// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.engine.options;

/** Whether the engine has sound and music. */
public class AudioOptions {
	private boolean mNeedsSound, mNeedsMusic;

	public boolean needsSound() { return mNeedsSound; }
	public boolean needsMusic() { return mNeedsMusic; }

	public AudioOptions setNeedsSound(final boolean pNeedsSound) {
		mNeedsSound = pNeedsSound;
		return this;
	}

	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
		mNeedsMusic = pNeedsMusic;
		return this;
	}
}
