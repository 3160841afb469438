/*
 * Holds the one current scene and switches the engine to another. The old scene is hidden and
 * unloaded first. The new one is then either loaded and shown at once or, with a loading screen,
 * loaded by a one-off update handler and shown when its time is up. hideLayer works on the
 * engine's scene, not on the stored current one.
 */
package Manager;

import Menu.MainMenu;

import arrasol.dotkich.ManagedLayer;
import arrasol.dotkich.ManagedScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;

/**
 * Shows one ManagedScene at a time on the engine. A scene with a loading screen shows it first,
 * loads on the next update and is shown once its loading time has passed.
 */
public class SceneManager {

	private static final SceneManager INSTANCE = new SceneManager();

	private ManagedScene currentScene;

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public void showScene(final ManagedScene pManagedScene) {
		final Engine engine = ResourceManager.getEngine();
		// The scene shown until now is hidden and unloaded first.
		if (currentScene != null) {
			currentScene.onHideScene();
			currentScene.onUnloadManagedScene();
		}
		currentScene = pManagedScene;
		if (!pManagedScene.hasLoadingScreen) {
			// A scene that is still loaded is not loaded again.
			if (!pManagedScene.isLoaded) pManagedScene.onLoadManagedScene();
			setShownScene(engine, pManagedScene);
			return;
		}
		// The loading screen comes before the scene loads; MainMenu loads its resources there.
		engine.setScene(pManagedScene.onLoadingScreenLoadAndShown());
		engine.registerUpdateHandler(new IUpdateHandler() {
			private float secondsShown = 0;

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				// Loading in the first update lets the loading screen be set before the work
				// starts; isLoaded keeps later updates from loading again.
				if (!pManagedScene.isLoaded) pManagedScene.onLoadManagedScene();
				secondsShown += pSecondsElapsed;
				// Time counts from the first update; e.g. a 1 s minimum with 0.4 s frames shows
				// the scene on the third update, at 1.2 s.
				if (secondsShown >= pManagedScene.minLoadingScreenTime) {
					engine.unregisterUpdateHandler(this);
					pManagedScene.onLoadingScreenUnloadAndHidden();
					setShownScene(engine, pManagedScene);
				}
			}

			@Override
			public void reset() {
			}
		});
	}

	private void setShownScene(final Engine engine, final ManagedScene pManagedScene) {
		engine.setScene(pManagedScene);
		pManagedScene.onShowScene();
	}

	public void showMainMenu() {
		showScene(MainMenu.getInstance());
	}

	/**
	 * Hides the layer shown over the current scene, if there is one.
	 */
	public void hideLayer() {
		final Scene scene = ResourceManager.getEngine().getScene();
		if (scene.getChildScene() instanceof ManagedLayer) {
			((ManagedLayer) scene.getChildScene()).onHideLayer();
			scene.clearChildScene();
		}
	}
}
