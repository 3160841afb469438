// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.engine.options.resolutionpolicy;

/** How the surface is sized on the screen; the stand-in has no surface. */
public interface IResolutionPolicy {
}
