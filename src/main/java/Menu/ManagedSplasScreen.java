/*
 * Unloading runs only unloadSplashTextures, in place of the parent's unload, and the constructor
 * passes a loading time of 0.
 */
package Menu;

/**
 * A menu scene with no loading screen. Unloading it frees the splash textures.
 */
public abstract class ManagedSplasScreen extends ManagedMenuScene {

	public ManagedSplasScreen() {
		super(0f);
	}

	public abstract void unloadSplashTextures();

	@Override
	public void onUnloadScene() {
		unloadSplashTextures();
	}
}
