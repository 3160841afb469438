// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
