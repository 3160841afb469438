// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.engine;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Holds the camera, the scene shown and the managers. Whoever runs the game (the device stand-in,
 * a test) calls onUpdate with the seconds that passed, and onTouch for each touch.
 */
public class Engine {
	private final EngineOptions mEngineOptions;
	private Scene mScene;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public Camera getCamera() { return mEngineOptions.getCamera(); }
	public Scene getScene() { return mScene; }
	public void setScene(final Scene pScene) { mScene = pScene; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }
	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }

	public SoundManager getSoundManager() {
		if (!mEngineOptions.getAudioOptions().needsSound()) throw new IllegalStateException("The engine has no sound.");
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		if (!mEngineOptions.getAudioOptions().needsMusic()) throw new IllegalStateException("The engine has no music.");
		return mMusicManager;
	}

	/** Runs pRunnable at the start of the next update. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	/**
	 * AndEngine calls this from its own update thread with measured time; here only the caller's
	 * seconds move the game on, so a test controls time exactly.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (final Runnable runnable : runnables) runnable.run();
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		if (mScene != null) mScene.onUpdate(pSecondsElapsed);
		getCamera().onUpdate(pSecondsElapsed);
	}

	/** Offers a touch to the camera's HUD first, then to the scene. */
	public boolean onTouch(final MotionEvent pMotionEvent) {
		final TouchEvent touchEvent = new TouchEvent(pMotionEvent);
		final Camera camera = getCamera();
		if (camera.hasHUD() && camera.getHUD().onSceneTouchEvent(touchEvent)) return true;
		return mScene != null && mScene.onSceneTouchEvent(touchEvent);
	}
}
