// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.engine.handler;

/** Runs on every update of the engine or entity that it is registered on. */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
