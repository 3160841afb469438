// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

/** Changes an entity over its duration, then calls onModifierFinished once. */
public abstract class EntityModifier {
	private final float mDuration;
	private float mSecondsElapsed;

	protected EntityModifier(final float pDuration) {
		mDuration = pDuration;
	}

	/** Advances the modifier; true once it has finished. */
	public boolean onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		// Returns whether the modifier has finished, while AndEngine's modifiers return the
		// seconds they used.
		mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
		onSetValue(pEntity, mDuration <= 0 ? 1 : mSecondsElapsed / mDuration);
		if (mSecondsElapsed < mDuration) return false;
		onModifierFinished(pEntity);
		return true;
	}

	protected abstract void onSetValue(Entity pEntity, float pPercentageDone);

	protected void onModifierFinished(final IEntity pItem) {
	}
}
