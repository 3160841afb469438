// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

/**
 * The root of a tree that the engine shows. A touch is offered to the touch areas whose scene
 * bounds hold it, the last registered first, then to the scene touch listener.
 */
public class Scene extends Entity {
	private final ArrayList<Entity> mTouchAreas = new ArrayList<Entity>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mTouchAreaBindingOnActionDown, mTouchAreaBindingOnActionMove, mListenerBindingOnActionDown;
	private Entity mBoundTouchArea;
	private boolean mListenerBound;
	private Background mBackground;
	private boolean mBackgroundEnabled = true;
	private Scene mChildScene;

	public void registerTouchArea(final Entity pTouchArea) { mTouchAreas.add(pTouchArea); }
	public void clearTouchAreas() { mTouchAreas.clear(); }
	public void setOnSceneTouchListener(final IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }
	public void setBackground(final Background pBackground) { mBackground = pBackground; }
	public void setBackgroundEnabled(final boolean pEnabled) { mBackgroundEnabled = pEnabled; }
	public Scene getChildScene() { return mChildScene; }
	public void clearChildScene() { mChildScene = null; }

	/** A touch area that consumes a press keeps the following moves and the release. */
	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) { mTouchAreaBindingOnActionDown = pEnabled; }

	/** A touch area that consumes a move keeps the following moves and the release. */
	public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) { mTouchAreaBindingOnActionMove = pEnabled; }

	/** A press that the scene touch listener consumes sends the rest of that touch to it. */
	public void setOnSceneTouchListenerBindingOnActionDownEnabled(final boolean pEnabled) { mListenerBindingOnActionDown = pEnabled; }

	/**
	 * Never offers the touch to a child scene first, which AndEngine's scene does.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		// One binding serves every pointer and only a release ends it, while AndEngine binds per
		// pointer id and also ends a binding on cancel.
		if (pSceneTouchEvent.isActionDown()) {
			mBoundTouchArea = null;
			mListenerBound = false;
		}
		if (mBoundTouchArea != null || mListenerBound) {
			final Entity bound = mBoundTouchArea;
			if (pSceneTouchEvent.isActionUp()) {
				mBoundTouchArea = null;
				mListenerBound = false;
			}
			if (bound == null) return mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
			final float[] origin = bound.convertLocalToSceneCoordinates(0, 0);
			bound.onAreaTouched(pSceneTouchEvent, x - origin[0], y - origin[1]);
			return true;
		}
		final ArrayList<Entity> areas = new ArrayList<Entity>(mTouchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			final Entity area = areas.get(i);
			if (!area.contains(x, y)) continue;
			final float[] origin = area.convertLocalToSceneCoordinates(0, 0);
			if (area.onAreaTouched(pSceneTouchEvent, x - origin[0], y - origin[1])) {
				if ((pSceneTouchEvent.isActionDown() && mTouchAreaBindingOnActionDown)
						|| (pSceneTouchEvent.isActionMove() && mTouchAreaBindingOnActionMove)) {
					mBoundTouchArea = area;
				}
				return true;
			}
		}
		if (mOnSceneTouchListener == null) return false;
		final boolean handled = mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
		mListenerBound = handled && pSceneTouchEvent.isActionDown() && mListenerBindingOnActionDown;
		return handled;
	}
}
