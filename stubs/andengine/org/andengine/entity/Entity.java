// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.EntityModifier;
import org.andengine.input.touch.TouchEvent;

/**
 * A node of the scene tree: position (its top-left corner, in its parent's coordinates), size,
 * visibility, alpha, scale, rotation and colour; update handlers and modifiers run on each update.
 */
public class Entity implements IEntity {
	protected float mX, mY, mWidth, mHeight;
	private boolean mVisible = true;
	private float mAlpha = 1, mScaleX = 1, mScaleY = 1, mRotation;
	private float mRed = 1, mGreen = 1, mBlue = 1;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<EntityModifier> mEntityModifiers = new ArrayList<EntityModifier>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(final float pX) { mX = pX; }
	public void setY(final float pY) { mY = pY; }
	public void setPosition(final float pX, final float pY) { mX = pX; mY = pY; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public boolean isVisible() { return mVisible; }
	public void setVisible(final boolean pVisible) { mVisible = pVisible; }
	public float getAlpha() { return mAlpha; }
	public void setAlpha(final float pAlpha) { mAlpha = pAlpha; }
	public float getScaleX() { return mScaleX; }
	public float getScaleY() { return mScaleY; }
	public void setScaleX(final float pScaleX) { mScaleX = pScaleX; }
	public void setScale(final float pScaleX, final float pScaleY) { mScaleX = pScaleX; mScaleY = pScaleY; }
	public void setRotation(final float pRotation) { mRotation = pRotation; }

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	// ---------------- tree ----------------
	public Entity getParent() { return mParent; }
	public int getChildCount() { return mChildren.size(); }
	public Entity getChildByIndex(final int pIndex) { return mChildren.get(pIndex); }

	public void attachChild(final Entity pEntity) {
		if (pEntity.mParent != null) {
			throw new IllegalStateException("The entity already has a parent.");
		}
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		if (!mChildren.remove(pEntity)) return false;
		pEntity.mParent = null;
		return true;
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public void detachChildren() {
		for (final Entity child : mChildren) child.mParent = null;
		mChildren.clear();
	}

	public void dispose() {
	}

	/** The point (pX, pY) of this entity, in the coordinates of the root of its tree. */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		// Only the offsets of this entity and its ancestors are added, and scale and rotation are
		// ignored, while AndEngine applies each entity's full transformation.
		float x = pX + mX, y = pY + mY;
		for (Entity e = mParent; e != null; e = e.mParent) {
			x += e.mX;
			y += e.mY;
		}
		return new float[] { x, y };
	}

	/** Whether the scene bounds of the two overlap, visible or not. */
	public boolean collidesWith(final Entity pOther) {
		// Tests unscaled, unrotated, axis-aligned bounds, while AndEngine tests the transformed
		// corners of both shapes.
		if (pOther == null) return false;
		final float[] a = convertLocalToSceneCoordinates(0, 0);
		final float[] b = pOther.convertLocalToSceneCoordinates(0, 0);
		return a[0] < b[0] + pOther.mWidth && b[0] < a[0] + mWidth
				&& a[1] < b[1] + pOther.mHeight && b[1] < a[1] + mHeight;
	}

	/** Whether the scene point lies inside this entity's scene bounds. */
	public boolean contains(final float pSceneX, final float pSceneY) {
		// Scale and rotation are ignored here too, while AndEngine applies them.
		final float[] a = convertLocalToSceneCoordinates(0, 0);
		return pSceneX >= a[0] && pSceneX < a[0] + mWidth && pSceneY >= a[1] && pSceneY < a[1] + mHeight;
	}

	/** Called for a touch inside a registered touch area; true consumes it. */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}

	// ---------------- updates ----------------
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }
	public void clearUpdateHandlers() { mUpdateHandlers.clear(); }
	public void registerEntityModifier(final EntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }

	public void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (final EntityModifier modifier : new ArrayList<EntityModifier>(mEntityModifiers)) {
			if (modifier.onUpdate(pSecondsElapsed, this)) mEntityModifiers.remove(modifier);
		}
		for (final Entity child : new ArrayList<Entity>(mChildren)) {
			if (child.mParent == this) child.onUpdate(pSecondsElapsed);
		}
	}
}
