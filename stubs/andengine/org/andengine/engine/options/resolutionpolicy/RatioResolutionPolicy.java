// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.engine.options.resolutionpolicy;

/** Keeps the surface at the given aspect ratio. */
public class RatioResolutionPolicy implements IResolutionPolicy {
	/**
	 * The ratios are ignored here, while AndEngine sizes the surface by them.
	 */
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
