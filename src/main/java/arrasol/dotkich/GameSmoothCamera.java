/*
 * SmoothCamera that passes its arguments through unchanged, plus a static helper for menus.
 */
package arrasol.dotkich;

import Manager.ResourceManager;

import org.andengine.engine.camera.SmoothCamera;

/**
 * The game's camera over the whole screen. Menus use it in its menu state: the whole screen, with
 * nothing chased.
 */
public class GameSmoothCamera extends SmoothCamera {

	public GameSmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight,
			final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight, pMaxVelocityX, pMaxVelocityY, pMaxZoomFactorChange);
	}

	public static void setupForMenus() {
		// Acts on the camera ResourceManager holds; with no chase entity the camera stops
		// following anything.
		ResourceManager.getCamera().setChaseEntity(null);
	}
}
