/*
 * Shows a logo on a white background for about four seconds, then asks SceneManager for the main
 * menu. The texture atlas, its region and the logo sprite are static and are built when the class
 * is first used, so ResourceManager's engine, context, camera size and scale must be ready by
 * then. onLoadScene loads the atlas and starts a one-second timer that re-arms itself three times.
 * unloadSplashTextures frees the atlas.
 */
package Menu;

import Manager.ResourceManager;
import Manager.SceneManager;

import android.util.Log;

import arrasol.dotkich.GameSmoothCamera;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

public class SplashScreen extends ManagedSplasScreen {

	// ---------------------------------------------
	// Resourses variable
	// ---------------------------------------------


	private static final BitmapTextureAtlas arrasolLogoTextureAtlas = 
			new BitmapTextureAtlas(ResourceManager.getInstance().engine.getTextureManager(), 330, 110, TextureOptions.BILINEAR);

	private static final ITextureRegion arrasolTextureRegion = 
			BitmapTextureAtlasTextureRegionFactory.createFromAsset(arrasolLogoTextureAtlas, ResourceManager.getContext(), "gfx/Splash/ArrasolLogo.png", 0, 0);


	/**
	 * The logo is 300 × 80 scaled, and x subtracts half its width from the screen centre; for
	 * example, cameraWidth 800 with scaleX 1 gives x = 250.
	 */
	private static final Sprite arraSolLogo = new Sprite(ResourceManager.getInstance().cameraWidth * 0.5f - ResourceManager.getInstance().scaleX*300f*0.5f, 
			ResourceManager.getInstance().cameraHeight*0.5f-ResourceManager.getInstance().scaleY*80f, 	
			ResourceManager.getInstance().scaleX*300f, ResourceManager.getInstance().scaleY*80f, 
			arrasolTextureRegion, ResourceManager.getInstance().engine.getVertexBufferObjectManager());

	/**
	 * Static so the anonymous callback can re-arm the timer through this field.
	 */
	private static TimerHandler timer;

	// ---------------------------------------------
	// onLoadingScreenLoadAndShown
	// ---------------------------------------------
	@Override
	public Scene onLoadingScreenLoadAndShown() {
		/* Do nothing. */
		return null;
	}

	// ---------------------------------------------
	// onLoadingScreenUnloadAndHidden
	// ---------------------------------------------
	@Override
	public void onLoadingScreenUnloadAndHidden() {
		/* Do nothing. */		
	}

	// ---------------------------------------------
	// onLoadScene
	// ---------------------------------------------
	@Override
	public void onLoadScene() {
		// bring up the camera
		ResourceManager.getCamera();
		GameSmoothCamera.setupForMenus();
		// Load arrasol logo to ram
		arrasolLogoTextureAtlas.load();
		// Enables a white background behind the logo.
		this.setBackgroundEnabled(true);
		this.setBackground(new Background(1,1,1));
		this.attachChild(arraSolLogo);
		// wait a few one-second ticks before showing the main menu
		
		timer = new TimerHandler(1f, new ITimerCallback() {
			int count = 0;
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Ticks one to three raise count and reset the non-repeating timer. The fourth
				// tick, at about four seconds, finds count at 3 and shows the main menu without a
				// reset, so the timer stops.
				if (count<3) {
					count++;
					Log.d("XXXXXXXXXx",arraSolLogo.getX()+"Xxxxxxxxxxxxxx");
					timer.reset();
				}
				else SceneManager.getInstance().showMainMenu();
				}
			
		});
		this.registerUpdateHandler(timer);
	}

	// ---------------------------------------------
	// onShowScene
	// ---------------------------------------------
	@Override
	public void onShowScene() {
	}

	// ---------------------------------------------
	// onHideScene
	// ---------------------------------------------
	@Override
	public void onHideScene() {
	}

	// ---------------------------------------------
	// unloadSplashTextures
	// ---------------------------------------------
	@Override
	public void unloadSplashTextures() {
		// Frees the logo atlas that onLoadScene loaded.
		arrasolLogoTextureAtlas.unload();
	}
}
