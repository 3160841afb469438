// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.input.touch;

import android.view.MotionEvent;

/** A touch at a scene point (the camera spans the screen, so scene and screen points agree). */
public class TouchEvent {
	private final MotionEvent mMotionEvent;

	public TouchEvent(final MotionEvent pMotionEvent) {
		mMotionEvent = pMotionEvent;
	}

	public float getX() { return mMotionEvent.getX(); }
	public float getY() { return mMotionEvent.getY(); }
	public int getAction() { return mMotionEvent.getActionMasked(); }
	public boolean isActionDown() { return getAction() == MotionEvent.ACTION_DOWN; }
	public boolean isActionMove() { return getAction() == MotionEvent.ACTION_MOVE; }
	public boolean isActionUp() { return getAction() == MotionEvent.ACTION_UP; }
	public MotionEvent getMotionEvent() { return mMotionEvent; }
}
