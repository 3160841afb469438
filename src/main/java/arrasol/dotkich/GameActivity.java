/*
 * Builds the engine options, resources and first scene in the order the engine calls for them. The
 * camera size is taken from the display first. Resource creation then hands engine, size and scale
 * to ResourceManager, opens the database and creates the ad. Scene creation shows the splash
 * screen. Two methods request and show the ad, and Back is routed to a running level.
 */
package arrasol.dotkich;

import GameLevel.GameLevel_2;

import Items.DataBaseAction;

import Manager.ResourceManager;
import Manager.SceneManager;

import Menu.SplashScreen;

import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.BaseGameActivity;

/**
 * The start. The camera covers the screen in landscape, and every layout number of the game,
 * written for an 800 x 480 screen, is scaled by camera size over that size.
 */
public class GameActivity extends BaseGameActivity {
	/**
	 * The size every layout number is written for; the scale factors divide the camera size by it.
	 */
	private static final float LAYOUT_W = 800f;
	private static final float LAYOUT_H = 480f;

	public static DataBaseAction gameDB;

	private float cameraW, cameraH;
	private InterstitialAd interstitialAd;

	@Override
	public EngineOptions onCreateEngineOptions() {
		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Taking the larger side as width and the smaller as height keeps the camera landscape
		// however the device reports, e.g. 1080x1920 gives 1920x1080.
		cameraW = Math.max(metrics.widthPixels, metrics.heightPixels);
		cameraH = Math.min(metrics.widthPixels, metrics.heightPixels);
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(cameraW, cameraH),
				new GameSmoothCamera(0, 0, cameraW, cameraH, 1000f, 1000f, 1f));
		engineOptions.getAudioOptions().setNeedsSound(true).setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new SwitchableEngine(pEngineOptions);
	}

	@Override
	public void onCreateResources(final OnCreateResourcesCallback pOnCreateResourcesCallback) {
		ResourceManager.setup(this, this, (SwitchableEngine) mEngine, cameraW, cameraH,
				cameraW / LAYOUT_W, cameraH / LAYOUT_H);
		gameDB = new DataBaseAction(this);
		try {
			gameDB.createDatabase();
		} catch (IOException e) {
			// A failed database copy is rethrown as an Error rather than ignored.
			throw new Error(e);
		}
		interstitialAd = new InterstitialAd(this);
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().showScene(new SplashScreen());
		// showScene has already set the engine's scene, the splash screen or its loading screen,
		// so that scene is handed on.
		pOnCreateSceneCallback.onCreateSceneFinished(mEngine.getScene());
	}

	@Override
	public void onPopulateScene(final Scene pScene, final OnPopulateSceneCallback pOnPopulateSceneCallback) {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	public void loadInterstialRq() {
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Shows the requested ad once it has loaded; ads are shown on the UI thread.
	 */
	public void showInterstialAds() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// An ad that has not loaded yet is skipped; no new request is made here.
				if (interstitialAd.isLoaded()) interstitialAd.show();
			}
		});
	}

	/**
	 * Back during a level pauses it, on the engine's update thread. Elsewhere Back does what it
	 * always does.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		final Scene scene = mEngine.getScene();
		if (keyCode == KeyEvent.KEYCODE_BACK && scene instanceof GameLevel_2) {
			// Pausing runs on the engine's update thread, not on the UI thread that receives the
			// key.
			mEngine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					((GameLevel_2) scene).pauseGame();
				}
			});
			// Returning true keeps the default Back handling from running during a level.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
