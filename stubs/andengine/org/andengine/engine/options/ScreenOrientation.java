// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.engine.options;

public enum ScreenOrientation {
	/**
	 * Only one of AndEngine's four orientations.
	 */
	LANDSCAPE_FIXED
}
