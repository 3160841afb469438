// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A sprite showing one tile of a tiled region, which can play tiles as frames over time. */
public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex;
	private boolean mAnimationRunning, mLoop;
	private long[] mFrameDurations;
	private int[] mFrames;
	private int mFrameIndex;
	private float mFrameMillisElapsed;
	private IAnimationListener mListener;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	/** Stops any animation and shows tile pTileIndex. */
	public void stopAnimation(final int pTileIndex) {
		if (pTileIndex < 0 || pTileIndex >= ((ITiledTextureRegion) mTextureRegion).getTileCount()) {
			throw new IndexOutOfBoundsException("No tile " + pTileIndex);
		}
		mAnimationRunning = false;
		mCurrentTileIndex = pTileIndex;
	}

	/** Plays every tile in order, each for pFrameDuration milliseconds. */
	public void animate(final long pFrameDuration, final boolean pLoop, final IAnimationListener pListener) {
		final int count = ((ITiledTextureRegion) mTextureRegion).getTileCount();
		final long[] durations = new long[count];
		final int[] frames = new int[count];
		for (int i = 0; i < count; i++) {
			durations[i] = pFrameDuration;
			frames[i] = i;
		}
		animate(durations, frames, pLoop, pListener);
	}

	public void animate(final long pFrameDuration, final boolean pLoop) {
		animate(pFrameDuration, pLoop, null);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames) {
		animate(pFrameDurations, pFrames, true);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop) {
		animate(pFrameDurations, pFrames, pLoop, null);
	}

	/** Plays tile pFrames[i] for pFrameDurations[i] milliseconds, once or looping. */
	public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop,
			final IAnimationListener pListener) {
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mLoop = pLoop;
		mListener = pListener;
		mFrameIndex = 0;
		mFrameMillisElapsed = 0;
		mCurrentTileIndex = pFrames[0];
		mAnimationRunning = true;
		if (pListener != null) pListener.onAnimationStarted(this, pLoop ? -1 : 0);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mAnimationRunning) mFrameMillisElapsed += pSecondsElapsed * 1000;
		while (mAnimationRunning && mFrameMillisElapsed >= mFrameDurations[mFrameIndex]) {
			final IAnimationListener listener = mListener;
			mFrameMillisElapsed -= mFrameDurations[mFrameIndex];
			final int oldTile = mFrames[mFrameIndex];
			mFrameIndex++;
			if (mFrameIndex == mFrames.length) {
				if (!mLoop) {
					mAnimationRunning = false;
					if (listener != null) listener.onAnimationFinished(this);
					break;
				}
				mFrameIndex = 0;
				if (listener != null) listener.onAnimationLoopFinished(this, -1, -1);
				if (!mAnimationRunning || mListener != listener) break;
			}
			mCurrentTileIndex = mFrames[mFrameIndex];
			// Passes tile numbers, while AndEngine passes indices into the frame array, so the two
			// agree only when frame i shows tile i.
			if (listener != null) listener.onAnimationFrameChanged(this, oldTile, mCurrentTileIndex);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
