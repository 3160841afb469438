/*
 * Runs a game scene's loading as a queue of steps. The subclass queues them from onLoadLevel
 * through addLoadingStep, and each step runs in order after writing its name on the loading
 * screen's text. The base load then marks the scene loaded. Unloading strips children, touch areas
 * and update handlers so the next load builds the scene anew.
 */
package GameLevel;

import Manager.ResourceManager;

import arrasol.dotkich.ManagedScene;

import java.util.ArrayList;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;

/**
 * A game scene that loads in named steps: loading runs onLoadLevel(), which adds the steps, then
 * each step in order, while the loading screen shows the name of the step at work.
 */
public abstract class ManagedGameScene extends ManagedScene {
	/**
	 * Steps wait here only during a load; the list is emptied after each one.
	 */
	private final ArrayList<LoadingRunnable> loadingSteps = new ArrayList<LoadingRunnable>();
	private Text loadingText;

	public ManagedGameScene() {
		this(1f);
	}

	public ManagedGameScene(final float pLoadingSceneTime) {
		super(pLoadingSceneTime);
	}

	public abstract void onLoadLevel();

	public void addLoadingStep(final LoadingRunnable pLoadingStep) {
		loadingSteps.add(pLoadingStep);
	}

	@Override
	public void onLoadManagedScene() {
		onLoadLevel();
		for (LoadingRunnable step : loadingSteps) {
			step.run();
		}
		// Cleared so a later load runs only the steps its own onLoadLevel queues, not the old ones
		// again.
		loadingSteps.clear();
		// Called last, so isLoaded turns true only after every step has run.
		super.onLoadManagedScene();
	}

	@Override
	public Scene onLoadingScreenLoadAndShown() {
		final Scene loadingScene = new Scene();
		loadingText = new Text(20 * ResourceManager.getScaleX(), ResourceManager.getInstance().cameraHeight * 0.5f,
				ResourceManager.font20White, "Loading...", 100,
				ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		loadingScene.attachChild(loadingText);
		return loadingScene;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {
	}

	@Override
	public void onLoadScene() {
	}

	@Override
	public void onShowScene() {
	}

	@Override
	public void onHideScene() {
	}

	@Override
	public void onUnloadScene() {
		detachChildren();
		clearTouchAreas();
		clearUpdateHandlers();
	}

	/**
	 * One named loading step of a game scene.
	 */
	public static abstract class LoadingRunnable {
		private final String stepName;
		private final ManagedGameScene scene;

		public LoadingRunnable(final String pStepName, final ManagedGameScene pScene) {
			stepName = pStepName;
			scene = pScene;
		}

		public abstract void onLoad();

		private void run() {
			// The text exists only once the loading screen was built, so without it the name is
			// skipped.
			if (scene.loadingText != null) scene.loadingText.setText(stepName);
			onLoad();
		}
	}
}
