/*
 * Base class for menu scenes, whose unload calls onUnloadScene only when isLoaded is set.
 */
package Menu;

import arrasol.dotkich.ManagedScene;

public abstract class ManagedMenuScene extends ManagedScene {

	public ManagedMenuScene(final float pLoadingTime) {
		super(pLoadingTime);
	}

	@Override
	public void onUnloadManagedScene() {
		if (isLoaded) onUnloadScene();
	}
}
