/*
 * Wraps the subclass load and unload hooks so isLoaded matches them, and fixes at construction
 * whether a loading screen is used.
 */
package arrasol.dotkich;

import org.andengine.entity.scene.Scene;

/**
 * A scene that SceneManager loads, shows, hides and unloads. A loading time above 0 gives the
 * scene a loading screen, shown at least that many seconds.
 */
public abstract class ManagedScene extends Scene {
	public final boolean hasLoadingScreen;
	public final float minLoadingScreenTime;
	public boolean isLoaded = false;

	public ManagedScene(final float pLoadingScreenMinimumSecondsShown) {
		minLoadingScreenTime = pLoadingScreenMinimumSecondsShown;
		// A time of zero or less means no loading screen.
		hasLoadingScreen = pLoadingScreenMinimumSecondsShown > 0f;
	}

	/**
	 * Subclasses that build more on loading call this last.
	 */
	public void onLoadManagedScene() {
		onLoadScene();
		// Set after onLoadScene returns, so a load that throws leaves it false.
		isLoaded = true;
	}

	public void onUnloadManagedScene() {
		// Unloading a scene that is not loaded, or unloading it twice, does nothing.
		if (isLoaded) {
			isLoaded = false;
			onUnloadScene();
		}
	}

	public abstract Scene onLoadingScreenLoadAndShown();

	public abstract void onLoadingScreenUnloadAndHidden();

	public abstract void onLoadScene();

	public abstract void onShowScene();

	public abstract void onHideScene();

	public abstract void onUnloadScene();
}
