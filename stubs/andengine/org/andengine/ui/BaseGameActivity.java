// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.ui;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;

/**
 * An activity that makes its engine and calls the game's engine, resource and scene callbacks when
 * it is created. It has no surface: whoever runs the game steps the engine.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onCreateEngine(onCreateEngineOptions());
		// Runs at once in onCreate and never calls setScene; AndEngine waits for its GL surface,
		// then sets the scene.
		onCreateResources(() -> onCreateScene(pScene -> onPopulateScene(pScene, () -> {
		})));
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	public Engine getEngine() { return mEngine; }
	public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
	public SoundManager getSoundManager() { return mEngine.getSoundManager(); }
	public MusicManager getMusicManager() { return mEngine.getMusicManager(); }
}
