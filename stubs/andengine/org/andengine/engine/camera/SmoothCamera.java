// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.engine.camera;

/** A camera that would ease towards its target; the stand-in camera never moves. */
public class SmoothCamera extends Camera {
	public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight,
			final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
	}
}
