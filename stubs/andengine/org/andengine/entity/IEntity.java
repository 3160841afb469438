// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.entity;

/** The type that modifiers hand to onModifierFinished; every entity is an {@link Entity}. */
public interface IEntity {
}
