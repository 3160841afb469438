// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

/** The view onto the scene, with its HUD. */
public class Camera {
	private final float mWidth, mHeight;
	private HUD mHUD;
	private IEntity mChaseEntity;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public HUD getHUD() { return mHUD; }
	public void setHUD(final HUD pHUD) { mHUD = pHUD; }
	public boolean hasHUD() { return mHUD != null; }
	public void setChaseEntity(final IEntity pChaseEntity) { mChaseEntity = pChaseEntity; }

	/**
	 * Never follows the chase entity, which AndEngine's camera centres on each update.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		if (mHUD != null) mHUD.onUpdate(pSecondsElapsed);
	}
}
